package myLib;

import java.awt.Image;
import java.text.DecimalFormat;

/**
 * BildAnimator
 *
 * Stellt Sprite-Image Funktionen zur Verfuegung. Bilder
 * muessen als eine Nummerierte Reihe vorliegen.
 */
public class BildAnimator implements Cloneable
{
  // Das Image-Array mit allen Bildern
  Image[] images;
  // Counter fuer die Zeit bis zum Bildwechsel
  double durchgang;
  // Index des aktuellen Bildes aus dem Images-Array
  int imagesIndex;
  //Hilfsvariable um aufzuzeichnen, ob ein gesamter Durchgang abgeschlossen ist.
  boolean kompletterZyklus;
  //Konstruktor erzeugt aus einem Array von Bildern einen Animator
  public BildAnimator (Image[] images)
    {
      // Only the array is copied, so later changes to the caller's array do not reach this
      // animator. The Image objects themselves stay shared. An empty array gives an animator whose
      // first image request fails.
      int length = images.length;
      this.images = new Image[length];
      System.arraycopy(images, 0, this.images, 0, length);
      durchgang = 0.0;
      imagesIndex = 0;
      // Looping is on by default, so the sequence restarts after the last image until
      // setzeLoop(false) is called.
      loop = true;
      kompletterZyklus = false;
    }
  /** Konstruktor laed Bilder in einem Image-Array
   * Anzahl und Namen werden per String-Array geliefert.
   * Die Reihenfolge der benötgten Bilder ergibt sich
   * aus der Position im Array.
   */
  public BildAnimator (String[] bildURLs)
    {
      int length = bildURLs.length;
      images = new Image[length];
      for (int i = 0; i < length; i++)
        {
          images[i] = Datei.leseBild(bildURLs[i]);
        }
      durchgang = 0.0;
      imagesIndex = 0;
      loop = true;
      kompletterZyklus = false;
    }

  public BildAnimator (String folderName, String fileExtensions, int frameAnzahl)
    {
      images = new Image[frameAnzahl];
      // Pads the frame number to four digits, e.g. 1 becomes "0001" and 12 becomes "0012".
      DecimalFormat nft = new DecimalFormat("#0000.###");
      // The extension may be given with or without the dot: "png" becomes ".png".
      if (!fileExtensions.startsWith(".")) 
        {     
          fileExtensions = "."+fileExtensions;
        }
      // Numbering starts at 1. For example, folder "held", extension "png" and i = 0 load
      // "held/held_frame_0001.png" below the bilder folder.
      for (int i = 0; i < frameAnzahl; i++)
        {
          //bilder/sprite/sprite_frame_nummer.extension
          //bilder/folderName/fileName*
          images[i] = Datei.leseBild(folderName+"/"+folderName+"_frame_"+nft.format(i + 1) + fileExtensions);
        }
      durchgang = 0.0;
      imagesIndex = 0;
      loop = true;
      kompletterZyklus = false;
    }
    
  // Diese Ableitung sorgt dafuer, dass sich ein Animator
  // kopieren laesst. Die Kopie nutzt dieselben Bilder,
  // hat aber eine eigene Ablaufkontrolle.
  @Override
  public Object clone ()
    {
      // The copy starts at image 0 with loop switched on, whatever this animator's position and
      // loop setting are.
      return new BildAnimator(images);
    }
  // Setzt den Zaehler auf Null und liefert das erste
  // Bild im Animator zurueck
  public Image startBild ()
    {
      durchgang = 0.0;
      imagesIndex = 0;
      kompletterZyklus = false;
      return images[imagesIndex];
    }

  public void haengeBildAn (Image bild)
    {
      // Each call copies the whole array into one that is one image longer.
      Image[] tempImages = new Image[images.length + 1];
      System.arraycopy(images, 0, tempImages, 0, images.length);
      tempImages[tempImages.length - 1] = bild;
      images = tempImages;
    }

  // Liefert das aktuelle Tile
  public Image aktuellesBild (int wait, double faktor)
    {
      // durchgang grows by faktor per call, so each image lasts wait/faktor calls. With wait 10
      // and faktor 2, that is 5 calls.
      if (durchgang >= wait)
        {
          // Set when leaving the last image. It then stays true until startBild, even while the
          // animation loops.
          if (imagesIndex == images.length - 1)
            {
              kompletterZyklus = true;
            }
          durchgang = 0.0;
          imagesIndex++;
          if (imagesIndex >= images.length)
            {
              if (loop)
                {
                  imagesIndex = 0;
                }
              else
                {
                  // Without loop the index stays on the last image, and every later switch sets
                  // kompletterZyklus again.
                  imagesIndex--; // Bleibt am Ende der Bilder stehen
                }
            }
        }
      // The counter is raised after the check, so the image just chosen is shown at least once.
      durchgang += faktor;
      return images[imagesIndex];
    }

  public boolean kompletterZyklus ()
    {
      return kompletterZyklus;
    }
  
  /**
   * Schaltet beim abspielen der Bilder die Loop-Funktion an oder aus.
   *
   * True = Animation laeuft
   * 
   * False = Animation bleibt beim letzten Bild der Sequenz stehen.
   */
  
  boolean loop;
  public void setzeLoop (boolean b)
    {
      loop = b;
    }
  
  /**
   * 
   * Liefert die Anzahl der Bilder in diesem Sprite
   */
  public int anzahlBilder(){
    return images.length;
    }
}
