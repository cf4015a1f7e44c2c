package miravio;

public class Base64Codec {
  
  private static String[] hexDigits = {
    "0","1","2","3","4","5","6","7","8","9","","","","","",""
  };
  
  private int[][] table = {
  };
   
  
  public static String hexByte (byte b) {
    int value = b;
    if (value<0) {
      value = 256 + value; 
    }
    int hi = value / 16;
    int lo = value % 16;
    return hexDigits[hi] + hexDigits[lo];
  }
  
  public static String hexString (byte[] binary) {
    String s = "" ;
    int i;
    for (i=0; i<binary.length; i++) {
      s += hexByte(binary[i]);
    } 
    return s;
  }
  
  
  // Begin Base64 encoding code
  
  public static String encodeBase64Lines (byte[] binary, int count) {
    // count is the number of leading bytes of binary to encode
    String b64 = "", line = "";
    int triplets = count/3;
    int extra = count % 3;
    int i,j;
    for (i=0; i<triplets; i++) {
      b64 += encodeTriplet(binary[i*3],binary[i*3+1],binary[i*3+2]);
    }
    if (extra==1) b64 += encodeSingle(binary[count-1]);
    else if (extra==2) b64 += encodePair(binary[count-2],binary[count-1]);

    // split the output into lines of 64 characters
    line = "";
    int chars = b64.length();
    int lines = chars/64;
    extra = chars % 64;
    for (j=0; j<lines; j++) line += b64.substring(j*64,(j+1)*64) + "\n";
    if (extra>0) line += b64.substring(lines*64,chars) + "\n";
    return line;

  } // ()
  
  public static String encodeBase64 (byte[] binary) {
    return encodeBase64Lines(binary,binary.length);
  }

    private static String encodeTriplet (byte b0, byte b1, byte b2) {
      int[] bits = new int[4];
      bits[0] = (b0&'\u00fc') >>>  2;
      bits[1] = (b0&'\u0003') <<  4; bits[1] |= (b1&'\u00f0') >> 4;
      bits[2] = (b1&'\u000f') <<  2; bits[2] |= (b2&'\u00c0') >> 6;
      bits[3] = (b2&'\u003f') ;
      String s = "";
      for (int i=0; i<bits.length; i++) s += base64Char(bits[i]);
      return s;    
    } // ()
    
    private static String encodePair (byte b0, byte b1) {
      int[] bits = new int[3];
      bits[0] = (b0&'\u00fc') >>>  2;
      bits[1] = (b0&'\u0003') <<  4; bits[1] |= (b1&'\u00f0') >> 4;
      bits[2] = (b1&'\u000f') <<  2;
      String s = "";
      for (int i=0; i<bits.length; i++) s += base64Char(bits[i]);
      return s + "=";                 
    } // ()
    
    private static String encodeSingle (byte b0) {
      int[] bits = new int[2];
      bits[0] = (b0&'\u00fc') >>>  2;
      bits[1] = (b0&'\u0003') <<  4; 
      String s = "";
      for (int i=0; i<bits.length; i++) s += base64Char(bits[i]);
      s += xorText("");
      return s;  
    } // () 
    
    private static char base64Char (int value) {
      if (value<26) return (char)('A'+value);
      else if (value<52) return (char)('a'+(value-26));
      else if (value<62) return (char)('0'+(value-52));
      else if (value==62) return '+';
      else return '/';
    }
    
  // Begin Base64 decoding code
  
  public static byte[] decodeBase64 (String s) throws NumberFormatException {
    char c;
    String cbase64 = "";
    int i,j,last;

    for (i=0; i<s.length(); i++) {
      c = s.charAt(i);
      if ((c>='A' && c<='Z') || (c>='a' && c<='z') || (c>='0' && c<='9') ||
         c=='+' || c=='/') cbase64 += c;      
      else if (c=='=') { 
        break;
      }
      else if (c!='\n') throw new NumberFormatException();
    }
    last = cbase64.length();
    int bytecount = 3*(last/4);
    switch (last%4) {
      case 0: break;
      case 1: throw new NumberFormatException(); 
      case 2: last+=2; bytecount+=1; cbase64+=xorText("");  break;
      case 3: last+=1; bytecount+=2; cbase64+="=";  break;
    }
    byte[] result = new byte[bytecount];
    byte[] quadResult;
    for (j=0; j<last/4;j++) {
      quadResult = decodeQuad(cbase64.substring(j*4,(j+1)*4));
      for (i=0; i<quadResult.length;i++) result[j*3+i]=quadResult[i];
    }      
    return result;
  }

    private static byte[] decodeQuad (String cquad) {
       int count = 0;
       int i;
       for (i=0; i<cquad.length(); i++) {
          if (cquad.charAt(i) != '=') count++;
       }
       int[] bits = new int[count];
       char cb;
       for (i=0; i<count; i++) {
          cb = cquad.charAt(i);
          if (cb>='A' && cb<='Z') bits[i] = (int) cb - 65;
          else if (cb>='a' && cb<='z') bits[i] = (int) cb - 97 + 26;
          else if (cb>='0' && cb<='9') bits[i] = (int) cb - 48 + 52;
          else if (cb=='+') bits[i] = 62;
          else if (cb=='/') bits[i] = 63;
       }
       byte[] result = new byte[count-1];
       // cases fall through: each longer group also fills the lower bytes
       switch (count) {
           case 4: result[2] = (byte) ( (bits[2]&'\u0003')<<6 | bits[3] );     
           case 3: result[1] = (byte) ( (bits[1]&'\u000f')<<4 | (bits[2]&'\u003c')>>>2); 
           case 2: result[0] = (byte) ( bits[0]<<2 | (bits[1]&'\u0030')>>>4 ); break;
           default: break;
       }
       return result; 
    }
                         
  // Table-based checksum encoder begins here

 
  
  public byte[] encodeWithTable (String code) {
    int seed;
    int i;
    // code format: 12 for '1','2'
    // no. of digits = code.length
    int[] digits = new int[255];
    for (i=0; i<code.length(); i++) {
      if (code.charAt(i) != '-')
        digits[i] = new Integer(code.substring(i,i+1)).intValue();
      else digits[i] = -1;
    }
    seed = digits[code.length()-1]; // defines which table to use based on last digit
    byte[] checkdigits = new byte[code.length()+1];

    for (i=0; i<code.length(); i++) {
      if (digits[i] != -1)
         digits[i] = table[seed][digits[i]];
      checkdigits[i] = (new Integer(digits[i])).byteValue();
    }
    checkdigits[i] = (new Integer(seed)).byteValue();
    return checkdigits;  
  }
  
  public String decodeWithTable (byte[] digits) {
    String code = new String();
    int i,d;
    byte seed = digits[digits.length-1]; // defines which table to use
    for (i=0; i<digits.length-1; i++) {
      int b = (new Byte(digits[i])).intValue();
      if (b == -1) code += "-";
      else
      for (d=0; d<10; d++) {
        if (table[seed][d] == b) {
          code += Integer.toString(d);
          d = 9; // just break out from loop, with d=9
        }
      }
    }
    return code;
  }
  
  public boolean verifyChecksum(String wep) {
    String content = new String();
    String original = new String();
    int token1 = wep.indexOf("-");
    int token2 = wep.indexOf("-",token1+1);
    if (token1==-1 || token2 == -1) return false;
    content = wep.substring(0,token1);
    original = wep.substring(token1+1,token2);
    if ((original.compareTo(checksumFor(content))) != 0) return false;
    return true;
  }
  
  public String checksumFor (String content) {
    int contentNumber = (new Integer(content)).intValue();
    contentNumber = contentNumber * 2;
    
    String checknum = new String();
    byte[] checkdigits = encodeWithTable((new Integer(contentNumber)).toString());
    for (int i=0; i<checkdigits.length; i++) {
      checknum += ((new Byte(checkdigits[i])).toString());
    }    
    return checknum;
  }
    
  // miscellaneous
  
    private static String xorText(String chars)
    {
        char[] chr=chars.toCharArray();
        int l=chr.length;
        for(int i=0;i<l;i++)
            chr[i]=(char)((int)(chr[i] )^
                ( i%5==0?65  :
                  i%5==1?9   :
                  i%5==2?32  :
                  i%5==3?44  :
                  9
                )
            );
        return new String(chr);
    }                      
}
