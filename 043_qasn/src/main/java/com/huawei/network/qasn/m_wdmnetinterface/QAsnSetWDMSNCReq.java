package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
  * This class defines structured data (ASN.1 SEQUENCE) for the QAsnSetWDMSNCReq type.
  */
public class QAsnSetWDMSNCReq
 implements FStruct {

  /**
    * Attribute for the userID member.
    */
  public int userID = -1;
  /**
    * Attribute for the attrTemplate member.
    */
  public QAsnWDMSNCExpectedTemplate attrTemplate = new QAsnWDMSNCExpectedTemplate();
  /**
    * Attribute for the sncInfo member.
    */
  public QAsnWDMSubnetworkConnection sncInfo = new QAsnWDMSubnetworkConnection();
  /**
    * Attribute for the poNativeEMSNameUnique member.<br><b>OPTIONAL</b><br>
    */
  public Integer poNativeEMSNameUnique = null;


  /**
    * The default constructor.
    */
  public QAsnSetWDMSNCReq() {
  }

  /**
    * Copy constructor.
    */
  public QAsnSetWDMSNCReq(QAsnSetWDMSNCReq original) {
    userID = original.userID;
    // The nested structures are copied through their own copy constructors rather than shared.
    attrTemplate = new QAsnWDMSNCExpectedTemplate(original.attrTemplate);
    sncInfo = new QAsnWDMSubnetworkConnection(original.sncInfo);
    // An Integer cannot be changed once made, so sharing the reference is enough here.
    if (null != original.poNativeEMSNameUnique)
      poNativeEMSNameUnique = original.poNativeEMSNameUnique;
  }


  /**
    * The serialize method is used to encode the structured data (ASN.1 SEQUENCE) into an ASN.1 data stream.
    * @param enc The encoder to use.
    */
  public void serialize(Encoder enc)		
  throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    attrTemplate.serialize(enc);
    sncInfo.serialize(enc);
    // A null member is simply left out of the encoding, which is how OPTIONAL absence is
    // signalled.
    if (null != poNativeEMSNameUnique)
    {
      // The optional member carries context tag 0 implicitly; without this the decoder could not
      // tell whether it is present.
      enc.setNextImplicit(Encoder.buildTag( 2, 0));
      enc.serializeInteger(BigInteger.valueOf(poNativeEMSNameUnique.intValue()));
    }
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
      if (null!=tmpValue)
        this.userID = tmpValue.intValue();
    }
    attrTemplate.deserialize(dec);
    sncInfo.deserialize(dec);
    // isNextOptional returns false when the tagged member is present; the tag must match the one
    // used in serialize.
    if (!dec.isNextOptional(Decoder.buildTag( 2, 0)))
    {
      // Setting 0 first means the member reads as present even if the decoded integer comes back
      // null.
      poNativeEMSNameUnique = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag( 2, 0));
      {
        BigInteger tmpValue = dec.deserializeInteger();
        if (null!=tmpValue)
          this.poNativeEMSNameUnique = tmpValue.intValue();
      }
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
      os.print("userID = ");
      os.print(this.userID);
    }
    os.println(',');
    for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
    {
      os.print("attrTemplate = ");
      this.attrTemplate.print(os,indent+2);
    }
    os.println(',');
    for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
    {
      os.print("sncInfo = ");
      this.sncInfo.print(os,indent+2);
    }
    // When the optional member is absent, the last printed line keeps its trailing comma.
    os.println(',');
    if (null != poNativeEMSNameUnique) {
      for (int ii=0;ii<indent+2;ii++)
        os.print(' ');
      {
        os.print("poNativeEMSNameUnique = ");
        os.print(this.poNativeEMSNameUnique.toString());
      }
      os.println();
    }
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
