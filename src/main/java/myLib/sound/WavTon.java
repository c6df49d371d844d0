/*
 * Plays one WAV file from the Musik folder through a javax.sound Clip that the constructor loads
 * once. If loading fails, clip stays null and every method does nothing. With oneTimePlay, the
 * clip closes itself when it first stops and cannot be played again afterwards. play and loop both
 * call stop first.
 */
package myLib.sound;

import java.io.BufferedInputStream;
import java.io.IOException;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

import myLib.Datei;
import myLib.Logbuch;

public class WavTon extends AbstraktTon {

	/**
	 * Name relative to the Musik folder, which load puts in front of it.
	 */
	final String filename;
	final boolean oneTimePlay;
	Clip clip;

	public WavTon(String filename, boolean oneTimePlay) {
		super();
		this.filename = filename;
		this.oneTimePlay = oneTimePlay;
		load();
	}

	@Override
	protected void load() {
		// Failures are only logged. clip is set only once it is open, so it stays null otherwise,
		// and every method below checks for that.
		try {
			Clip geladen = AudioSystem.getClip();
			// A missing file gives a null stream, which BufferedInputStream reports as IOException.
			geladen.open(AudioSystem.getAudioInputStream(
					new BufferedInputStream(Datei.getInputStream("Musik/" + filename))));
			if(oneTimePlay) {
				// The clip closes itself once it has stopped, at its end or by stop.
				geladen.addLineListener(e -> {
					if(e.getType() == LineEvent.Type.STOP) geladen.close();
				});
			}
			clip = geladen;
		} catch (LineUnavailableException e) {
			Logbuch.throwing(e);
		} catch (UnsupportedAudioFileException e) {
			Logbuch.throwing(e);
		} catch (IOException e) {
			Logbuch.throwing(e);
		}
	}

	@Override
	public void play() {
		// Stopping first rewinds to frame 0, so play always starts from the beginning.
		this.stop();
		if(clip != null) {
			clip.start();
		}
	}

	@Override
	public void loop() {
		this.stop();
		if(clip != null) {
			// Repeats until stop or close is called.
			clip.loop(Clip.LOOP_CONTINUOUSLY);
		}
	}

	@Override
	public void stop() {
		if(clip != null) {
			clip.stop();
			clip.setFramePosition(0);
		}
	}

	@Override
	public boolean laeuft() {
		// Gives false both when nothing is playing and when loading failed.
		boolean ausgabe = false;
		if(clip != null) {
			ausgabe = clip.isRunning();
		}
		return ausgabe;
	}

	@Override
	public void close() {
		if(clip != null) {
			clip.close();
		}
	}

}
