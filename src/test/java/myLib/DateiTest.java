/*
 * Checks Datei's file helpers. Text written to disk reads back unchanged and can be deleted, and
 * text can also come from the class path. Missing files give null for text and icons, but one
 * shared error image from both leseBild and leseBildIO.
 */
package myLib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;

import org.junit.jupiter.api.Test;

class DateiTest {

	@Test
	void texteUndBilder() {
		Datei.schreibeTextdokument("datei.txt", "Hallo\nMond");
		assertEquals("Hallo\nMond", Datei.leseTextdokument("datei.txt"));
		Datei.loescheTextdokument("datei.txt");
		assertFalse(new File("datei.txt").exists());
		// The class-path file is returned with its line endings exactly as stored.
		assertEquals("Zeile 1\n\rZeile 2\n\r", Datei.leseTextdokument("klassenpfad.txt"));
		assertNull(Datei.leseTextdokument("datei.txt"));
		assertEquals(32, Datei.leseIcon("icon.gif").getIconWidth());
		assertNull(Datei.leseIcon("fehlt.gif"));
		assertNotSame(Datei.leseBild("fehlt.gif"), Datei.leseBild("icon.gif"));
		assertSame(Datei.leseBild("fehlt.gif"), Datei.leseBildIO("fehlt.gif"));
		assertEquals(32, Datei.leseBildIO("icon.gif").getWidth(null));
	}
}
