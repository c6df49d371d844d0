/*
 * Mutable point with public double coordinates. The int getters cast, which truncates toward zero,
 * so -0.5 becomes 0, not -1.
 */
package myLib;

/**
 * Punkt
 *
 * Ein Punkt mit Koordinaten in double und ihren Pixelwerten.
 */
public class Punkt
{
  public double x;
  public double y;

  public Punkt ()
  {
  }

  public Punkt (double x, double y)
  {
    this.x = x;
    this.y = y;
  }

  // Liefert die X-Koordinate in Pixeln, die Nachkommastellen fallen weg
  public int getIntX ()
  {
    return (int) x;
  }

  // Liefert die Y-Koordinate in Pixeln, die Nachkommastellen fallen weg
  public int getIntY ()
  {
    return (int) y;
  }
}
