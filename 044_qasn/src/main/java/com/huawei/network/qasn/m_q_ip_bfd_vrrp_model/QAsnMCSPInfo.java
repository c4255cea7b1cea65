/*
 * Holds one MCSP record as a SEQUENCE: three integer ids, a QAsnUniResID key and an optional
 * QAsnNVSList of extra attributes. serialize and deserialize walk the fields in the same fixed
 * order. The optional list is written only when non-null and read only when the decoder finds it
 * next, and both sides mark it with the same implicit tag. print renders the fields as indented
 * text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMCSPInfo implements FStruct
{
  /**
   * Every integer id starts at -1, which stays in place if decoding yields no value. bindTunnelKey
   * always starts as an object, while poExAttrList starts null, meaning absent.
   */
  public QAsnMCSPInfo()
  {
     neID = -1;
    mcspID = -1;
    bindTunnelID = -1;
    bindTunnelKey = new QAsnUniResID();
    poExAttrList = null;
  }
  /**
   * The nested key and attribute list are built through their own copy constructors rather than
   * shared. A null poExAttrList in arg leaves this one null.
   */
  public QAsnMCSPInfo(QAsnMCSPInfo arg)
  {
    neID = arg.neID;
    mcspID = arg.mcspID;
    bindTunnelID = arg.bindTunnelID;
    bindTunnelKey = new QAsnUniResID(arg.bindTunnelKey);
    if (arg.poExAttrList != null)
    poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }
  public void serialize(Encoder enc) throws FStruException
  {
    // The decoder reads these fields in exactly this order, so moving a field here without moving
    // it in deserialize shifts every later field.
    int seq_nr = enc.serializeSequence();
    // mandatory element neID
    enc.serializeInteger(java.math.BigInteger.valueOf(neID));
    // mandatory element mcspID
    enc.serializeInteger(java.math.BigInteger.valueOf(mcspID));
    // mandatory element bindTunnelID
    enc.serializeInteger(java.math.BigInteger.valueOf(bindTunnelID));
    // mandatory element bindTunnelKey
    bindTunnelKey.serialize(enc);
    // optional element poExAttrList
    if (poExAttrList != null)
    {
      // The implicit tag has to match the one deserialize checks; otherwise the decoder would not
      // find the optional list.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    // mandatory element neID
    bi = dec.deserializeInteger();
    // When the decoder returns null the field keeps its earlier value, -1 for a new object.
    // intValue keeps only the low 32 bits of larger numbers.
    if (null != bi) neID = bi.intValue();
    // mandatory element mcspID
    bi = dec.deserializeInteger();
    if (null != bi) mcspID = bi.intValue();
    // mandatory element bindTunnelID
    bi = dec.deserializeInteger();
    if (null != bi) bindTunnelID = bi.intValue();
    // mandatory element bindTunnelKey
    bindTunnelKey.deserialize(dec);
    // The list is decoded only when isNextOptional reports false for its tag; otherwise
    // poExAttrList keeps its earlier value.
    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      // optional element poExAttrList
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os,int indent)
  {
    // print tag and "{"
    os.println("{ -- SEQUENCE --");
    // print mandatory element neID
    for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    // print mandatory element mcspID
    for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
    os.print("mcspID = ");
    os.print(mcspID);
    os.println(',');
    // print mandatory element bindTunnelID
    for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
    os.print("bindTunnelID = ");
    os.print(bindTunnelID);
    os.println(',');
    // print mandatory element bindTunnelKey
    for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
    os.print("bindTunnelKey = ");
    bindTunnelKey.print(os,indent+2);
    os.println(',');
    // print optional element poExAttrList
    if (poExAttrList != null)
    {
      for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os,indent+2);
      os.println();
    }
    for (int ii=0;ii<indent;ii++)  os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os)
  {
    print(os,0);
  }
  /**
   * The PrintStream is closed before the buffer is read, so any buffered output has reached baos;
   * the bytes become a String in the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
  // data members
  public int neID;
  public int mcspID;
  public int bindTunnelID;
  public QAsnUniResID bindTunnelKey;
  public QAsnNVSList poExAttrList;
}
