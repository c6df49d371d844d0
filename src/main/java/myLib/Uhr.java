package myLib;

/**
 * Uhr
 */
public class Uhr
{
  long zstart = 0;

  // Startet den Zähler
  public void starte ()
  {
    try
    {
      zstart = System.nanoTime();
    }
    catch (NumberFormatException e)
    {
      System.err.print(e);
    }
  }

  // Liefert die vergangene Zeit in Millisekunden
  public double zeit()
  {
    try
    {
      // This is long division before the conversion to double, so fractions are dropped: 1,999,999
      // ns gives 1.0.
      return (System.nanoTime() - zstart)/1000000;
    }
    catch (NumberFormatException e)
    {
      System.err.print(e);
      return 0;
    }
  }
  
  // Liefert die vergangene Zeit in Nano Sekunden
  public int nanos()
  {
    try{
      // The int cast wraps after about 2.1 seconds (2^31 ns).
      return (int)(System.nanoTime()-zstart);
    }catch (NumberFormatException e){
      System.err.print(e);
      return 0;
    }
  }
}
