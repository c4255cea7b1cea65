/*
 * Holds three optional integers, each present only when non-null, and encodes them as a sequence
 * in which each present value carries its own implicit tag. serialize writes only the non-null
 * fields; deserialize reads a field only when isNextOptional returns false for its tag. The tag
 * pairs (2,0), (2,1) and (2,2) must therefore match on both sides and stay in the same order.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncBingRing implements FStruct
{
  /**
   * null means the field is absent, so it is neither encoded nor printed.
   */
  public Integer opRingID = null;

  public Integer opDirection = null;

  public Integer opPeerNodeID = null;


  /**
   * Integer values are immutable, so sharing them gives an independent copy.
   */
  public QAsnSncBingRing(QAsnSncBingRing arg) {
    if(arg.opRingID != null) {
      opRingID = arg.opRingID;
    }
    if(arg.opDirection != null) {
      opDirection = arg.opDirection;
    }
    if(arg.opPeerNodeID != null) {
      opPeerNodeID = arg.opPeerNodeID;
    }
  }

  public QAsnSncBingRing() {
  }


  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    if(opRingID != null) {
      // The implicit tag replaces the default integer tag for the next value, which is how the
      // decoder tells the three optional fields apart.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeInteger(java.math.BigInteger.valueOf(opRingID.intValue()));
    }
    if(opDirection != null) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(java.math.BigInteger.valueOf(opDirection.intValue()));
    }
    if(opPeerNodeID != null) {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeInteger(java.math.BigInteger.valueOf(opPeerNodeID.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
      // The field is set to 0 before reading, so a present tag with no decodable integer leaves 0
      // rather than null.
      opRingID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,0));
      {
        BigInteger tmp = dec.deserializeInteger();
        if(null != tmp) {
          opRingID = tmp.intValue();
        }
      }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
      opDirection = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,1));
      {
        BigInteger tmp = dec.deserializeInteger();
        if(null != tmp) {
          opDirection = tmp.intValue();
        }
      }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2,2))) {
      opPeerNodeID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,2));
      {
        BigInteger tmp = dec.deserializeInteger();
        if(null != tmp) {
          opPeerNodeID = tmp.intValue();
        }
      }
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println('{'+" -- SEQUENCE --");        int ii;
    if(opRingID != null) {
      for(ii = 0;ii < indent + 2;ii++) os.print(' ');
      os.print("opRingID = ");
      os.print(opRingID.toString());
      os.println(',');      
    }
    if(opDirection != null) {
      for(ii = 0;ii < indent + 2;ii++) os.print(' ');
      os.print("opDirection = ");
      os.print(opDirection.toString());
      os.println(',');      
    }
    if(opPeerNodeID != null) {
      for(ii = 0;ii < indent + 2;ii++) os.print(' ');
      os.print("opPeerNodeID = ");
      os.print(opPeerNodeID.toString());
      // The last field ends its line without a comma before the closing brace.
      os.println();      
    }
    for(ii = 0;ii < indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
