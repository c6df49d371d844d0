package main;

import java.awt.Graphics2D;

import myLib.Punkt;

/**
 * Base of the moving objects: position, size and a closeable flag that nothing in this class
 * resets once it is set.
 */
public abstract class SpielObjekt {

	protected Punkt pos;
	protected int groesse;
	protected boolean closeable;
	
	/**
	 * Erzeugt ein SpielObjekt mit Standard-Position
	 */
	protected SpielObjekt() {
		pos = new Punkt();
	}

	/**
	 * Setzt die Functionallity auf closeable
	 */
	protected void setCloseable() {
		this.closeable = true;
	}

	/**
	 * @return closeable of this Object
	 */
	protected boolean isCloseable() {
		return this.closeable;
	}

	public abstract void zeichne(Graphics2D g);

	public abstract void berechne(double faktor);
	
	/**
	 * Bewegt das Objekt
	 * @param faktor die zeitliche Komponente
	 */
	protected abstract void bewege(double faktor);

	/**
	 * @return Pixel-X-Position des Objekts
	 */
	public int xP() {
		return pos.getIntX();
	}

	/**
	 * @return Pixel-Y-Position des Objekts
	 */
	public int yP() {
		return pos.getIntY();
	}

	public void setPosition(double x, double y) {
		// Replaces the Punkt, whereas Typ.bewegeBis changes the existing one.
		pos = new Punkt(x, y);
	}
	
	/**
	 * @return eigene Groesse
	 */
	public int groesse() {
		return groesse;
	}
}
