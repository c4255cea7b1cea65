package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
  * This class defines structured data (ASN.1 SEQUENCE) for the QAsnSrcSnkNEPair type.
  */
public class QAsnSrcSnkNEPair
 implements FStruct {

  /**
    * Attribute for the srcNeID member.
    */
  public int srcNeID = -1;
  /**
    * Attribute for the sinkNeID member.
    */
  public int sinkNeID = -1;


  /**
    * The default constructor.
    */
  public QAsnSrcSnkNEPair() {
  }

  /**
    * Copy constructor.
    */
  public QAsnSrcSnkNEPair(QAsnSrcSnkNEPair original) {
    // Both members are primitives, so plain assignment gives a full copy.
    srcNeID = original.srcNeID;
    sinkNeID = original.sinkNeID;
  }


  /**
    * The serialize method is used to encode the structured data (ASN.1 SEQUENCE) into an ASN.1 data stream.
    * @param enc The encoder to use.
    */
  public void serialize(Encoder enc)		
  throws FStruException {
    int seq_nr = enc.serializeSequence();
    // Source is always encoded before sink; deserialize relies on this order.
    enc.serializeInteger(BigInteger.valueOf(srcNeID));
    enc.serializeInteger(BigInteger.valueOf(sinkNeID));
    enc.finishedBy(seq_nr);
  }

  /**
    * The deserialize method is used to decode the structured data (ASN.1 SEQUENCE) from an ASN.1 data stream.
    * @param dec The decoder to use.
    */
  public void deserialize(Decoder dec)		
  throws FStruException {
    int seq_nr = dec.deserializeSequence();
    {
      BigInteger tmpValue = dec.deserializeInteger();
      // A null result keeps the previous value, -1 on a fresh object, and wide values are cut to
      // int.
      if (null!=tmpValue)
        this.srcNeID = tmpValue.intValue();
    }
    {
      BigInteger tmpValue = dec.deserializeInteger();
      if (null!=tmpValue)
        this.sinkNeID = tmpValue.intValue();
    }
    dec.finishedBy(seq_nr);
  }


  /**
    * The print method is used to print the structured data (ASN.1 SEQUENCE) to a java PrintStream.
    * @param os The PrintStream to use for output.
    */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
    {
      os.print("srcNeID = ");
      os.print(this.srcNeID);
    }
    os.println(',');
    for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
    {
      os.print("sinkNeID = ");
      os.print(this.sinkNeID);
    }
    // The last member ends with a plain newline instead of a comma.
    os.println();
    for (int ii=0;ii<indent;ii++)
      os.print(' ');
    os.print('}');
  }

  /**
    * The print method is used to print the structured data (ASN.1 SEQUENCE) to a java PrintStream.
    * @param os The PrintStream to use for output.
    */
  public void print(PrintStream os) {
    this.print(os,0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

}
