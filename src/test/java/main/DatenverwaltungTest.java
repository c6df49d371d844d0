/*
 * Tests the record file and the settings file through Datenverwaltung. The tests switch Werte's
 * environment, because only environment 0 reads or writes the record. After each test the
 * environment goes back to 1 and both files are removed, so no test sees another test's files.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import myLib.Datei;
import myLib.Schluessel;

class DatenverwaltungTest {

	static final String LOGFILE = "moonLogfile.txt";

	@AfterEach
	void aufraeumen() {
		Werte.setEnvironment(1);
		Datenverwaltung.loescheLogfile();
		Datei.loescheTextdokument("settings.txt");
	}

	@Test
	void rekordKommtBeimStartAusDerDatei() {
		Werte.setEnvironment(0);
		Datenverwaltung.schreibeRekord(42);
		// The file must not hold the plain number, yet setzeStartWerte must still read 42 back
		// from it.
		assertNotEquals("42", Datei.leseTextdokument(LOGFILE));
		Werte.setzeStartWerte();
		assertEquals(42, Werte.rekord());
	}

	@Test
	void unlesbarerRekordWirdGeloeschtAndereUmgebungenLassenDieDateiInRuhe() {
		Werte.setEnvironment(0);
		// A plain number and decryptable text that is not a number both count as unreadable: the
		// record reads as 0 and the file is deleted.
		for(String inhalt : new String[] { "42", Schluessel.verschluesseln("viel") }) {
			Datei.schreibeTextdokument(LOGFILE, inhalt);
			assertEquals(0, Datenverwaltung.leseRekord());
			assertFalse(new File(LOGFILE).exists());
		}
		Werte.setEnvironment(1);
		Datenverwaltung.schreibeRekord(42);
		assertFalse(new File(LOGFILE).exists());
		Werte.setEnvironment(0);
		Datenverwaltung.schreibeRekord(42);
		Werte.setEnvironment(1);
		assertEquals(0, Datenverwaltung.leseRekord());
	}

	@Test
	void einstellungenNachDemLetztenAusrufezeichenpaar() {
		// Only the text after the last !! counts. Entries are split at <>, the unknown key is
		// ignored and the space after a value is dropped.
		Datei.schreibeTextdokument("settings.txt",
				"read:alt!!read:http://lesen <>unbekannt:x<> write:http://schreiben<>homepage:http://heim");
		assertEquals("http://lesen", Datenverwaltung.urlFuerLesen());
		assertEquals("http://schreiben", Datenverwaltung.urlFuerSchreiben());
		assertEquals("http://heim", Datenverwaltung.urlHomepage());
	}
}
