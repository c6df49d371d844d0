/*
 * Typ that hands drawing, computing and the closeable flag to its own Ufo. Its own position still
 * moves left, but without links, so that position never sets the flag, and berechneTeil is
 * bypassed.
 */
package main;

import java.awt.Graphics2D;

public class UfoTyp extends NullTyp {

    private final Ufo ufo;
	
	public UfoTyp(Auto pAuto) {
		super(pAuto);
		ufo = new Ufo(pAuto);
	}
	
	@Override
	public void zeichne(Graphics2D g) {
		ufo.zeichne(g);
	}

	@Override
	public void berechne(double faktor) {
		if(faktor != 0) { 
			bewege(faktor);
		}
		ufo.berechne(faktor);
	}

	@Override
	protected void bewege(double faktor) {
		double speed = Werte.hindernisSpeed() * faktor;
		pos.x -= speed;
	}
	
	@Override
	protected boolean isCloseable() {
		return ufo.isCloseable();
	}

	@Override
	protected void setCloseable() {
		ufo.setCloseable();
	}
}
