/*
 * Wraps one sound file and picks a MIDI or WAV player by its suffix; each method forwards to that
 * player and does nothing when none was created.
 */
package myLib.sound;

import myLib.Logbuch;

public class Ton {

	AbstraktTon ton;
	
	public Ton(String filename, boolean oneTimePlay) {

		// The suffix test is case-sensitive, so "song.MID" counts as unknown; filename must not be
		// null.
		if(filename.endsWith(".mid")) {
			if(!oneTimePlay) {
				ton = new MidiTon(filename);
			} else {
				Logbuch.warning("oneTimePlay bei Midi nicht unterstützt");
			}
		} else if(filename.endsWith(".wav")) {
			ton = new WavTon(filename, oneTimePlay);
		} else {
			Logbuch.warning("unbekanntes Format [ " + filename + " ]");
		}
	}

	public void play() {
		if(ton != null) {
			ton.play();
		}
	}

	public void loop(){
		if(ton != null) {
			ton.loop();
		}
	}
	
	public void stop(){
		if(ton != null) {
			ton.stop();
		}
	}
	
	public boolean laeuft(){
		if(ton != null) {
			return ton.laeuft();
		}
		return false;
	}

	public void close(){
		if(ton != null) {
			ton.close();
		}
	}

	
	
	
}
