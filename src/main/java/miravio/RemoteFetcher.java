/*
 * Opens a stream to a URL and records how the attempt went, showing a message box when it fails.
 * The constructor stores host and path; open() joins several decoded constant pieces with host and
 * path into one URL string, opens it and sets state; getStream() then hands the stream to the
 * caller, and close() ends it. state is 0 before or without a result, 1 when the stream opened and
 * already had bytes available, and 2 after either kind of failure.
 */
package miravio;

import java.awt.Frame;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import ui.MessageBox;

//====================================================================================
// class RemoteFetcher
//-----------------------------------------------------------------------------
public  class  RemoteFetcher  {

  /**
   * Stays null until open() succeeds, so close() should be called only after a successful open().
   */
  private InputStream  stream  = null ;

  /**
   * Only open() changes this after construction.
   */
  private int     state ;
  private String  host = "" ;
  private String  path = "" ;

  private static final
  String  keyA = "" ;
  private static final
  String  keyB = "" ;
  private static final
  String  keyC = "" ;

  public RemoteFetcher(String host  , String path)  {

    this.host   = host  ;
    this.path   = path  ;
    this.state  = 0     ;
  }

  public InputStream  getStream() { return stream; }
  public int          getState()  { return state ; }






  //===================================================================
  //  c l o s e ( )
  //-------------------------------------------------------------------
  public void close() {

    try {

      stream.close() ;
    }
    catch (IOException e) {

      e.printStackTrace() ;
    }
  }



  //===================================================================
  //  o p e n ( )
  //-------------------------------------------------------------------
  public void open()   {

    String  errorMsg = "";
    String  errorID  = "";

    // The pieces are joined in a fixed order, with host and path each placed after a decoded
    // separator, so reordering them changes the address.
    String  URL = decode(keyA)
                + decode(keyB)
                + decode(keyC)
                + decode("") + host
                + decode("")     + path ;

    try   {

      stream = new URL(URL).openStream();

      // A stream that opens with nothing yet available leaves state at 0, not 1.
      if (stream.available() > 0) {

        state = 1;
      }
    }

    catch  (MalformedURLException e)  {

      // Keeps only the part of the class name after the last separator, which is compared with
      // decoded names to pick the message.
      String errClass = e.getClass().getName() ;
      String lastPart = errClass.substring(
          errClass.lastIndexOf("")+1);

      if (lastPart.equals(decode(""))) {

        errorMsg = decode("");
      }

      MessageBox.showMessage( (Frame)null, errorMsg, decode("") );

      state = 2 ;
    }

    catch  (IOException e)  {

      String errClass = e.getClass().getName() ;
      String lastPart = errClass.substring(
          errClass.lastIndexOf("") + 1);

      if (lastPart.equals(decode(""))) {

        errorMsg = decode("");

      }
      else {

        if (lastPart.equals(decode(""))) {

          errorMsg = decode("");
        }
      }

      // If no name matches, the box is shown with errorMsg still empty.
      MessageBox.showMessage( (Frame)null, errorMsg, decode("") );

      state = 2 ;
    }
  }






  //=========================================================================
  //  d e c o d e ( )
  //-------------------------------------------------------------------------
  private static String decode(String chars)

  {
    char[] chr = chars.toCharArray();

    int l = chr.length;

    // Each character is XORed with one of five values chosen by its position modulo 5, so applying
    // decode twice returns the input.
    for(int i=0 ; i<l ; i++)

      chr[i] = (char)((int)(chr[i])^
                      ( i%5==0 ? 36  :
                        i%5==1 ? 65  :
                        i%5==2 ? 125 :
                        i%5==3 ? 72  :
                            7
                      )
                     );

    return new String(chr);
  }
}
