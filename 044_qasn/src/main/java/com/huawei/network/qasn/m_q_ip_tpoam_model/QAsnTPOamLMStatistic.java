/*
 * Holds a required integer result, fourteen optional integer statistics and an optional attribute
 * list, and moves them between an encoded sequence, indented text and copies. Each optional member
 * is null when absent; serialize writes result first, then each non-null member under implicit tag
 * (2, n) with n running from 0 to 14 in declaration order. deserialize probes the same tags in the
 * same order. Because both methods share this fixed numbering, adding or reordering a member means
 * changing its tag in both places. print and toString render result plus only the members that are
 * present.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPOamLMStatistic
  implements FStruct
{
  /**
   * Always encoded; it stays -1 until it is set directly or decoded.
   */
  public int result;
  /**
   * Optional members use Integer so that null can mean absent; each maps to exactly one implicit
   * tag in serialize and deserialize.
   */
  public Integer poSentPacketNum;
  public Integer poRecPacketNum;
  public Integer poMaxNearLostPacketNum;
  public Integer poMaxNearLossRate;
  public Integer poMinNearLostPacketNum;
  public Integer poMinNearLossRate;
  public Integer poAvNearLostPacketNum;
  public Integer poAvNearLossRate;
  public Integer poMaxFarLostPacketNum;
  public Integer poMaxFarLossRate;
  public Integer poMinFarLostPacketNum;
  public Integer poMinFarLossRate;
  public Integer poAvFarLostPacketNum;
  public Integer poAvFarLossRate;
  /**
   * Encoded last, under tag (2, 14), after every optional integer.
   */
  public QAsnNVSList poExAttrList;

  /**
   * result starts at -1 and every optional member at null, so a fresh object encodes only result
   * inside its sequence.
   */
  public QAsnTPOamLMStatistic()
  {
    this.result = -1;

    this.poSentPacketNum = null;
    this.poRecPacketNum = null;
    this.poMaxNearLostPacketNum = null;
    this.poMaxNearLossRate = null;
    this.poMinNearLostPacketNum = null;

    this.poMinNearLossRate = null;
    this.poAvNearLostPacketNum = null;
    this.poAvNearLossRate = null;
    this.poMaxFarLostPacketNum = null;

    this.poMaxFarLossRate = null;
    this.poMinFarLostPacketNum = null;
    this.poMinFarLossRate = null;
    this.poAvFarLostPacketNum = null;
    this.poAvFarLossRate = null;
    this.poExAttrList = null;
  }

  /**
   * Integer values are immutable, so copying the references yields independent values; the list
   * gets a new QAsnNVSList built from other's, and members that are null in other stay null here.
   */
  public QAsnTPOamLMStatistic(QAsnTPOamLMStatistic other)
  {
    this.result = other.result;
    if (other.poSentPacketNum != null)
      this.poSentPacketNum = other.poSentPacketNum;
    if (other.poRecPacketNum != null)
      this.poRecPacketNum = other.poRecPacketNum;
    if (other.poMaxNearLostPacketNum != null)
      this.poMaxNearLostPacketNum = other.poMaxNearLostPacketNum;
    if (other.poMaxNearLossRate != null)
      this.poMaxNearLossRate = other.poMaxNearLossRate;
    if (other.poMinNearLostPacketNum != null)
      this.poMinNearLostPacketNum = other.poMinNearLostPacketNum;
    if (other.poMinNearLossRate != null)
      this.poMinNearLossRate = other.poMinNearLossRate;
    if (other.poAvNearLostPacketNum != null)
      this.poAvNearLostPacketNum = other.poAvNearLostPacketNum;
    if (other.poAvNearLossRate != null)
      this.poAvNearLossRate = other.poAvNearLossRate;
    if (other.poMaxFarLostPacketNum != null)
      this.poMaxFarLostPacketNum = other.poMaxFarLostPacketNum;
    if (other.poMaxFarLossRate != null)
      this.poMaxFarLossRate = other.poMaxFarLossRate;
    if (other.poMinFarLostPacketNum != null)
      this.poMinFarLostPacketNum = other.poMinFarLostPacketNum;
    if (other.poMinFarLossRate != null)
      this.poMinFarLossRate = other.poMinFarLossRate;
    if (other.poAvFarLostPacketNum != null)
      this.poAvFarLostPacketNum = other.poAvFarLostPacketNum;
    if (other.poAvFarLossRate != null)
      this.poAvFarLossRate = other.poAvFarLossRate;
    if (other.poExAttrList != null)
      this.poExAttrList = new QAsnNVSList(other.poExAttrList);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    // The handle returned here must reach finishedBy at the end so that the sequence started here
    // is the one closed.
    int seq = encoder.serializeSequence();

    // result has no tag of its own and comes right after the sequence start, so deserialize reads
    // it before probing any optional tag.
    encoder.serializeInteger(BigInteger.valueOf(this.result));

    // optional fields carry implicit tags 0..14 in declaration order
    if (this.poSentPacketNum != null)
    {
      // setNextImplicit has to come immediately before the integer it retags; intValue unboxes a
      // value known to be non-null inside this branch.
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeInteger(BigInteger.valueOf(this.poSentPacketNum.intValue()));
    }

    if (this.poRecPacketNum != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 1));
      encoder.serializeInteger(BigInteger.valueOf(this.poRecPacketNum.intValue()));
    }

    if (this.poMaxNearLostPacketNum != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 2));
      encoder.serializeInteger(BigInteger.valueOf(this.poMaxNearLostPacketNum.intValue()));
    }

    if (this.poMaxNearLossRate != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 3));
      encoder.serializeInteger(BigInteger.valueOf(this.poMaxNearLossRate.intValue()));
    }

    if (this.poMinNearLostPacketNum != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 4));
      encoder.serializeInteger(BigInteger.valueOf(this.poMinNearLostPacketNum.intValue()));
    }

    if (this.poMinNearLossRate != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 5));
      encoder.serializeInteger(BigInteger.valueOf(this.poMinNearLossRate.intValue()));
    }

    if (this.poAvNearLostPacketNum != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 6));
      encoder.serializeInteger(BigInteger.valueOf(this.poAvNearLostPacketNum.intValue()));
    }

    if (this.poAvNearLossRate != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 7));
      encoder.serializeInteger(BigInteger.valueOf(this.poAvNearLossRate.intValue()));
    }

    if (this.poMaxFarLostPacketNum != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 8));
      encoder.serializeInteger(BigInteger.valueOf(this.poMaxFarLostPacketNum.intValue()));
    }

    if (this.poMaxFarLossRate != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 9));
      encoder.serializeInteger(BigInteger.valueOf(this.poMaxFarLossRate.intValue()));
    }

    if (this.poMinFarLostPacketNum != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 10));
      encoder.serializeInteger(BigInteger.valueOf(this.poMinFarLostPacketNum.intValue()));
    }

    if (this.poMinFarLossRate != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 11));
      encoder.serializeInteger(BigInteger.valueOf(this.poMinFarLossRate.intValue()));
    }

    if (this.poAvFarLostPacketNum != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 12));
      encoder.serializeInteger(BigInteger.valueOf(this.poAvFarLostPacketNum.intValue()));
    }

    if (this.poAvFarLossRate != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 13));
      encoder.serializeInteger(BigInteger.valueOf(this.poAvFarLossRate.intValue()));
    }

    if (this.poExAttrList != null)
    {
      // The list is tagged like the integers but serializes itself, so the implicit tag is set
      // just before its serialize call.
      encoder.setNextImplicit(Encoder.buildTag(2, 14));
      this.poExAttrList.serialize(encoder);
    }

    // Closes the sequence opened at the start; any member skipped as null leaves no trace in the
    // output.
    encoder.finishedBy(seq);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seq = decoder.deserializeSequence();

    // result is read unconditionally; a null from the decoder leaves the -1 default or any earlier
    // value in place.
    BigInteger value = decoder.deserializeInteger();

    // BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) would
    // become 5.
    if (null != value)
      this.result = value.intValue();
    // Each optional member follows one pattern: when isNextOptional reports false for its tag, the
    // member is set to 0, the implicit tag is set and the integer is read. If the decoder then
    // returns null, the member keeps 0 rather than null. For example, a tag (2, 0) element that
    // yields null leaves poSentPacketNum at 0, shown by print as 'poSentPacketNum = 0,'. When the
    // probe reports true the member is not touched, so a reused object keeps its earlier value.
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poSentPacketNum = new Integer(0);

      // Set after the probe and right before the read so that the read expects tag (2, 0).
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poSentPacketNum = value.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poRecPacketNum = new Integer(0);

      decoder.setNextImplicit(Decoder.buildTag(2, 1));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poRecPacketNum = value.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 2)))
    {
      this.poMaxNearLostPacketNum = new Integer(0);

      decoder.setNextImplicit(Decoder.buildTag(2, 2));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poMaxNearLostPacketNum = value.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 3)))
    {
      this.poMaxNearLossRate = new Integer(0);

      decoder.setNextImplicit(Decoder.buildTag(2, 3));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poMaxNearLossRate = value.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 4)))
    {
      this.poMinNearLostPacketNum = new Integer(0);

      decoder.setNextImplicit(Decoder.buildTag(2, 4));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poMinNearLostPacketNum = value.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 5)))
    {
      this.poMinNearLossRate = new Integer(0);

      decoder.setNextImplicit(Decoder.buildTag(2, 5));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poMinNearLossRate = value.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 6)))
    {
      this.poAvNearLostPacketNum = new Integer(0);

      decoder.setNextImplicit(Decoder.buildTag(2, 6));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poAvNearLostPacketNum = value.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 7)))
    {
      this.poAvNearLossRate = new Integer(0);

      decoder.setNextImplicit(Decoder.buildTag(2, 7));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poAvNearLossRate = value.intValue();
    }
    // Tags 8 to 13 repeat the same pattern for the Far members, in the same order as their Near
    // counterparts at tags 2 to 7.
    if (!decoder.isNextOptional(Decoder.buildTag(2, 8)))
    {
      this.poMaxFarLostPacketNum = new Integer(0);

      decoder.setNextImplicit(Decoder.buildTag(2, 8));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poMaxFarLostPacketNum = value.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 9)))
    {
      this.poMaxFarLossRate = new Integer(0);

      decoder.setNextImplicit(Decoder.buildTag(2, 9));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poMaxFarLossRate = value.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 10)))
    {
      this.poMinFarLostPacketNum = new Integer(0);

      decoder.setNextImplicit(Decoder.buildTag(2, 10));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poMinFarLostPacketNum = value.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 11)))
    {
      this.poMinFarLossRate = new Integer(0);

      decoder.setNextImplicit(Decoder.buildTag(2, 11));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poMinFarLossRate = value.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 12)))
    {
      this.poAvFarLostPacketNum = new Integer(0);

      decoder.setNextImplicit(Decoder.buildTag(2, 12));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poAvFarLostPacketNum = value.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 13)))
    {
      this.poAvFarLossRate = new Integer(0);

      decoder.setNextImplicit(Decoder.buildTag(2, 13));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poAvFarLossRate = value.intValue();
    }
    // The list is read last with tag (2, 14); a new QAsnNVSList replaces any earlier one before it
    // deserializes itself.
    if (!decoder.isNextOptional(Decoder.buildTag(2, 14)))
    {
      this.poExAttrList = new QAsnNVSList();
      decoder.setNextImplicit(Decoder.buildTag(2, 14));
      this.poExAttrList.deserialize(decoder);
    }
    // Closes the sequence opened at the start, after all fifteen optional tags have been probed in
    // order.
    decoder.finishedBy(seq);
  }

  /**
   * Only result is printed every time; each non-null member adds one line at indent + 2 spaces. A
   * fresh object at indent 0 prints just the opening line, '  result = -1,' and '}'. Every integer
   * line ends with a comma, even when it is the last one printed.
   */
  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("result = ");
    out.print(this.result);
    out.println(',');

    if (this.poSentPacketNum != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');

      out.print("poSentPacketNum = ");
      // Integer.toString gives the decimal form, so a value of 42 prints as 'poSentPacketNum =
      // 42,'.
      out.print(this.poSentPacketNum.toString());
      out.println(',');
    }

    if (this.poRecPacketNum != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');

      out.print("poRecPacketNum = ");
      out.print(this.poRecPacketNum.toString());
      out.println(',');
    }

    if (this.poMaxNearLostPacketNum != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');

      out.print("poMaxNearLostPacketNum = ");
      out.print(this.poMaxNearLostPacketNum.toString());
      out.println(',');
    }

    if (this.poMaxNearLossRate != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');

      out.print("poMaxNearLossRate = ");
      out.print(this.poMaxNearLossRate.toString());
      out.println(',');
    }

    if (this.poMinNearLostPacketNum != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');

      out.print("poMinNearLostPacketNum = ");
      out.print(this.poMinNearLostPacketNum.toString());
      out.println(',');
    }

    if (this.poMinNearLossRate != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');

      out.print("poMinNearLossRate = ");
      out.print(this.poMinNearLossRate.toString());
      out.println(',');
    }

    if (this.poAvNearLostPacketNum != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');

      out.print("poAvNearLostPacketNum = ");
      out.print(this.poAvNearLostPacketNum.toString());
      out.println(',');
    }

    if (this.poAvNearLossRate != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');

      out.print("poAvNearLossRate = ");
      out.print(this.poAvNearLossRate.toString());
      out.println(',');
    }

    if (this.poMaxFarLostPacketNum != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');

      out.print("poMaxFarLostPacketNum = ");
      out.print(this.poMaxFarLostPacketNum.toString());
      out.println(',');
    }

    if (this.poMaxFarLossRate != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');

      out.print("poMaxFarLossRate = ");
      out.print(this.poMaxFarLossRate.toString());
      out.println(',');
    }

    if (this.poMinFarLostPacketNum != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');

      out.print("poMinFarLostPacketNum = ");
      out.print(this.poMinFarLostPacketNum.toString());
      out.println(',');
    }

    if (this.poMinFarLossRate != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');

      out.print("poMinFarLossRate = ");
      out.print(this.poMinFarLossRate.toString());
      out.println(',');
    }

    if (this.poAvFarLostPacketNum != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');

      out.print("poAvFarLostPacketNum = ");
      out.print(this.poAvFarLostPacketNum.toString());
      out.println(',');
    }

    if (this.poAvFarLossRate != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');

      out.print("poAvFarLossRate = ");
      out.print(this.poAvFarLossRate.toString());
      out.println(',');
    }

    if (this.poExAttrList != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');

      out.print("poExAttrList = ");
      // The nested list is printed at indent + 2, and the println after it ends the line, since
      // this line gets no comma.
      this.poExAttrList.print(out, indent + 2);
      out.println();
    }

    // The closing brace goes at indent with no newline after it, so a caller nesting this object
    // must add its own line break, as this method does for the list.
    for (int i = 0; i < indent; i++) {
      out.print(' ');
    }
    out.print('}');
  }

  public void print(PrintStream out)
  {
    // Passes indent 0, so top-level output has no leading spaces before the closing brace and two
    // before each field.
    print(out, 0);
  }

  /**
   * The text comes from print(out), and both PrintStream and ByteArrayOutputStream.toString use
   * the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream stream = new PrintStream(buffer);
    print(stream);
    stream.close();
    return buffer.toString();
  }
}
