/*
 * Holds one profile record of two integers, a byte string and an optional integer, and converts it
 * to and from an encoded sequence through the Encoder and Decoder, plus an indented text dump.
 * serialize and deserialize must walk the fields in the same order: iOperEnum, strProfileName,
 * iDirection, then poiInsGts under the implicit tag built from (2,0). print writes one field per
 * line at indent+2 and closes with a brace at indent, so a containing structure can nest it, and
 * toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDomainQosProfile implements FStruct 
{
	 // DEFAULT(-1)
	 public int iOperEnum;
	  /**
	   * No default is set here; it stays null until assigned or decoded, and the copy constructor
	   * reads its length, so it must be non-null in arg.
	   */
	  public byte [] strProfileName;
	  // DEFAULT(-1)
	 public int iDirection;
	 // OPTIONAL
	 public Integer poiInsGts;
	  

	  /**
	   * Both integers start at -1 to match their DEFAULT markers, and the optional value starts
	   * absent.
	   */
	  public QAsnDomainQosProfile() {
	    iOperEnum = -1;
	    strProfileName = null;
	    iDirection = -1;
	    poiInsGts = null;
	  }

	  public QAsnDomainQosProfile(QAsnDomainQosProfile arg) {
	    iOperEnum = arg.iOperEnum;
	    // The bytes go into a new array, so later changes to arg's array do not show here; the
	    // Integer is immutable, so sharing its reference is enough.
	    strProfileName = new byte[arg.strProfileName.length];
	    System.arraycopy(arg.strProfileName,0,strProfileName,0,arg.strProfileName.length);
	    iDirection = arg.iDirection;
	    poiInsGts = null;
	    if (arg.poiInsGts != null) {
	      poiInsGts = arg.poiInsGts;
	    }
	  }

	  public void serialize(Encoder enc) throws FStruException {
	    // seq_nr identifies the sequence opened here; finishedBy(seq_nr) must close it after the
	    // last field.
	    int seq_nr = enc.serializeSequence();
	    enc.serializeInteger(BigInteger.valueOf(iOperEnum));
	    enc.serializeOctetString(strProfileName);
	    enc.serializeInteger(BigInteger.valueOf(iDirection));
	    // A null poiInsGts is left out of the output entirely; a present one carries the implicit
	    // tag so the decoder can recognise it.
	    if(poiInsGts != null) {
	      enc.setNextImplicit(Encoder.buildTag(2,0));
	      enc.serializeInteger(BigInteger.valueOf(poiInsGts.intValue()));
	    }
	    enc.finishedBy(seq_nr);
	  }

	  public void deserialize(Decoder dec) throws FStruException {
	    int seq_nr = dec.deserializeSequence();
	    BigInteger bi = dec.deserializeInteger();
	    // A null result leaves iOperEnum at its current value, which is -1 on a freshly built
	    // object.
	    if(null != bi) {
	      iOperEnum = bi.intValue();
	    }
	    strProfileName = dec.deserializeOctetString();
	    BigInteger biDirection = dec.deserializeInteger();
	    if(null != biDirection) {
	      iDirection = biDirection.intValue();
	    }
	    // This branch reads the optional value; poiInsGts is set to 0 first, so if the decoder
	    // returns null the field still counts as present with value 0.
	    if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
	      poiInsGts = new Integer(0);
	      dec.setNextImplicit(Decoder.buildTag(2,0));
	      BigInteger biInsGts = dec.deserializeInteger();
	      if(null != biInsGts) {
	        poiInsGts = biInsGts.intValue();
	      }
	    }
	    dec.finishedBy(seq_nr);
	  }

	  public void print(PrintStream os,int indent) {
	    os.println("{ -- SEQUENCE --");
	    int ii;
	    for(ii=0;ii<indent+2;ii++) os.print(' ');
	    os.print("iOperEnum = ");
	    os.print(iOperEnum);
	    os.println(',');
	    for(ii=0;ii<indent+2;ii++) os.print(' ');
	    os.print("strProfileName = ");
	    os.print(FStruFormat.convertToString(strProfileName));
	    os.println(',');
	    for(ii=0;ii<indent+2;ii++) os.print(' ');
	    os.print("iDirection = ");
	    os.print(iDirection);
	    os.println(',');
	    // An absent optional value prints no line, so the dump matches what serialize would write.
	    if(poiInsGts != null) {
	      for(ii=0;ii<indent+2;ii++) os.print(' ');
	      os.print("poiInsGts = ");
	      os.print(poiInsGts.toString());
	      os.println();
	    }
	    for(ii=0;ii<indent;ii++) os.print(' ');
	    os.print('}');
	  }

	  public void print(PrintStream os) {
	    print(os,0);
	  }

	  public String toString() {
	    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	    java.io.PrintStream ps = new java.io.PrintStream(baos);
	    print(ps);
	    ps.close();
	    return baos.toString();
	  }
}
