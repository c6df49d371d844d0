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
      return (System.nanoTime() - zstart)/1000000.0;
    }
    catch (NumberFormatException e)
    {
      System.err.print(e);
      return 0;
    }
  }
  
  // Liefert die vergangene Zeit in Nano Sekunden
  public long nanos()
  {
    try{
      return System.nanoTime()-zstart;
    }catch (NumberFormatException e){
      System.err.print(e);
      return 0;
    }
  }
}
