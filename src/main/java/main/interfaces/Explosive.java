/*
 * Contract for drawing a Kleinbumm and updating it from a factor and a time value.
 */
package main.interfaces;

import java.awt.Graphics2D;

public interface Explosive {
	
	void zeichneKleinbumm(Graphics2D g);
	
	void bearbeiteKleinbumm(double faktor, double zeit);

}
