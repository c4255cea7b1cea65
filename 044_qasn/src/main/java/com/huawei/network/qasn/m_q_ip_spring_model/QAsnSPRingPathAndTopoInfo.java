/*
 * Carries one ring's result, key, path list, previous node number and node list, plus an operation
 * mask and extra attributes, and encodes them as one sequence in declaration order. The mandatory
 * members are always written. poResult, poOperMask and poExAttrList are written only when
 * non-null, each under its own implicit tag, and deserialize checks the same tags to decide
 * whether to read them. The copy constructor builds new member objects, print writes an indented
 * field-by-field form, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingPathAndTopoInfo implements FStruct
{
  public QAsnErrInfo poResult = null;
  public QAsnUniResID ringKey = new QAsnUniResID();
  public QAsnSPRingPathBaseList pathList = new QAsnSPRingPathBaseList();
  /**
   * Defaults to -1 and stays at its current value after decoding if the decoder returns no
   * integer.
   */
  public int prvNodeID = -1;
  public QAsnNodeIDAndLSRIDPareList nodeList = new QAsnNodeIDAndLSRIDPareList();
  public Integer poOperMask = null;
  public QAsnNVSList poExAttrList = null;

  public QAsnSPRingPathAndTopoInfo()
  {
  }
  /** Copy constructor. */
  public QAsnSPRingPathAndTopoInfo(QAsnSPRingPathAndTopoInfo source)
  {
    if (source.poResult != null)
      poResult = new QAsnErrInfo(source.poResult);
    ringKey=new QAsnUniResID(source.ringKey);
    // This is a new list object, but QAsnSPRingPathBaseList's copy constructor reuses the same
    // QAsnSPRingPathBase elements, so an edit to a path shows in both copies.
    pathList=new QAsnSPRingPathBaseList(source.pathList);
    prvNodeID = source.prvNodeID;
    nodeList=new QAsnNodeIDAndLSRIDPareList(source.nodeList);
    if (source.poOperMask != null)
      poOperMask = source.poOperMask;
    if (source.poExAttrList != null)
      poExAttrList = new QAsnNVSList(source.poExAttrList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;

    seq_nr = enc.serializeSequence();

    if(poResult != null)
    {
      // Tag numbers 0, 1 and 2 mark the three optional members in declaration order. deserialize
      // tests for the same numbers, so a change here must be made there too.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      poResult.serialize(enc);
    }

    // The mandatory members carry no implicit tag and are read back purely by position, so this
    // order must match deserialize exactly.
    ringKey.serialize(enc);
    pathList.serialize(enc);
    enc.serializeInteger(java.math.BigInteger.valueOf(prvNodeID));
    nodeList.serialize(enc);

    if(poOperMask != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(java.math.BigInteger.valueOf(poOperMask.intValue()));
    }

    if(poExAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;
    seq_nr = dec.deserializeSequence();

    // This block runs only when isNextOptional returns false for tag (2,0). Otherwise poResult
    // keeps its current value, which is null on a fresh object.
    if(!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      poResult = new QAsnErrInfo();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      poResult.deserialize(dec);
    }

    ringKey.deserialize(dec);
    pathList.deserialize(dec);
    java.math.BigInteger prvNodeIDValue = dec.deserializeInteger();
    // BigInteger.intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) becomes
    // 5.
    if(null != prvNodeIDValue)
      prvNodeID = prvNodeIDValue.intValue();
    nodeList.deserialize(dec);

    if(!dec.isNextOptional(Decoder.buildTag(2,1)))
    {
      // Presetting 0 keeps poOperMask non-null, still marking the mask as present, even when
      // deserializeInteger returns null.
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,1));
      java.math.BigInteger poOperMaskValue = dec.deserializeInteger();
      if(null != poOperMaskValue)
        poOperMask = poOperMaskValue.intValue();
    }

    if(!dec.isNextOptional(Decoder.buildTag(2,2)))
    {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2,2));
      poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os,int indent)
  {
    os.println("{ -- SEQUENCE --");

    if(poResult != null)
    {
      for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
      os.print("poResult = ");
      poResult.print(os,indent + 2);
      os.println(',');
    }

    for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
    os.print("ringKey = ");
    ringKey.print(os,indent + 2);
    os.println(',');

    for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
    os.print("pathList = ");
    pathList.print(os,indent + 2);
    os.println(',');

    for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
    os.print("prvNodeID = ");
    os.print(prvNodeID);
    os.println(',');

    for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
    os.print("nodeList = ");
    nodeList.print(os,indent + 2);
    os.println(',');

    if(poOperMask != null)
    {
      for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }

    if(poExAttrList != null)
    {
      for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os,indent + 2);
      os.println();
    }

    for(int ii = 0;ii < indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    print(os,0);
  }

  public String toString()
  {

    java.io.ByteArrayOutputStream baos;
    java.io.PrintStream ps;

    baos = new java.io.ByteArrayOutputStream();
    ps   = new java.io.PrintStream(baos);
    print(ps);
    ps.close();

    return(baos.toString());
  }


}
