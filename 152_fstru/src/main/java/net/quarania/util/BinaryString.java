package net.quarania.util;

/**
 * An ASN.1 BIT STRING value of length() bits.
 * <p>
 * The bits are kept as they travel in a BER encoding: the first octet holds the highest bits,
 * and the last octet holds the remaining bits in its high end. Bit number 0 is the last bit
 * sent, bit length()-1 the first, so convertToInt(from, n) reads the bits as a binary number
 * whose lowest bit is bit number from.
 */
public class BinaryString
{
  private final byte[] data;
  private final int offset;
  private final int length;

  /**
   * Wraps length bits held in data from byte offset on (see class comment for the layout).
   * With shared true the array is kept as given, otherwise the used octets are copied.
   */
  public BinaryString(byte[] data, int offset, int length, boolean shared)
  {
    // (length + 7) / 8 octets hold the bits: 9 bits need 2, 0 bits need none.
    if (length < 0 || offset < 0 || offset + (length + 7) / 8 > data.length) {
      throw new IllegalArgumentException("Bit string of " + length
          + " bits does not fit the array from offset " + offset);
    }
    if (shared) {
      // When shared, later changes to the caller's array show through this value.
      this.data = data;
      this.offset = offset;
    } else {
      this.data = new byte[(length + 7) / 8];
      System.arraycopy(data, offset, this.data, 0, this.data.length);
      this.offset = 0;
    }
    this.length = length;
  }

  /** Returns the number of bits. */
  public int length()
  {
    return length;
  }

  /**
   * Returns bits from to from+count-1 as a number, bit from being its lowest bit.
   * count may be at most 32.
   */
  public int convertToInt(int from, int count)
  {
    // Up to 32 bits fit an int; 32 bits with the top one set give a negative number.
    if (from < 0 || count < 0 || count > 32 || from + count > length) {
      throw new IndexOutOfBoundsException("Bits " + from + ".." + (from + count - 1)
          + " are outside a bit string of " + length + " bits");
    }
    int value = 0;
    for (int bit = from + count - 1; bit >= from; bit--) {
      value = (value << 1) | getBit(bit);
    }
    return value;
  }

  // Bit number bit sits at position length-1-bit in sending order.
  private int getBit(int bit)
  {
    int pos = length - 1 - bit;
    // Length 10, bit 0: pos 9, octet 1, shift 6, the second-highest bit of the second octet.
    return (data[offset + pos / 8] >> (7 - pos % 8)) & 1;
  }

  /** ASN.1 value notation, first bit sent first, for example '1010'B. */
  public String toString()
  {
    StringBuilder sb = new StringBuilder(length + 3).append('\'');
    // From the highest bit number down, so the first bit sent prints first.
    for (int bit = length - 1; bit >= 0; bit--) {
      sb.append(getBit(bit) == 0 ? '0' : '1');
    }
    return sb.append("'B").toString();
  }
}
