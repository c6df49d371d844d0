/*
 * Typ of size 0 with no drawing or computing of its own; it still moves left through Typ.berechne.
 */
package main;

import java.awt.Graphics2D;

public class NullTyp extends Typ {

	public NullTyp(Auto pAuto) {
		super(pAuto, 0);
	}
	
	@Override
	public void zeichne(Graphics2D g) {
		//keine Durchführung
	}

	@Override
	protected void berechneTeil(double faktor) {
		//keine Durchführung
	}

}
