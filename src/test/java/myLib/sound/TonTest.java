/*
 * Exercises Ton with a short WAV clip and a short MIDI piece through playing, looping, stopping
 * and closing. Playback runs in the background, so the tests poll laeuft through warteBis.
 */
package myLib.sound;

import static main.TestHilfe.warteBis;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Plays into the sound device's stand-in, stubs/asound.conf, that pom.xml hands the tests.
 */
class TonTest {

	@Test
	void spielenLoopenStoppen() throws Exception {
		Ton wav = new Ton("kurz.wav", false);
		wav.play();
		// Playback starts asynchronously, so laeuft is polled rather than checked at once.
		warteBis(wav::laeuft);
		// The clip lasts 0.2 s.
		warteBis(() -> !wav.laeuft());
		wav.loop();
		Thread.sleep(500);
		// Still running after 0.5 s, more than twice the clip's length, shows that it loops.
		assertTrue(wav.laeuft());
		wav.stop();
		assertFalse(wav.laeuft());
		wav.close();
		Ton mid = new Ton("kurz.mid", false);
		mid.play();
		assertTrue(mid.laeuft());
		// After a loop, play plays the piece, 0.5 s, once again.
		mid.loop();
		mid.play();
		warteBis(() -> !mid.laeuft());
		mid.close();
		assertFalse(mid.laeuft());
	}

	@Test
	void einmalWavSchliesstSichNachDemSpielen() throws Exception {
		Ton wav = new Ton("kurz.wav", true);
		WavTon ton = (WavTon) wav.ton;
		assertTrue(ton.clip.isOpen());
		wav.play();
		warteBis(() -> !ton.clip.isOpen());
	}

	@Test
	void unbekannteEndungUndEinmalMidiSpielenNichts() {
		for(Ton ton : new Ton[] { new Ton("kurz.ogg", false), new Ton("kurz.mid", true) }) {
			// With ton null, play does nothing and laeuft stays false.
			assertNull(ton.ton);
			ton.play();
			assertFalse(ton.laeuft());
		}
	}
}
