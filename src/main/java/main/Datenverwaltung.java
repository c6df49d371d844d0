/*
 * Keeps the record score in an encrypted log file and reads three URLs from a settings file.
 * Writes pass the text through Schluessel.verschluesseln before Datei stores it. Reads decrypt it
 * and parse an int, deleting the file when the number does not parse. The URL getters share three
 * static fields that one parse of the settings text fills lazily. The record methods act only when
 * Werte.getEnvironment() is 0.
 */
package main;

import myLib.Datei;
import myLib.Schluessel;

public class Datenverwaltung {

	private static final String logfileName = "moonLogfile.txt";
	private static final String settingsFileName = "settings.txt";
	
	private static String urlLesen, urlSchreiben, urlHomepage;
	
	public static void schreibeLogfile(String inhalt) {
		inhalt = Schluessel.verschluesseln(inhalt);
		Datei.schreibeTextdokument(logfileName, inhalt);
	}
	
	public static String leseLogfile() {
		String inhalt = Datei.leseTextdokument(logfileName);
		if(inhalt == null) return null;
		inhalt = Schluessel.entschluesseln(inhalt);
		if(inhalt != "XXfehlerXX")
			return inhalt;
		else {
			System.err.println(logfileName + " konnte nicht entschluesselt werden");
			loescheLogfile();
			return null;
		}
	}

	private static String leseSettings() {
		return Datei.leseTextdokument(settingsFileName);
	}

	/**
	 * Only the part after the last "!!" counts; it is split on "<>", and each trimmed piece with a
	 * known prefix sets one field. Example: "x!!read:a<> write:b" sets urlLesen to "a" and
	 * urlSchreiben to "b". A missing file or key leaves that field null, so its getter parses
	 * again on the next call.
	 */
	private static void interpretiereSettings() {
		String str = Datei.leseTextdokument(settingsFileName);
		if(str != null) {
			String tempStrings [];
			tempStrings = str.split("!!");
			str = tempStrings[tempStrings.length-1];
			tempStrings= str.split("<>");
			String tempString = null;
			for(int i=0; i<tempStrings.length; i++) {
				tempString = tempStrings[i];
				tempString = tempString.trim();
				if( 	tempString.startsWith("read:")) 				urlLesen = tempString.replaceAll("read:", "");
				else if(tempString.startsWith("write:")) 			urlSchreiben = tempString.replaceAll("write:", "");
				else if(tempString.startsWith("homepage:")) 		urlHomepage = tempString.replaceAll("homepage:", "");
			}
		}
	}

	public static String urlFuerLesen() {
		if(urlLesen == null) interpretiereSettings();
		return urlLesen;
	}

	public static String urlFuerSchreiben() {
		if(urlSchreiben == null) interpretiereSettings();
		return urlSchreiben;
	}
	
	public static String urlHomepage() {
		if(urlHomepage == null) interpretiereSettings();
		return urlHomepage;
	}
	
	/**
	 * Liest aus Logfile den aktuellen Rekord aus und gibt diesen zurück
	 * @return int punkte
	 */
	public static int leseRekord() {
		// Any environment other than 0 reads no record and reports 0.
		if(Werte.getEnvironment() == 0) {
			String inhalt = leseLogfile();
			if(inhalt == null) return 0;
			try {
				return Integer.valueOf(inhalt);
			} catch(NumberFormatException e) {
				System.err.println(logfileName + " falsche Daten enthalten");
				loescheLogfile();
				return 0;
			}
		}
		return 0;
	}

	/**
	 * Schreibt neuen Rekord ins Logfile
	 */
	public static void schreibeRekord(int rekord) {
		if(Werte.getEnvironment() == 0) 
			schreibeLogfile("" +rekord);
	}

	public static void loescheLogfile() {
		Datei.loescheTextdokument(logfileName);
	}

	
	
}
