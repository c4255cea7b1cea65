/*
 * Models one hop of an explicit path and converts it to and from an encoded SEQUENCE. The first
 * three fields are always written, in a fixed order and without tags. Each of the ten nullable
 * fields is written only when set, under an implicit tag built from 2 and its position, 0 through
 * 9. deserialize reads the fields back in the same order: for each optional field it asks the
 * Decoder whether the matching tag is present. If the write order and the read order differ,
 * decoding misreads the stream. print lists the same fields, skipping the null ones.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnExpathHop implements FStruct {
  
  /**
   * Stays at -1 after deserialize if the Decoder returns null for this integer; the same holds for
   * iRoutingStyle.
   */
  public int iHopNo = -1; // 跳序号
  
  /**
   * Mandatory field; serialize always writes it, and the copy constructor reads its length, so it
   * must not be null there.
   */
  public byte[] strNextHop; // 下一跳地址
  
  public int iRoutingStyle = -1; // 路由风格
  
  /**
   * From here on, a null field is left out of serialize and print and is set by deserialize only
   * when its tag is present.
   */
  public Integer poOperMask = null; // 操作掩码
  
  public Integer poExpathType = null; // 显式路由类型
  
  public byte[] poExpathName = null; // 显式路由名称
  
  public QAsnNVSList poExAttrList = null; // 扩展属性列表
  
  public Integer poHopMode = null; // 跳模式
  
  public Integer poHopSidLabel = null; // SID标签
  
  public Integer poHopSidLabelType = null; // SID标签类型
  
  public byte[] strIPv6NextHop = null; // IPv6下一跳地址
  
  public byte[] poIPv6HopSidLabel = null; // IPv6SID标签
  
  public Integer poIPv6HopSidLabelType = null; // IPv6SID标签类型

  public QAsnExpathHop() {
  }

  /**
   * Byte arrays are copied into new arrays, so later changes to src bytes do not affect this hop.
   * The Integer fields share src's objects, which is harmless because Integer is immutable.
   * poExAttrList is rebuilt through the QAsnNVSList copy constructor.
   */
  public QAsnExpathHop(QAsnExpathHop src) {
    iHopNo = src.iHopNo;
    strNextHop = new byte[src.strNextHop.length];
    System.arraycopy(src.strNextHop, 0, strNextHop, 0, src.strNextHop.length);
    iRoutingStyle = src.iRoutingStyle;
    if (null != src.poOperMask) poOperMask = src.poOperMask;
    if (null != src.poExpathType) poExpathType = src.poExpathType;
    if (null != src.poExpathName) {
      poExpathName = new byte[src.poExpathName.length];
      System.arraycopy(src.poExpathName, 0, poExpathName, 0, src.poExpathName.length);
    }
    if (null != src.poExAttrList) poExAttrList = new QAsnNVSList(src.poExAttrList);
    if (null != src.poHopMode) poHopMode = src.poHopMode;
    if (null != src.poHopSidLabel) poHopSidLabel = src.poHopSidLabel;
    if (null != src.poHopSidLabelType) poHopSidLabelType = src.poHopSidLabelType;
    if (null != src.strIPv6NextHop) {
      strIPv6NextHop = new byte[src.strIPv6NextHop.length];
      System.arraycopy(src.strIPv6NextHop, 0, strIPv6NextHop, 0, src.strIPv6NextHop.length);
    }
    if (null != src.poIPv6HopSidLabel) {
      poIPv6HopSidLabel = new byte[src.poIPv6HopSidLabel.length];
      System.arraycopy(src.poIPv6HopSidLabel, 0, poIPv6HopSidLabel, 0, src.poIPv6HopSidLabel.length);
    }
    if (null != src.poIPv6HopSidLabelType) poIPv6HopSidLabelType = src.poIPv6HopSidLabelType;
  }

  /**
   * Writes the mandatory fields first, then the optional ones in tag order 0 to 9. For example, a
   * hop with only poHopMode set writes iHopNo, strNextHop, iRoutingStyle, and then one integer
   * under tag (2, 4).
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr;
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(iHopNo));
    enc.serializeOctetString(strNextHop);
    enc.serializeInteger(BigInteger.valueOf(iRoutingStyle));
    if (null != poOperMask) {
      // setNextImplicit must come just before the value it tags, because it applies to the next
      // serialize call.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    if (null != poExpathType) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(poExpathType.intValue()));
    }
    if (null != poExpathName) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeOctetString(poExpathName);
    }
    if (null != poExAttrList) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      poExAttrList.serialize(enc);
    }
    if (null != poHopMode) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(BigInteger.valueOf(poHopMode.intValue()));
    }
    if (null != poHopSidLabel) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(BigInteger.valueOf(poHopSidLabel.intValue()));
    }
    if (null != poHopSidLabelType) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeInteger(BigInteger.valueOf(poHopSidLabelType.intValue()));
    }
    if (null != strIPv6NextHop) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeOctetString(strIPv6NextHop);
    }
    if (null != poIPv6HopSidLabel) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeOctetString(poIPv6HopSidLabel);
    }
    if (null != poIPv6HopSidLabelType) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeInteger(BigInteger.valueOf(poIPv6HopSidLabelType.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr;
    seq_nr = dec.deserializeSequence();
    // Mandatory fields are read without any tag check, in the order serialize wrote them.
    BigInteger iHopNoTmp = dec.deserializeInteger();
    if (null != iHopNoTmp)
      iHopNo = iHopNoTmp.intValue();
    strNextHop = dec.deserializeOctetString();
    BigInteger iRoutingStyleTmp = dec.deserializeInteger();
    if (null != iRoutingStyleTmp)
      iRoutingStyle = iRoutingStyleTmp.intValue();
    // A false result from isNextOptional means the tagged field is present. Setting the field to 0
    // first keeps it non-null even if deserializeInteger returns null, so a present but empty
    // value still shows in print and in a later serialize.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger poOperMaskTmp = dec.deserializeInteger();
      if (null != poOperMaskTmp)
        poOperMask = poOperMaskTmp.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poExpathType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger poExpathTypeTmp = dec.deserializeInteger();
      if (null != poExpathTypeTmp)
        poExpathType = poExpathTypeTmp.intValue();
    }
    // Octet strings get no placeholder; the field takes whatever deserializeOctetString returns.
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poExpathName = dec.deserializeOctetString();
    }
    // The nested list is created before reading; if the tag is present its contents are decoded
    // into it, and otherwise the field stays null.
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      poHopMode = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      BigInteger poHopModeTmp = dec.deserializeInteger();
      if (null != poHopModeTmp)
        poHopMode = poHopModeTmp.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      poHopSidLabel = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      BigInteger poHopSidLabelTmp = dec.deserializeInteger();
      if (null != poHopSidLabelTmp)
        poHopSidLabel = poHopSidLabelTmp.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      poHopSidLabelType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      BigInteger poHopSidLabelTypeTmp = dec.deserializeInteger();
      if (null != poHopSidLabelTypeTmp)
        poHopSidLabelType = poHopSidLabelTypeTmp.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      strIPv6NextHop = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      poIPv6HopSidLabel = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      poIPv6HopSidLabelType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      BigInteger poIPv6HopSidLabelTypeTmp = dec.deserializeInteger();
      if (null != poIPv6HopSidLabelTypeTmp)
        poIPv6HopSidLabelType = poIPv6HopSidLabelTypeTmp.intValue();
    }
    // Closes the sequence with the number returned by deserializeSequence, matching finishedBy in
    // serialize.
    dec.finishedBy(seq_nr);
  }

  /**
   * Mandatory fields are always printed, while optional fields are printed only when they are not
   * null. With indent 0, each field line starts after 2 spaces.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iHopNo = ");
    os.print(iHopNo);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strNextHop = ");
    os.print(FStruFormat.convertToString(strNextHop));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iRoutingStyle = ");
    os.print(iRoutingStyle);
    os.println(',');
    if (null != poOperMask) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }
    if (null != poExpathType) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poExpathType = ");
      os.print(poExpathType.toString());
      os.println(',');
    }
    if (null != poExpathName) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poExpathName = ");
      os.print(FStruFormat.convertToString(poExpathName));
      os.println(',');
    }
    if (null != poExAttrList) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poExAttrList = ");
      // The nested list is indented 2 deeper, so its elements line up under this hop's field
      // names.
      poExAttrList.print(os, indent+2);
      os.println(',');
    }
    if (null != poHopMode) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poHopMode = ");
      os.print(poHopMode.toString());
      os.println(',');
    }
    if (null != poHopSidLabel) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poHopSidLabel = ");
      os.print(poHopSidLabel.toString());
      os.println(',');
    }
    if (null != poHopSidLabelType) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poHopSidLabelType = ");
      os.print(poHopSidLabelType.toString());
      os.println(',');
    }
    if (null != strIPv6NextHop) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("strIPv6NextHop = ");
      os.print(FStruFormat.convertToString(strIPv6NextHop));
      os.println(',');
    }
    if (null != poIPv6HopSidLabel) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poIPv6HopSidLabel = ");
      os.print(FStruFormat.convertToString(poIPv6HopSidLabel));
      os.println(',');
    }
    if (null != poIPv6HopSidLabelType) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poIPv6HopSidLabelType = ");
      os.print(poIPv6HopSidLabelType.toString());
      // This is the only field line that ends without a comma; when this field is null, the last
      // printed line keeps its comma.
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Captures the print output with indent 0 and turns it into a String using the platform default
   * charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
