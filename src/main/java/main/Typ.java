/*
 * Base for obstacles that start at x 1000 on the ground line and slide left. berechne moves the
 * object by hindernisSpeed times faktor, skips the move when faktor is 0, and then always calls
 * the subclass's berechneTeil. links flags the object closeable once its right edge passes 0.
 */
package main;

import java.awt.Graphics2D;

public abstract class Typ extends SpielObjekt {

	protected final Auto car;
	protected int nummer;
	public static final int STARTPOSX = 1000;

	public Typ(Auto pAuto, int pGroesse) {
		this.car = pAuto;
		this.groesse = pGroesse;
		bewegeBis(STARTPOSX, Auto.BODEN);
	}

	public void destroy() {
		bewegeBis(STARTPOSX, Auto.BODEN);
	}

	protected void bewegeBis(int pX, int pY) {
		pos.x = pX;
		pos.y = pY;
	}

	protected void bewegeUm(double pSpeed) {
		pos.x += pSpeed;
	}

	public abstract void zeichne(Graphics2D g);

	public void berechne(double faktor) {
		if(faktor != 0) { 
			bewege(faktor);
		}
		berechneTeil(faktor);
	}

	protected abstract void berechneTeil(double faktor);
	
	protected void bewege(double faktor) {
		double speed = Werte.hindernisSpeed() * faktor;
		bewegeUm(-speed);
		links();
	}

	public void setzeNummer(int nummerNeu) {
		nummer = nummerNeu;
	}

	public int nummer() {
		return nummer;
	}			

	/**
	 * Wenn das Objekt über die linke Grafik-Seite (0) verschoben ist, wird closeable gesetzt
	 */
	protected void links() {
		// Example: groesse 40 at x -41 gives -1, so the object is flagged; at x -40 it is not.
		if(pos.x + groesse < 0) setCloseable();
	}
	
}
