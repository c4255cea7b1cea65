/*
 * A record of five mandatory fields, three integers and then two octet strings, plus one optional
 * QAsnSingleReturn result. serialize writes them in that order inside one sequence, tagging
 * poOperResult with the pair (2,0) and leaving it out when it is null. deserialize reads the
 * fields in the same order and asks the decoder whether that tag is next before reading the
 * result. print gives indented text and toString returns it.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Type: QAsnSrBePath
 */
public class QAsnSrBePath implements FStruct 
{
  //IP业务网元ID
  public int neID = -1;
  /**
   * Starts at -1 like neID, and deserialize overwrites it only when the decoder returns a non-null
   * integer.
   */
  public int iInLabel = -1;
  public int iOutLabel = -1;
  //SR-BE路径出口IP
  public byte[] strOutIFIP;
  //SR-BE路径下一跳IP
  public byte[] strNextHop;

  //填充结果信息
  public QAsnSingleReturn poOperResult = null;

  public QAsnSrBePath()
  {
  } // constructor with no initialiser
  
  /**
   * The integer fields are copied by value and both byte arrays are duplicated, so arg must have
   * non-null strOutIFIP and strNextHop; poOperResult is deep-copied only if it is present.
   */
  public QAsnSrBePath(QAsnSrBePath arg)
  {
    neID = arg.neID;
    iInLabel = arg.iInLabel;
    iOutLabel = arg.iOutLabel;
    strOutIFIP = new byte[arg.strOutIFIP.length];
    System.arraycopy( arg.strOutIFIP, 0, strOutIFIP, 0, arg.strOutIFIP.length );

    strNextHop = new byte[arg.strNextHop.length];
    System.arraycopy( arg.strNextHop, 0, strNextHop, 0, arg.strNextHop.length );


    if (arg.poOperResult != null)
      poOperResult = new QAsnSingleReturn(arg.poOperResult);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // encode
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(iInLabel));
    enc.serializeInteger(BigInteger.valueOf(iOutLabel));
    enc.serializeOctetString(strOutIFIP);
    enc.serializeOctetString(strNextHop);
    // Leaving out a null poOperResult is what lets the isNextOptional check in deserialize see it
    // as absent.
    if (poOperResult!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      poOperResult.serialize(enc);
    }
      
    // finish serializeing the sequence
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // decode
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;

    //throws FStruException
    bi = dec.deserializeInteger();
    if (null != bi) { neID = bi.intValue(); };

    //throws FStruException
    bi = dec.deserializeInteger();
    // Each integer is read in the order serialize wrote it. Swapping these reads would put neID,
    // iInLabel and iOutLabel into the wrong fields, because all three are written as plain
    // integers with no tag to tell them apart.
    if (null != bi) { iInLabel = bi.intValue(); };

    //throws FStruException
    bi = dec.deserializeInteger();
    if (null != bi) { iOutLabel = bi.intValue(); };

    strOutIFIP=dec.deserializeOctetString();
    strNextHop=dec.deserializeOctetString();
    // When the tag is absent, poOperResult keeps its previous value, which is null on a fresh
    // instance.
    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      poOperResult = new QAsnSingleReturn();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      poOperResult.deserialize(dec);
    }
      
    // finish deserializing the sequence
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    // Field neID
    for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
    os.print("neID = ");
                      
    os.print( neID);
    os.println(',');
    // Field iInLabel
    for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
    os.print("iInLabel = ");
                      
    os.print( iInLabel);
    os.println(',');
    // Field iOutLabel
    for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
    os.print("iOutLabel = ");
                      
    os.print( iOutLabel);
    os.println(',');
    // Field strOutIFIP
    for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
    os.print("strOutIFIP = ");
    os.print(net.quarania.util.FStruFormat.convertToString(strOutIFIP));
    os.println(',');
    // Field strNextHop
    for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
    os.print("strNextHop = ");
    os.print(net.quarania.util.FStruFormat.convertToString(strNextHop));
    os.println(',');
    // Field poOperResult
    if (poOperResult != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
      os.print("poOperResult = ");
      poOperResult.print(os, indent + 2);
      // As the last field, poOperResult ends its line with a newline rather than a comma.
      os.println();
    }
      
    for (int ii = 0; ii < indent; ii++) { os.print((char) 32); }
    os.print((char) 125);
  }

  public void print(java.io.PrintStream os)
  {
    // call complex print method
    print(os,0);
  }

  /**
   * Returns a readable representation of this instance.
   */
  @Override
  public String toString()
  {
    // write result of print into ByteArrayOutputStream
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
