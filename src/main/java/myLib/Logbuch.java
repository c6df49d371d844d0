/*
 * Routes every message through one java.util.logging logger named myLib, so the whole program logs
 * on the same channel.
 */
package myLib;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logbuch
 *
 * Schreibt Meldungen ueber java.util.logging.
 */
public class Logbuch
{
  private static final Logger logger = Logger.getLogger("myLib");

  public static void info (String meldung)
  {
    logger.info(meldung);
  }

  public static void warning (String meldung)
  {
    logger.warning(meldung);
  }

  // Eine gefangene Ausnahme wird mit ihrem Stacktrace als Warnung geschrieben
  public static void throwing (Throwable fehler)
  {
    // The exception's toString becomes the message, so its class and text show even where a
    // handler prints no trace.
    logger.log(Level.WARNING, fehler.toString(), fehler);
  }
}
