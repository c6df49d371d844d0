/*
 * Plays a MIDI file from the Musik folder through the system sequencer, which the constructor
 * opens and loads right away. Load errors are only logged. If no sequencer could be obtained, the
 * field stays null and every control method does nothing.
 */
package myLib.sound;

import java.io.IOException;
import java.io.InputStream;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequencer;

import myLib.Datei;
import myLib.Logbuch;

public class MidiTon extends AbstraktTon{

	final String filename;
	/**
	 * Stays null only when getSequencer or open throws; after a bad file it is non-null but holds
	 * no sequence.
	 */
	Sequencer sequencer;
	
	public MidiTon( String filename) {
		super();
		this.filename = filename;
		load();
	}
	
	@Override
	protected void load() {
		try {
			sequencer = MidiSystem.getSequencer();
			sequencer.open();
			// The stream is closed only after parsing succeeds; any exception skips the close
			// call.
			InputStream midiFile = Datei.getInputStream("Musik/" + filename);
			sequencer.setSequence(MidiSystem.getSequence(midiFile));
			midiFile.close();
				
		} catch (MidiUnavailableException e) {
			Logbuch.throwing(e);
		} catch (InvalidMidiDataException invalidData) {
			Logbuch.throwing(invalidData);
		} catch (IOException ioException) {
			Logbuch.throwing(ioException);
		}

		
	}

	@Override
	public void play() {
		// Stopping first rewinds to tick 0, so play always starts from the beginning, and plays once.
		this.stop();
		if(sequencer != null) {	
			sequencer.setLoopCount(0);
			sequencer.start();
		}
	}

	@Override
	public void loop() {
		this.stop();
		if(sequencer != null) {	
			// Rewinds like play, then repeats until stop or close is called.
			sequencer.setLoopCount(Sequencer.LOOP_CONTINUOUSLY);
			sequencer.start();
		}
		
	}

	@Override
	public void stop() {
		if(sequencer != null) {	
			sequencer.stop();
			sequencer.setTickPosition(0);

		}
	}

	@Override
	public boolean laeuft() {
		// Without a sequencer the sound counts as not running.
		boolean ausgabe = false;
		if(sequencer != null) {	
			ausgabe = sequencer.isRunning();
		}
		return ausgabe;
	}

	@Override
	public void close() {
		if(sequencer != null) {	
			sequencer.stop();
			sequencer.close();
		}
	}

}
