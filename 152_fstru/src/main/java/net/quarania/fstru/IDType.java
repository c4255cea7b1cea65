package net.quarania.fstru;

/**
 * An ASN.1 OBJECT IDENTIFIER value: a fixed list of non-negative integer components.
 * Encoder.serializeIDType writes it and Decoder.deserializeIDType reads it back.
 */
public class IDType
{
  private final int[] components;

  /**
   * Builds the identifier from the components of prefix (none when prefix is null) followed by
   * length components of ids starting at offset.
   */
  public IDType(IDType prefix, int[] ids, int offset, int length)
  {
    int prefixLen = (prefix == null ? 0 : prefix.components.length);
    // A prefix {1 3} with ids [6, 1], offset 0 and length 2 gives {1 3 6 1}.
    components = new int[prefixLen + length];
    if (prefix != null) {
      System.arraycopy(prefix.components, 0, components, 0, prefixLen);
    }
    // The components are copied, so later changes to ids don't reach this value; a range outside
    // ids throws IndexOutOfBoundsException.
    System.arraycopy(ids, offset, components, prefixLen, length);
  }

  /** Returns the number of components. */
  public int level()
  {
    return components.length;
  }

  /** Returns the component at index n, counting from 0. */
  public int nthComponent(int n)
  {
    return components[n];
  }

  /** ASN.1 value notation, for example "{ 1 3 6 1 }". */
  public String toString()
  {
    StringBuilder sb = new StringBuilder("{");
    for (int component : components) {
      sb.append(' ').append(component);
    }
    return sb.append(" }").toString();
  }
}
