/*
 * Holds the response to an OTN XC query: a mandatory error block, a mandatory list of XC pairs and
 * two optional package counters, encoded and decoded as one sequence in that order. totalPackage
 * and curPackage are written under implicit tags (2, 0) and (2, 1) only when non-null, and
 * deserialize sets them only when those tags are reported. print and toString render the same
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOTNXCRsp implements FStruct
{

  //mandatory QAsnErrInfoReturn
  public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

  //mandatory QAsnOTNXCPairList
  public QAsnOTNXCPairList xcList = new QAsnOTNXCPairList();

  //optional Integer
  public BigInteger totalPackage = null;

  //optional Integer
  public BigInteger curPackage = null;

  /** Constructor */
  public QAsnGetOTNXCRsp()
  {}

  /** Copy Constructor */
  public QAsnGetOTNXCRsp(QAsnGetOTNXCRsp arg)
  {
    // The two mandatory parts go through their own copy constructors, so both are non-null in the
    // new object whenever they are in arg.
    this.errorInfo = new QAsnErrInfoReturn(arg.errorInfo);

    this.xcList = new QAsnOTNXCPairList(arg.xcList);

    if(arg.totalPackage != null)
    {
        // BigInteger is immutable, so the counters can be shared with arg.
        this.totalPackage = (arg.totalPackage);
    }

    if(arg.curPackage != null)
    {
        this.curPackage = (arg.curPackage);
    }

  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The number returned here is passed to finishedBy at the end to close the bracket around all
    // four fields.
    int seq_nr = enc.serializeSequence();
    errorInfo.serialize(enc);

    xcList.serialize(enc);

    if(totalPackage != null)
    {
    	enc.setNextImplicit(Encoder.buildTag(2, 0));
    	// Counters are BigInteger, so they are written as they are, with no int conversion or
    	// 32-bit truncation.
    	enc.serializeInteger(totalPackage);
    }

    if(curPackage != null)
    {
    	enc.setNextImplicit(Encoder.buildTag(2, 1));
    	enc.serializeInteger(curPackage);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    errorInfo.deserialize(dec);

    xcList.deserialize(dec);
    
    // Checked only after errorInfo and xcList are decoded, because the tagged counters follow them
    // in the sequence.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
    	dec.setNextImplicit(Decoder.buildTag(2, 0));
    	// Assigned straight from the decoder, so this field may be null even when its tag was
    	// reported.
    	totalPackage = dec.deserializeInteger();
    }
    
    if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
    	dec.setNextImplicit(Decoder.buildTag(2, 1));
    	curPackage = dec.deserializeInteger();
    }
    
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("errorInfo = ");
    this.errorInfo.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("xcList = ");
    xcList.print(os, indent + 2);
    os.println(',');
    
    if(totalPackage != null)
    {
    	for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    	os.print("totalPackage = ");
    	os.print(totalPackage.toString());
    	// The comma is printed even when curPackage is absent and nothing follows.
    	os.println(',');
    }
    if(curPackage != null)
    {
    	for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    	os.print("curPackage = ");
    	os.print(curPackage.toString());
    	os.println();
    }
    
    for (int ii = 0; ii < indent; os.print(' '), ii++);
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
