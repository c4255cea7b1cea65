/*
 * Holds one gateway record made of byte strings, two integer node ids and two nested resource ids,
 * plus two optional byte strings, and converts it to and from the fstru sequence encoding.
 * serialize writes the fields as one sequence in a fixed order, and deserialize reads them back in
 * that same order. The two optional fields are written, read and printed only when present, and
 * each is marked by its own implicit tag. print renders the record as indented text, and toString
 * captures that text in memory.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 该结构提供了子接口的基本信息。
 */
public class QAsnL2L3GateWay
  implements FStruct
{
  /**
   * L3 GateWay接口的UUID,全局唯一。
   */
  public byte[] strUUID;

  /**
   * 与L3VPN绑定的UUID,全局唯一。
   */
  public byte[] l3vpnUUID;

  /**
   * A端桥netId;
   */
  public int iBridgeNeIdA = -1;

  /**
   * B端桥netId;
   */
  public int iBridgeNeIdB = -1;

  /**
   * 网关节点的ip地址。
   * 
   * 对应到桥，就是vsi的ip地址
   */
  public byte[] strGWIPAddr;

  /**
   * 网关节点IP地址的子网掩码。
   * 对应到桥，就是vsi的掩码
   */
  public byte[] strGWIPMask;

  /**
   * 接口提供的的vlanid
   */
  public byte[] opstrVlanID = null;

  /**
   * 接口的mac地址
   */
  public byte[] strMACAddr;

  /**
   * A端链路信息
   */
  public QAsnUniResID oL2LtpA = new QAsnUniResID();

  /**
   * B端链路信息
   */
  public QAsnUniResID oL2LtpB = new QAsnUniResID();

  /**
   * 可选项，和VPN关联的Rmuid值，形如NE=xxx，xxx为NEID。
   */
  public byte[] poL3vpnRmuid = null;

  /**
   * Leaves the required byte arrays null and both bridge ids at -1 until deserialize or the caller
   * fills them; the nested resource ids already exist, so deserialize can fill them in place.
   */
  public QAsnL2L3GateWay()
  {
  }

  /**
   * Deep copy: every array is cloned and both nested ids are rebuilt through their copy
   * constructors, so editing the copy leaves arg unchanged. The required arrays must be non-null
   * in arg or reading .length throws NullPointerException, while null optional arrays stay null.
   */
  public QAsnL2L3GateWay(QAsnL2L3GateWay arg)
  {
    strUUID = new byte[arg.strUUID.length];
    System.arraycopy(arg.strUUID, 0, strUUID, 0, arg.strUUID.length);
    l3vpnUUID = new byte[arg.l3vpnUUID.length];
    System.arraycopy(arg.l3vpnUUID, 0, l3vpnUUID, 0, arg.l3vpnUUID.length);
    iBridgeNeIdA = arg.iBridgeNeIdA;
    iBridgeNeIdB = arg.iBridgeNeIdB;
    strGWIPAddr = new byte[arg.strGWIPAddr.length];
    System.arraycopy(arg.strGWIPAddr, 0, strGWIPAddr, 0, arg.strGWIPAddr.length);
    strGWIPMask = new byte[arg.strGWIPMask.length];
    System.arraycopy(arg.strGWIPMask, 0, strGWIPMask, 0, arg.strGWIPMask.length);
    if (arg.opstrVlanID != null)
    {
      opstrVlanID = new byte[arg.opstrVlanID.length];
      System.arraycopy(arg.opstrVlanID, 0, opstrVlanID, 0, arg.opstrVlanID.length);
    }
    strMACAddr = new byte[arg.strMACAddr.length];
    System.arraycopy(arg.strMACAddr, 0, strMACAddr, 0, arg.strMACAddr.length);
    oL2LtpA = new QAsnUniResID(arg.oL2LtpA);
    oL2LtpB = new QAsnUniResID(arg.oL2LtpB);
    if (arg.poL3vpnRmuid != null)
    {
      poL3vpnRmuid = new byte[arg.poL3vpnRmuid.length];
      System.arraycopy(arg.poL3vpnRmuid, 0, poL3vpnRmuid, 0, arg.poL3vpnRmuid.length);
    }
  }

  /**
   * The field order here must match deserialize exactly, because the decoder reads fields by
   * position.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strUUID);
    enc.serializeOctetString(l3vpnUUID);
    enc.serializeInteger(BigInteger.valueOf(iBridgeNeIdA));
    enc.serializeInteger(BigInteger.valueOf(iBridgeNeIdB));
    enc.serializeOctetString(strGWIPAddr);
    enc.serializeOctetString(strGWIPMask);
    if (opstrVlanID != null)
    {
      // setNextImplicit must come just before the optional octet string so that it carries the tag
      // built from (2, 0); deserialize checks for that same tag.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(opstrVlanID);
    }
    enc.serializeOctetString(strMACAddr);
    oL2LtpA.serialize(enc);
    oL2LtpB.serialize(enc);
    if (poL3vpnRmuid != null)
    {
      // This tag's second argument differs from the VLAN field's, so the decoder can tell which
      // optional field is present.
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(poL3vpnRmuid);
    }
    // Closes the sequence using the number that serializeSequence returned.
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    strUUID = dec.deserializeOctetString();
    l3vpnUUID = dec.deserializeOctetString();
    // A null integer leaves the field unchanged, which is -1 on a fresh object; intValue keeps
    // only the low 32 bits, so 2^32 + 5 becomes 5.
    BigInteger biBridgeNeIdA = dec.deserializeInteger();
    if (null != biBridgeNeIdA)
      iBridgeNeIdA = biBridgeNeIdA.intValue();
    BigInteger biBridgeNeIdB = dec.deserializeInteger();
    if (null != biBridgeNeIdB)
      iBridgeNeIdB = biBridgeNeIdB.intValue();
    strGWIPAddr = dec.deserializeOctetString();
    strGWIPMask = dec.deserializeOctetString();
    // The field is read only when isNextOptional returns false for its tag; otherwise it keeps its
    // previous value, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      opstrVlanID = dec.deserializeOctetString();
    }
    strMACAddr = dec.deserializeOctetString();
    // Both link ids decode into the instances the fields already hold.
    oL2LtpA.deserialize(dec);
    oL2LtpB.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poL3vpnRmuid = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Each field goes on its own line at indent + 2 with a trailing comma, and nested ids print at
   * indent + 2. The closing brace sits at indent with no newline, so the caller can append a
   * comma; with indent 0 the output runs "{ -- SEQUENCE --", "  strUUID = ...,", …, "}".
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strUUID = ");
    os.print(net.quarania.util.FStruFormat.convertToString(strUUID));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("l3vpnUUID = ");
    os.print(net.quarania.util.FStruFormat.convertToString(l3vpnUUID));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iBridgeNeIdA = ");
    os.print(iBridgeNeIdA);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iBridgeNeIdB = ");
    os.print(iBridgeNeIdB);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strGWIPAddr = ");
    os.print(net.quarania.util.FStruFormat.convertToString(strGWIPAddr));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strGWIPMask = ");
    os.print(net.quarania.util.FStruFormat.convertToString(strGWIPMask));
    os.println(',');
    if (opstrVlanID != null)
    {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("opstrVlanID = ");
      os.print(net.quarania.util.FStruFormat.convertToString(opstrVlanID));
      os.println(',');
    }
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strMACAddr = ");
    os.print(net.quarania.util.FStruFormat.convertToString(strMACAddr));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("oL2LtpA = ");
    oL2LtpA.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("oL2LtpB = ");
    oL2LtpB.print(os, indent + 2);
    os.println(',');
    if (poL3vpnRmuid != null)
    {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poL3vpnRmuid = ");
      os.print(net.quarania.util.FStruFormat.convertToString(poL3vpnRmuid));
      // When present, the last optional field ends with a plain newline rather than a comma.
      os.println();
    }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    // Renders print(os, 0) into memory; closing the stream flushes it before the bytes become a
    // String in the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
