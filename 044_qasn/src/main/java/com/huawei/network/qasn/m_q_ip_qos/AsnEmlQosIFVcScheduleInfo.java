/*
 * Holds a device identifier, an interface name and an optional profile name, and writes or reads
 * them as one sequence. The optional field is written only when it is non-null, under a tag built
 * from (2, 0). When decoding, the presence check on that tag decides whether the field is read.
 * Printing and toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public  class AsnEmlQosIFVcScheduleInfo implements FStruct {
    /** MEMBERS  **/
  public BigInteger iDevID;
  public byte[] strIFName;
  public byte[] postrQosProfileName = null;

/** DEFAULT_CONSTRUCTOR **/
  public AsnEmlQosIFVcScheduleInfo() { }

/** COPY_CONSTRUCTOR **/
  public AsnEmlQosIFVcScheduleInfo(AsnEmlQosIFVcScheduleInfo arg) {
    iDevID = arg.iDevID;
    // strIFName must be non-null in arg, or the copy throws NullPointerException. iDevID is
    // shared, which is harmless because BigInteger is immutable.
    strIFName = new byte[arg.strIFName.length];
    System.arraycopy(arg.strIFName,0,strIFName,0,arg.strIFName.length);
    if (arg.postrQosProfileName !=null) {
      postrQosProfileName = new byte[arg.postrQosProfileName.length];
      System.arraycopy(arg.postrQosProfileName,0,postrQosProfileName,0,arg.postrQosProfileName.length);
    }
  }

  /** UNIVERSAL_SERIALIZE **/
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(iDevID);
    enc.serializeOctetString(strIFName);

    // With no profile name the sequence holds just the two required fields. When it is present,
    // the implicit tag is set first so the decoder can recognize it.
    if (postrQosProfileName !=null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(postrQosProfileName);
    }

    enc.finishedBy(seq_nr);

  }

  /** UNIVERSAL_DESERIALIZE **/
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    iDevID = dec.deserializeInteger();

    strIFName = dec.deserializeOctetString();

    // The profile name is read only when isNextOptional reports false for tag (2, 0). Otherwise
    // the field keeps its current value, which is null on a fresh object.
    if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      postrQosProfileName = dec.deserializeOctetString();
    }

    dec.finishedBy(seq_nr);
  }

  /** UNIVERSAL_PRINT **/
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("iDevID = ");
    // iDevID is printed without a null check, so printing an object that was never filled in
    // throws NullPointerException.
    os.print(iDevID.toString());
    os.println(',');

    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("strIFName = ");
    os.print(FStruFormat.convertToString(strIFName));
    os.println(',');

    if (postrQosProfileName !=null) {
      for (int ii = 0; ii < indent+2; ii++)
        os.print(' ');
      os.print("postrQosProfileName = ");
      os.print(FStruFormat.convertToString(postrQosProfileName));
      // When the profile name is printed it ends with a plain newline. Without it, the strIFName
      // line with its comma is the last line before the brace.
      os.println();
    }

    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

  /** CONVERT_TO_STRING **/
  public String toString() {
    // The output is built in memory and turned back into text with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return ( baos.toString() );
  }

}
