package net.quarania.util;

/**
 * Turns FStru values into ASN.1 value notation for the print() and toString() methods of the
 * generated classes.
 */
public final class FStruFormat
{
  private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

  private FStruFormat()
  {
  }

  /**
   * Formats an OCTET STRING: "text" when every octet is printable ASCII, otherwise the octets
   * in hexadecimal as 'A0FF'H. A null array gives "null".
   */
  public static String convertToString(byte[] octets)
  {
    if (octets == null) {
      return "null";
    }
    // An empty array stays printable and gives "".
    boolean printable = true;
    for (byte b : octets) {
      // A byte above 0x7F is negative in Java and so also forces hex.
      if (b < 0x20 || b > 0x7E) {
        printable = false;
        break;
      }
    }
    StringBuilder sb = new StringBuilder(octets.length * 2 + 3);
    if (printable) {
      sb.append('"');
      for (byte b : octets) {
        sb.append((char) b);
      }
      return sb.append('"').toString();
    }
    sb.append('\'');
    for (byte b : octets) {
      // The 0x0F masks drop the sign extension of negative bytes: (byte) 0xA0 gives "A0".
      sb.append(HEX_DIGITS[(b >> 4) & 0x0F]).append(HEX_DIGITS[b & 0x0F]);
    }
    return sb.append("'H").toString();
  }
}
