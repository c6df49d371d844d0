/*
 * Tests BildAnimator's frame sequence. With wait 4 and faktor 2 each image is returned twice; the
 * sequence repeats by default and stops on the last frame when looping is off. It also covers
 * loading images by name and by folder, where a missing file would give Datei's error image.
 */
package myLib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Image;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class BildAnimatorTest {

	final Image a = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
	final Image b = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);

	// Each frame lasts wait/faktor calls: here 4/2.
	private static void bilderFolgen(BildAnimator animator, Image... erwartet) {
		for(Image bild : erwartet) assertSame(bild, animator.aktuellesBild(4, 2));
	}

	@Test
	void bilderWechselnUndLaufenImKreis() {
		BildAnimator animator = new BildAnimator(new Image[] { a, b });
		bilderFolgen(animator, a, a, b, b);
		assertFalse(animator.kompletterZyklus());
		bilderFolgen(animator, a);
		// A cycle counts as complete only once the sequence has wrapped back to the first image.
		assertTrue(animator.kompletterZyklus());
		animator.haengeBildAn(a);
		assertEquals(3, animator.anzahlBilder());
		Image fehler = Datei.leseBild("fehlt.gif");
		assertNotSame(fehler, new BildAnimator(new String[] { "icon.gif" }).aktuellesBild(1, 1));
		BildAnimator ordner = new BildAnimator("punkt", "gif", 2);
		Image erstes = ordner.startBild();
		bilderFolgen(ordner, erstes, erstes);
		assertNotSame(fehler, erstes);
		assertNotSame(erstes, ordner.aktuellesBild(4, 2));
	}

	@Test
	void ohneLoopBleibtDasLetzteBildUndDieKopieBeginntVorn() {
		BildAnimator animator = new BildAnimator(new Image[] { a, b });
		animator.setzeLoop(false);
		bilderFolgen(animator, a, a, b, b, b, b);
		assertTrue(animator.kompletterZyklus());
		BildAnimator kopie = (BildAnimator) animator.clone();
		assertFalse(kopie.kompletterZyklus());
		// The clone restarts at the first frame and wraps after b, so it keeps neither the stopped
		// state nor the no-loop setting.
		bilderFolgen(kopie, a, a, b, b, a);
	}
}
