/*
 * Holds one link record and moves it between Java fields and an Encoder/Decoder stream, with a
 * copy constructor, a matching serialize/deserialize pair and an indented text dump. Three fields
 * are always written first, in the order interface key, metric, admin groups. The nine po-prefixed
 * fields are optional: each is written only when non-null and is marked with its own tag, built
 * from (2, 0) through (2, 8). deserialize must read the fields in exactly the order serialize
 * writes them, so adding or moving a field means changing both methods, print and the copy
 * constructor together.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMplsTeLinkInfo implements FStruct
{
  public QAsnUniResID oInterfaceKey = new QAsnUniResID();
  /**
   * -1 is what a fresh instance encodes if never set, and it stays after deserialize when the
   * decoder returns null for the metric.
   */
  public int iTeIfMetric = -1;
  /**
   * Has no initializer, so it stays null until assigned or decoded; the copy constructor reads its
   * length unconditionally and so needs it set on the source.
   */
  public byte[] strAdminGroups;
  public byte[] poMaxReservableVale = null;
  public byte[] poBc0bandwidth = null;
  /**
   * Optional integers are boxed so that null can mean absent; serialize and print skip a null
   * value.
   */
  public Integer poDynMaxBwPercent = null;
  public Integer poDynBc0BwPercent = null;
  public QAsnSrlgGroupList poSrlgGroupList = null;
  public QAsnErrInfo poOperResult = null;
  public QAsnNVSList poExAttrList = null;
  public Integer poOperMask = null;
  public QAsnStrList poAffinityNameList = null;

  public QAsnMplsTeLinkInfo()
  {
  }

  /**
   * Byte arrays are cloned into new arrays, and the nested lists and error info are passed to
   * their own copy constructors. Integer values are shared, Integer being immutable. Optional
   * fields that are null on the source stay null here. The source, its interface key and its admin
   * groups must be non-null, or a NullPointerException is thrown.
   */
  public QAsnMplsTeLinkInfo(QAsnMplsTeLinkInfo source)
  {
    this.oInterfaceKey = new QAsnUniResID(source.oInterfaceKey);
    this.iTeIfMetric = source.iTeIfMetric;
    this.strAdminGroups = new byte[source.strAdminGroups.length];
    System.arraycopy(source.strAdminGroups, 0, this.strAdminGroups, 0, source.strAdminGroups.length);

    if (source.poMaxReservableVale != null)
    {
      this.poMaxReservableVale = new byte[source.poMaxReservableVale.length];

      System.arraycopy(source.poMaxReservableVale, 0, this.poMaxReservableVale, 0, source.poMaxReservableVale.length);
    }

    if (source.poBc0bandwidth != null)
    {
      this.poBc0bandwidth = new byte[source.poBc0bandwidth.length];

      System.arraycopy(source.poBc0bandwidth, 0, this.poBc0bandwidth, 0, source.poBc0bandwidth.length);
    }

    if (source.poDynMaxBwPercent != null)
    {
      this.poDynMaxBwPercent = source.poDynMaxBwPercent;
    }

    if (source.poDynBc0BwPercent != null)
    {
      this.poDynBc0BwPercent = source.poDynBc0BwPercent;
    }

    if (source.poSrlgGroupList != null)
    {
      this.poSrlgGroupList = new QAsnSrlgGroupList(source.poSrlgGroupList);
    }

    if (source.poOperResult != null)
    {
      this.poOperResult = new QAsnErrInfo(source.poOperResult);
    }

    if (source.poExAttrList != null)
    {
      this.poExAttrList = new QAsnNVSList(source.poExAttrList);
    }

    if (source.poOperMask != null)
    {
      this.poOperMask = source.poOperMask;
    }

    if (source.poAffinityNameList != null)
    {
      this.poAffinityNameList = new QAsnStrList(source.poAffinityNameList);
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.oInterfaceKey.serialize(enc);

    enc.serializeInteger(BigInteger.valueOf(this.iTeIfMetric));
    enc.serializeOctetString(this.strAdminGroups);

    // Each optional field follows one pattern: setNextImplicit with the field's own tag comes
    // right before the value it applies to, and deserialize checks the same tag. Tags run from (2,
    // 0) here to (2, 8) for the affinity names, in declaration order. Reusing a tag or reordering
    // these blocks would make decoding misread the stream.
    if (this.poMaxReservableVale != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.poMaxReservableVale);
    }

    if (this.poBc0bandwidth != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(this.poBc0bandwidth);
    }

    if (this.poDynMaxBwPercent != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(this.poDynMaxBwPercent.intValue()));
    }

    if (this.poDynBc0BwPercent != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(this.poDynBc0BwPercent.intValue()));
    }

    if (this.poSrlgGroupList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      this.poSrlgGroupList.serialize(enc);
    }

    if (this.poOperResult != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      this.poOperResult.serialize(enc);
    }

    if (this.poExAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      this.poExAttrList.serialize(enc);
    }

    if (this.poOperMask != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
    }

    if (this.poAffinityNameList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      this.poAffinityNameList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the fields back into this instance in the order serialize writes them. A field whose
   * optional block is skipped keeps whatever value it had before. Decoding into a reused object
   * can therefore leave old optional values, while a fresh instance leaves them null.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.oInterfaceKey.deserialize(dec);

    // A null BigInteger leaves iTeIfMetric at its previous value, which is -1 on a fresh object.
    // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      this.iTeIfMetric = bi.intValue();
    this.strAdminGroups = dec.deserializeOctetString();

    // The block runs only when isNextOptional returns false for this tag; the same tag is then set
    // as implicit before reading, mirroring serialize.
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
      this.poMaxReservableVale = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
      this.poBc0bandwidth = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2)))
    {
      // Preset to 0 so that a field whose integer decodes as null ends up 0, not null; a non-null
      // result then overwrites it.
      this.poDynMaxBwPercent = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
      java.math.BigInteger tmp1 = dec.deserializeInteger();
      if (null != tmp1)
        this.poDynMaxBwPercent = tmp1.intValue();

    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3)))
    {
      this.poDynBc0BwPercent = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
      java.math.BigInteger tmp3 = dec.deserializeInteger();
      if (null != tmp3)
        this.poDynBc0BwPercent = tmp3.intValue();

    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4)))
    {
      this.poSrlgGroupList = new QAsnSrlgGroupList();
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));
      this.poSrlgGroupList.deserialize(dec);
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 5)))
    {
      this.poOperResult = new QAsnErrInfo();
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 5));
      this.poOperResult.deserialize(dec);
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 6)))
    {
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 6));
      this.poExAttrList.deserialize(dec);
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 7)))
    {
      this.poOperMask = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 7));
      java.math.BigInteger tmp1 = dec.deserializeInteger();
      if (null != tmp1)
        this.poOperMask = tmp1.intValue();
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 8)))
    {
      this.poAffinityNameList = new QAsnStrList();
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 8));
      this.poAffinityNameList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints the opening brace at the current cursor, because the caller has already written any
   * "name = " prefix. Each field then goes on its own line at indent + 2 spaces, and the closing
   * brace goes at indent spaces with no trailing newline. Nested values print themselves with
   * indent + 2, and optional fields appear only when non-null.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oInterfaceKey = ");
    this.oInterfaceKey.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iTeIfMetric = ");
    os.print(this.iTeIfMetric);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strAdminGroups = ");
    os.print(net.quarania.util.FStruFormat.convertToString(this.strAdminGroups));
    os.println(',');

    if (this.poMaxReservableVale != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poMaxReservableVale = ");
      os.print(net.quarania.util.FStruFormat.convertToString(this.poMaxReservableVale));
      os.println(',');
    }

    if (this.poBc0bandwidth != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poBc0bandwidth = ");
      os.print(net.quarania.util.FStruFormat.convertToString(this.poBc0bandwidth));
      os.println(',');
    }

    if (this.poDynMaxBwPercent != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poDynMaxBwPercent = ");
      os.print(this.poDynMaxBwPercent.toString());
      os.println(',');
    }

    if (this.poDynBc0BwPercent != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poDynBc0BwPercent = ");
      os.print(this.poDynBc0BwPercent.toString());
      os.println(',');
    }

    if (this.poSrlgGroupList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poSrlgGroupList = ");
      this.poSrlgGroupList.print(os, indent + 2);
      os.println(',');
    }

    if (this.poOperResult != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poOperResult = ");
      this.poOperResult.print(os, indent + 2);
      os.println(',');
    }

    if (this.poExAttrList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      this.poExAttrList.print(os, indent + 2);
      os.println(',');
    }

    if (this.poOperMask != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poOperMask = ");
      os.print(this.poOperMask.toString());
      os.println(',');
    }

    if (this.poAffinityNameList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      // Only this last field ends its line without a comma; when it is null, the field printed
      // before it keeps its trailing comma.
      os.print("poAffinityNameList = ");
      this.poAffinityNameList.print(os, indent + 2);
      os.println();
    }

    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Renders print(os, 0) into memory. Closing the PrintStream flushes it before the bytes are read
   * back, and ByteArrayOutputStream.toString() decodes them with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
