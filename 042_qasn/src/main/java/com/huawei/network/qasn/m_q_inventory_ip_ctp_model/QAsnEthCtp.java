/*
 * Holds one EthCtp record as public fields, encodes it to and decodes it from a SEQUENCE through
 * the FStruct Encoder and Decoder, and prints it as an indented text dump. ethCtpType is written
 * first with no tag. Every other field is optional: it is skipped when null and otherwise marked
 * with its own implicit tag, numbered 0 to 17 in declaration order. serialize and deserialize walk
 * the fields in that same order, so the tag list in both must change together. Nested values use
 * their own copy constructor, serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthCtp
  implements FStruct
{
  /**
   * Mandatory field, always encoded. -1 is the value of a record that was never set, and it stays
   * -1 when the decoder returns null for it.
   */
  public int ethCtpType = -1;
  public QAsnEthVlan poEthVlan = null;
  public QAsnTermination poTerm = null;
  public QAsnLocalCeConf poLocalCe = null;
  /**
   * Boxed Integer fields use null to mean absent. Each non-null one is encoded as an integer under
   * its own tag; for example, poOperMask goes under tag 3.
   */
  public Integer poOperMask = null;
  public QAsnEthPri poOperPri = null;
  public QAsnEthCtpTransportList poTransport = null;
  public Integer poDirectRouteTrackPw = null;
  /**
   * Octet-string fields are written and read as raw bytes. The copy constructor clones them, so
   * two records never share one array.
   */
  public byte[] poDRTrackPwCostDeg = null;
  public Integer poTrackPw = null;
  /**
   * The only integer field held as a BigInteger, so it is encoded at full width with no narrowing
   * to int.
   */
  public BigInteger poDRCostDly = null;
  public byte[] poDRCostDeg = null;
  public Integer po8021pPri = null;
  public byte[] poBgpCost = null;
  public Integer poTrackL2Enable = null;
  public QAsnUniResID poTrackL2VpnFDN = null;
  public QAsnUniResID poTrackL2UniFDN = null;
  public QAsnNVSList poExAttrList = null;
  public QAsnSmartTermination poSmartTermination = null;

  public QAsnEthCtp()
  {
  }

  /**
   * Nested FStruct values are copied through their own copy constructors and byte arrays are
   * cloned. Integer and BigInteger values are reused, since both types are immutable. A null field
   * in source stays null here, and a null source throws NullPointerException at the first field
   * read.
   */
  public QAsnEthCtp(QAsnEthCtp source)
  {
    this.ethCtpType = source.ethCtpType;
    if (source.poEthVlan != null)
      this.poEthVlan = new QAsnEthVlan(source.poEthVlan);
    if (source.poTerm != null)
      this.poTerm = new QAsnTermination(source.poTerm);
    if (source.poLocalCe != null)
      this.poLocalCe = new QAsnLocalCeConf(source.poLocalCe);
    if (source.poOperMask != null)
      this.poOperMask = source.poOperMask;
    if (source.poOperPri != null)
      this.poOperPri = new QAsnEthPri(source.poOperPri);
    if (source.poTransport != null)
      this.poTransport = new QAsnEthCtpTransportList(source.poTransport);
    if (source.poDirectRouteTrackPw != null)
      this.poDirectRouteTrackPw = source.poDirectRouteTrackPw;
    if (source.poDRTrackPwCostDeg != null)
    {
      // A new array of the same length, then a full copy, so later writes to the source array do
      // not reach this one.
      this.poDRTrackPwCostDeg = new byte[source.poDRTrackPwCostDeg.length];
      System.arraycopy(source.poDRTrackPwCostDeg, 0, this.poDRTrackPwCostDeg, 0, source.poDRTrackPwCostDeg.length);
    }
    if (source.poTrackPw != null)
      this.poTrackPw = source.poTrackPw;
    if (source.poDRCostDly != null)
      this.poDRCostDly = source.poDRCostDly;
    if (source.poDRCostDeg != null)
    {
      this.poDRCostDeg = new byte[source.poDRCostDeg.length];
      System.arraycopy(source.poDRCostDeg, 0, this.poDRCostDeg, 0, source.poDRCostDeg.length);
    }
    if (source.po8021pPri != null)
      this.po8021pPri = source.po8021pPri;
    if (source.poBgpCost != null)
    {
      this.poBgpCost = new byte[source.poBgpCost.length];
      System.arraycopy(source.poBgpCost, 0, this.poBgpCost, 0, source.poBgpCost.length);
    }
    if (source.poTrackL2Enable != null)
      this.poTrackL2Enable = source.poTrackL2Enable;
    if (source.poTrackL2VpnFDN != null)
      this.poTrackL2VpnFDN = new QAsnUniResID(source.poTrackL2VpnFDN);
    if (source.poTrackL2UniFDN != null)
      this.poTrackL2UniFDN = new QAsnUniResID(source.poTrackL2UniFDN);
    if (source.poExAttrList != null)
      this.poExAttrList = new QAsnNVSList(source.poExAttrList);
    if (source.poSmartTermination != null)
      this.poSmartTermination = new QAsnSmartTermination(source.poSmartTermination);
  }

  /**
   * Writes ethCtpType untagged, then each non-null optional field under its tag in ascending tag
   * order, and closes the sequence. A record with only ethCtpType set produces a sequence holding
   * just that one integer.
   */
  public void serialize(Encoder encoder)
    throws FStruException
  {
    // The returned number identifies the open sequence and must be passed to finishedBy at the end
    // to close it.
    int seqNr = encoder.serializeSequence();
    // Written even when it still holds the default -1.
    encoder.serializeInteger(BigInteger.valueOf(this.ethCtpType));
    if (this.poEthVlan != null)
    {
      // The implicit tag is set just before the encode call it is meant to apply to, and the same
      // pattern repeats for every optional field.
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      this.poEthVlan.serialize(encoder);
    }
    if (this.poTerm != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 1));
      this.poTerm.serialize(encoder);
    }
    if (this.poLocalCe != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 2));
      this.poLocalCe.serialize(encoder);
    }
    if (this.poOperMask != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 3));
      // The boxed value is widened to a BigInteger because serializeInteger takes its integer in
      // that form.
      encoder.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
    }
    if (this.poOperPri != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 4));
      this.poOperPri.serialize(encoder);
    }
    if (this.poTransport != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 5));
      this.poTransport.serialize(encoder);
    }
    if (this.poDirectRouteTrackPw != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 6));
      encoder.serializeInteger(BigInteger.valueOf(this.poDirectRouteTrackPw.intValue()));
    }
    if (this.poDRTrackPwCostDeg != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 7));
      encoder.serializeOctetString(this.poDRTrackPwCostDeg);
    }
    if (this.poTrackPw != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 8));
      encoder.serializeInteger(BigInteger.valueOf(this.poTrackPw.intValue()));
    }
    if (this.poDRCostDly != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 9));
      // Passed as it is, with no int conversion.
      encoder.serializeInteger(this.poDRCostDly);
    }
    if (this.poDRCostDeg != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 10));
      encoder.serializeOctetString(this.poDRCostDeg);
    }
    if (this.po8021pPri != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 11));
      encoder.serializeInteger(BigInteger.valueOf(this.po8021pPri.intValue()));
    }
    if (this.poBgpCost != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 12));
      encoder.serializeOctetString(this.poBgpCost);
    }
    if (this.poTrackL2Enable != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 13));
      encoder.serializeInteger(BigInteger.valueOf(this.poTrackL2Enable.intValue()));
    }
    if (this.poTrackL2VpnFDN != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 14));
      this.poTrackL2VpnFDN.serialize(encoder);
    }
    if (this.poTrackL2UniFDN != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 15));
      this.poTrackL2UniFDN.serialize(encoder);
    }
    if (this.poExAttrList != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 16));
      this.poExAttrList.serialize(encoder);
    }
    if (this.poSmartTermination != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 17));
      this.poSmartTermination.serialize(encoder);
    }
    encoder.finishedBy(seqNr);
  }

  /**
   * Reads the fields in the same order and with the same tags that serialize wrote them. Fields
   * whose tags are absent are left as they were, so decoding into a reused object keeps its
   * earlier values for those fields, while a fresh instance leaves them null.
   */
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequence();
    BigInteger typeValue = decoder.deserializeInteger();
    // A null result leaves ethCtpType at its current value, which is -1 on a fresh object.
    // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
    if (null != typeValue)
      this.ethCtpType = typeValue.intValue();
    // When isNextOptional returns false, the item for this tag is present. Only then is the field
    // created and filled.
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poEthVlan = new QAsnEthVlan();
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      this.poEthVlan.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poTerm = new QAsnTermination();
      decoder.setNextImplicit(Decoder.buildTag(2, 1));
      this.poTerm.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 2)))
    {
      this.poLocalCe = new QAsnLocalCeConf();
      decoder.setNextImplicit(Decoder.buildTag(2, 2));
      this.poLocalCe.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 3)))
    {
      // Set to 0 first, so a present tag whose integer decodes as null yields 0, not null. Every
      // boxed Integer field follows the same pattern.
      this.poOperMask = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 3));
      BigInteger operMaskValue = decoder.deserializeInteger();
      if (null != operMaskValue)
        this.poOperMask = operMaskValue.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 4)))
    {
      this.poOperPri = new QAsnEthPri();
      decoder.setNextImplicit(Decoder.buildTag(2, 4));
      this.poOperPri.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 5)))
    {
      this.poTransport = new QAsnEthCtpTransportList();
      decoder.setNextImplicit(Decoder.buildTag(2, 5));
      this.poTransport.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 6)))
    {
      this.poDirectRouteTrackPw = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 6));
      BigInteger directRouteTrackPwValue = decoder.deserializeInteger();
      if (null != directRouteTrackPwValue)
        this.poDirectRouteTrackPw = directRouteTrackPwValue.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 7)))
    {
      decoder.setNextImplicit(Decoder.buildTag(2, 7));
      // Octet strings and poDRCostDly are assigned straight from the decoder, so they take
      // whatever it returns, null included.
      this.poDRTrackPwCostDeg = decoder.deserializeOctetString();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 8)))
    {
      this.poTrackPw = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 8));
      BigInteger trackPwValue = decoder.deserializeInteger();
      if (null != trackPwValue)
        this.poTrackPw = trackPwValue.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 9)))
    {
      decoder.setNextImplicit(Decoder.buildTag(2, 9));
      this.poDRCostDly = decoder.deserializeInteger();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 10)))
    {
      decoder.setNextImplicit(Decoder.buildTag(2, 10));
      this.poDRCostDeg = decoder.deserializeOctetString();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 11)))
    {
      this.po8021pPri = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 11));
      BigInteger priValue = decoder.deserializeInteger();
      if (null != priValue)
        this.po8021pPri = priValue.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 12)))
    {
      decoder.setNextImplicit(Decoder.buildTag(2, 12));
      this.poBgpCost = decoder.deserializeOctetString();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 13)))
    {
      this.poTrackL2Enable = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 13));
      BigInteger trackL2EnableValue = decoder.deserializeInteger();
      if (null != trackL2EnableValue)
        this.poTrackL2Enable = trackL2EnableValue.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 14)))
    {
      this.poTrackL2VpnFDN = new QAsnUniResID();
      decoder.setNextImplicit(Decoder.buildTag(2, 14));
      this.poTrackL2VpnFDN.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 15)))
    {
      this.poTrackL2UniFDN = new QAsnUniResID();
      decoder.setNextImplicit(Decoder.buildTag(2, 15));
      this.poTrackL2UniFDN.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 16)))
    {
      this.poExAttrList = new QAsnNVSList();
      decoder.setNextImplicit(Decoder.buildTag(2, 16));
      this.poExAttrList.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 17)))
    {
      this.poSmartTermination = new QAsnSmartTermination();
      decoder.setNextImplicit(Decoder.buildTag(2, 17));
      this.poSmartTermination.deserialize(decoder);
    }
    // Closes the sequence opened above, using the same number.
    decoder.finishedBy(seqNr);
  }

  /**
   * The header ends its own line, and each present field goes on its own line, indented by indent
   * + 2 and followed by a comma. The closing brace sits at indent with no newline, so the caller
   * can append a comma. Nested values print with indent + 2, so at indent 0 the top-level fields
   * start after 2 spaces, a nested record's fields after 4, and its brace after 2.
   */
  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("ethCtpType = ");
    out.print(this.ethCtpType);
    out.println(',');
    if (this.poEthVlan != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poEthVlan = ");
      // The nested print writes its header on this same line, right after the field name.
      this.poEthVlan.print(out, indent + 2);
      out.println(',');
    }
    if (this.poTerm != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poTerm = ");
      this.poTerm.print(out, indent + 2);
      out.println(',');
    }
    if (this.poLocalCe != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poLocalCe = ");
      this.poLocalCe.print(out, indent + 2);
      out.println(',');
    }
    if (this.poOperMask != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poOperMask = ");
      out.print(this.poOperMask.toString());
      out.println(',');
    }
    if (this.poOperPri != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poOperPri = ");
      this.poOperPri.print(out, indent + 2);
      out.println(',');
    }
    if (this.poTransport != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poTransport = ");
      this.poTransport.print(out, indent + 2);
      out.println(',');
    }
    if (this.poDirectRouteTrackPw != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poDirectRouteTrackPw = ");
      out.print(this.poDirectRouteTrackPw.toString());
      out.println(',');
    }
    if (this.poDRTrackPwCostDeg != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poDRTrackPwCostDeg = ");
      out.print(FStruFormat.convertToString(this.poDRTrackPwCostDeg));
      out.println(',');
    }
    if (this.poTrackPw != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poTrackPw = ");
      out.print(this.poTrackPw.toString());
      out.println(',');
    }
    if (this.poDRCostDly != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poDRCostDly = ");
      out.print(this.poDRCostDly.toString());
      out.println(',');
    }
    if (this.poDRCostDeg != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poDRCostDeg = ");
      out.print(FStruFormat.convertToString(this.poDRCostDeg));
      out.println(',');
    }
    if (this.po8021pPri != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("po8021pPri = ");
      out.print(this.po8021pPri.toString());
      out.println(',');
    }
    if (this.poBgpCost != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poBgpCost = ");
      out.print(FStruFormat.convertToString(this.poBgpCost));
      out.println(',');
    }
    if (this.poTrackL2Enable != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poTrackL2Enable = ");
      out.print(this.poTrackL2Enable.toString());
      out.println(',');
    }
    if (this.poTrackL2VpnFDN != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poTrackL2VpnFDN = ");
      this.poTrackL2VpnFDN.print(out, indent + 2);
      out.println(',');
    }
    if (this.poTrackL2UniFDN != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poTrackL2UniFDN = ");
      this.poTrackL2UniFDN.print(out, indent + 2);
      out.println(',');
    }
    if (this.poExAttrList != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poExAttrList = ");
      this.poExAttrList.print(out, indent + 2);
      out.println(',');
    }
    if (this.poSmartTermination != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poSmartTermination = ");
      this.poSmartTermination.print(out, indent + 2);
      // Only this last field ends with a bare newline instead of a comma.
      out.println();
    }
    for (int i = 0; i < indent; i++)
      out.print(' ');
    out.print('}');
  }

  /**
   * Top-level dump with no leading indent.
   */
  public void print(PrintStream out)
  {
    print(out, 0);
  }

  /**
   * Renders the print output into memory. Closing the PrintStream flushes it before the buffer is
   * read, and the bytes become text in the platform default charset.
   */
  @Override
  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    printStream.close();
    return buffer.toString();
  }
}
