/*
 * Holds one named IP prefix entry: a number, a byte-string name, a list of prefix nodes and an
 * optional mask. It moves the entry to and from an encoder as one sequence and prints it as
 * indented text. serialize and deserialize visit the fields in the same fixed order, and the node
 * list writes or reads its own nested sequence in the middle. toString goes through print, so the
 * string and printed forms always match.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIPPrefix
  implements FStruct
{
  /**
   * Starts at -1 and stays at that value, or at whatever it held before, when deserialize gets no
   * integer back from the decoder.
   */
  public int neID = -1;

  public byte[] ipPrefixName = null;

  /**
   * The no-argument constructor creates this list so deserialize can fill it in place. Decoded
   * nodes are appended after any nodes it already holds.
   */
  public QAsnIPPrefixNodeList ipPrefixNodeLst = null;

  /**
   * Optional: null means absent, and the field is encoded and printed only when it is non-null.
   */
  public Integer poCompOperMask = null;

  public QAsnIPPrefix()
  {
    this.ipPrefixNodeLst = new QAsnIPPrefixNodeList();
  }

  /**
   * other.ipPrefixName and other.ipPrefixNodeLst must be non-null, since both are read without a
   * check. The name bytes go into a new array, but the new node list holds the same node objects
   * as the source list.
   */
  public QAsnIPPrefix(QAsnIPPrefix other)
  {
    this.neID = other.neID;
    this.ipPrefixName = new byte[other.ipPrefixName.length];
    System.arraycopy(other.ipPrefixName, 0, this.ipPrefixName, 0, other.ipPrefixName.length);
    this.ipPrefixNodeLst = new QAsnIPPrefixNodeList(other.ipPrefixNodeLst);
    if (other.poCompOperMask != null)
      this.poCompOperMask = other.poCompOperMask;
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequence();
    encoder.serializeInteger(BigInteger.valueOf(this.neID));
    encoder.serializeOctetString(this.ipPrefixName);
    this.ipPrefixNodeLst.serialize(encoder);
    // Written with the implicit tag buildTag(2, 0) so deserialize can spot it by that same tag.
    // When the mask is null, nothing at all is written for it.
    if (this.poCompOperMask != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
    }
    encoder.finishedBy(seqNr);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequence();
    BigInteger value = decoder.deserializeInteger();
    if (null != value)
      this.neID = value.intValue();
    this.ipPrefixName = decoder.deserializeOctetString();
    this.ipPrefixNodeLst.deserialize(decoder);
    // The block runs when isNextOptional returns false for this tag. The mask is first set to 0,
    // so if the decoder then returns a null integer the field ends up 0, not null.
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poCompOperMask = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poCompOperMask = value.intValue();
    }
    decoder.finishedBy(seqNr);
  }

  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    int i;
    for (i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("neID = ");
    out.print(this.neID);
    out.println(',');
    i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("ipPrefixName = ");
    out.print(FStruFormat.convertToString(this.ipPrefixName));
    out.println(',');
    for (i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("ipPrefixNodeLst = ");
    // This line always ends with a comma, even when no mask line follows it.
    this.ipPrefixNodeLst.print(out, indent + 2);
    out.println(',');
    if (this.poCompOperMask != null)
    {
      for (i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poCompOperMask = ");
      out.print(this.poCompOperMask.toString());
      out.println();
    }
    i = 0;
    while (i < indent)
    {
      out.print(' ');
      i++;
    }
    out.print('}');
  }

  public void print(PrintStream out)
  {
    print(out, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printer = new PrintStream(buffer);
    print(printer);
    printer.close();
    String text = buffer.toString();
    return text;
  }
}
