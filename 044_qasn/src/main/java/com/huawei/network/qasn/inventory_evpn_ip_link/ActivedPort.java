/*
 * Represents one port entry with required and optional fields and converts it to and from a
 * sequence through the encoder and decoder. The int fields and portIndex are always written and
 * read in place. Each optional field is written only when non-null and is marked with the implicit
 * tag buildTag(2, n), where n runs from 0 to 9 in field order; on decoding, the same tag decides
 * whether that field is read. serialize, deserialize and print walk the fields in the same order,
 * so adding or moving a field means changing all three, together with the tag numbers.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 活动的端口
 */
public class ActivedPort implements FStruct {

  /** IP链路ID */
  public byte[] ipLinkId = null;

  /** 网元ID */
  public int neID = -1;

  /** 端口 */
  public QAsnUniResID portIndex = new QAsnUniResID();

  /** 链路类型 */
  public int linkType = -1;

  /** BFD检测开关 */
  public Integer bfdEnable = null;

  /** 不同IP网段开关 */
  public Integer diffIpSegmentEnable = null;

  /** 端口IP地址 */
  public byte[] portIp = null;

  /** 端口IP掩码 */
  public byte[] portIpMask = null;

  /** IGP协议类型 */
  public int igpProtocolType = -1;

  /** ISIS参数 */
  public IsisPatameter isisParameter = null;

  /** Ospf参数 */
  public OspfParameter ospfPatameter = null;

  /** ARP IP开关 */
  public Integer arpIpEnable = null;

  /** peer端口IP */
  public byte[] peerPortIp = null;

  /** peer端口MAC */
  public byte[] peerPortMac = null;

  /** Default constructor */
  public ActivedPort() {
  }

  /** Copy constructor */
  public ActivedPort(ActivedPort arg) {
    // Optional fields are copied only when set, so a null in arg stays null here. Byte arrays and
    // nested parameter objects are duplicated, while the immutable Integer values are shared.
    if (arg.ipLinkId != null) {
      this.ipLinkId = new byte[arg.ipLinkId.length];
      System.arraycopy(arg.ipLinkId, 0, ipLinkId, 0, arg.ipLinkId.length);
    }
    this.neID = arg.neID;
    // portIndex is copied without a null check, so arg must have one.
    this.portIndex = new QAsnUniResID(arg.portIndex);
    this.linkType = arg.linkType;
    if (arg.bfdEnable != null) {
      this.bfdEnable = arg.bfdEnable;
    }
    if (arg.diffIpSegmentEnable != null) {
      this.diffIpSegmentEnable = arg.diffIpSegmentEnable;
    }
    if (arg.portIp != null) {
      this.portIp = new byte[arg.portIp.length];
      System.arraycopy(arg.portIp, 0, portIp, 0, arg.portIp.length);
    }
    if (arg.portIpMask != null) {
      this.portIpMask = new byte[arg.portIpMask.length];
      System.arraycopy(arg.portIpMask, 0, portIpMask, 0, arg.portIpMask.length);
    }
    this.igpProtocolType = arg.igpProtocolType;
    if (arg.isisParameter != null) {
      this.isisParameter = new IsisPatameter(arg.isisParameter);
    }
    if (arg.ospfPatameter != null) {
      this.ospfPatameter = new OspfParameter(arg.ospfPatameter);
    }
    if (arg.arpIpEnable != null) {
      this.arpIpEnable = arg.arpIpEnable;
    }
    if (arg.peerPortIp != null) {
      this.peerPortIp = new byte[arg.peerPortIp.length];
      System.arraycopy(arg.peerPortIp, 0, peerPortIp, 0, arg.peerPortIp.length);
    }
    if (arg.peerPortMac != null) {
      this.peerPortMac = new byte[arg.peerPortMac.length];
      System.arraycopy(arg.peerPortMac, 0, peerPortMac, 0, arg.peerPortMac.length);
    }
  }

  /**
   * The plain int fields are always emitted, so their -1 default is sent as a real value; only the
   * reference-typed fields can be left out.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    if (ipLinkId != null) {
      // The tag is set right before the value it labels and matches the tag the decoder checks for
      // this same field.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(ipLinkId);
    }
    // BigInteger.valueOf widens the int, so a default of -1 is written as the integer -1.
    enc.serializeInteger(BigInteger.valueOf(neID));
    portIndex.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(linkType));
    if (bfdEnable != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(bfdEnable.intValue()));
    }
    if (diffIpSegmentEnable != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(diffIpSegmentEnable.intValue()));
    }
    if (portIp != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeOctetString(portIp);
    }
    if (portIpMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeOctetString(portIpMask);
    }
    enc.serializeInteger(BigInteger.valueOf(igpProtocolType));
    if (isisParameter != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      isisParameter.serialize(enc);
    }
    if (ospfPatameter != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      ospfPatameter.serialize(enc);
    }
    if (arpIpEnable != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(BigInteger.valueOf(arpIpEnable.intValue()));
    }
    if (peerPortIp != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeOctetString(peerPortIp);
    }
    if (peerPortMac != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeOctetString(peerPortMac);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // Each optional field is read only when isNextOptional returns false for its tag, after that
    // tag is set as the implicit one. Fields skipped this way keep whatever this object held
    // before, so decoding into a reused instance can carry over older optional values.
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      ipLinkId = dec.deserializeOctetString();
    }
    BigInteger bi;
    bi = dec.deserializeInteger();
    // A null from the decoder leaves the previous value in place, which is -1 for a new object.
    // intValue keeps only the low 32 bits of a larger integer.
    if (null != bi) {
      this.neID = bi.intValue();
    }
    portIndex.deserialize(dec);
    bi = dec.deserializeInteger();
    if (null != bi) {
      this.linkType = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // Starting from 0 means that a present field whose integer decodes to null ends up as 0
      // rather than null, so print and serialize still treat it as set.
      bfdEnable = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      bi = dec.deserializeInteger();
      if (null != bi) {
        this.bfdEnable = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      diffIpSegmentEnable = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      bi = dec.deserializeInteger();
      if (null != bi) {
        this.diffIpSegmentEnable = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      portIp = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      portIpMask = dec.deserializeOctetString();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      this.igpProtocolType = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      // A parameter object is created only when the field is present, because the field is null by
      // default and deserialize fills it in place.
      isisParameter = new IsisPatameter();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      isisParameter.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      ospfPatameter = new OspfParameter();
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      ospfPatameter.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      arpIpEnable = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      bi = dec.deserializeInteger();
      if (null != bi) {
        this.arpIpEnable = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      peerPortIp = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      peerPortMac = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Follows the same rule as the encoding: optional fields print only when non-null, and the
   * others always print. Each field line is indented indent+2 spaces and ends with a comma, except
   * for peerPortMac, which closes the block. Nested structs print at indent+2, so their closing
   * braces line up with their field names.
   */
  public void print(PrintStream os, int indent) {

    os.println("{ -- SEQUENCE --");

    // An absent optional field leaves no line at all rather than printing null.
    if (ipLinkId != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("ipLinkId = ");
      os.print(FStruFormat.convertToString(ipLinkId));
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    // print(int) writes the decimal value directly, so an unset -1 shows as -1.
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("portIndex = ");
    portIndex.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("linkType = ");
    os.print(linkType);
    os.println(',');
    if (bfdEnable != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("bfdEnable = ");
      os.print(bfdEnable.toString());
      os.println(',');
    }
    if (diffIpSegmentEnable != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("diffIpSegmentEnable = ");
      os.print(diffIpSegmentEnable.toString());
      os.println(',');
    }
    if (portIp != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("portIp = ");
      os.print(FStruFormat.convertToString(portIp));
      os.println(',');
    }
    if (portIpMask != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("portIpMask = ");
      os.print(FStruFormat.convertToString(portIpMask));
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("igpProtocolType = ");
    os.print(igpProtocolType);
    os.println(',');
    if (isisParameter != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("isisParameter = ");
      isisParameter.print(os, indent + 2);
      os.println(',');
    }
    if (ospfPatameter != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("ospfPatameter = ");
      ospfPatameter.print(os, indent + 2);
      os.println(',');
    }
    if (arpIpEnable != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("arpIpEnable = ");
      os.print(arpIpEnable.toString());
      os.println(',');
    }
    if (peerPortIp != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("peerPortIp = ");
      os.print(FStruFormat.convertToString(peerPortIp));
      os.println(',');
    }
    if (peerPortMac != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("peerPortMac = ");
      os.print(FStruFormat.convertToString(peerPortMac));
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }

  public String toString() {
    // Closing flushes the print stream into the buffer before the buffer is converted with the
    // platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

}
