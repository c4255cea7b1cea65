/*
 * Holds four required fields: a device identifier and three byte-string names. It writes or reads
 * them as one sequence in a fixed order, with no tags and no optional parts. The copy constructor,
 * serialize, deserialize and print all handle the fields in that same order, and toString wraps
 * print. Because nothing is optional, the decoder reads every field by position.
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

public  class AsnEmlQosIFVpGroupInfo implements FStruct
{
    /** MEMBERS  **/
  public BigInteger iDevID;
  public byte[] strIFName;
  public byte[] strVpGroupName;
  public byte[] strQosProfileName;

/** DEFAULT_CONSTRUCTOR **/
  public AsnEmlQosIFVpGroupInfo() { }

/** COPY_CONSTRUCTOR **/
  public AsnEmlQosIFVpGroupInfo(AsnEmlQosIFVpGroupInfo arg) {
    iDevID = arg.iDevID;
    // All three arrays must be non-null in arg, or the copy throws NullPointerException. Each
    // array is duplicated, while iDevID is shared because BigInteger is immutable.
    strIFName = new byte[arg.strIFName.length];
    System.arraycopy(arg.strIFName,0,strIFName,0,arg.strIFName.length);
    strVpGroupName = new byte[arg.strVpGroupName.length];
    System.arraycopy(arg.strVpGroupName,0,strVpGroupName,0,arg.strVpGroupName.length);
    strQosProfileName = new byte[arg.strQosProfileName.length];
    System.arraycopy(arg.strQosProfileName,0,strQosProfileName,0,arg.strQosProfileName.length);
  }

  /** UNIVERSAL_SERIALIZE **/
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    // The fields have no tags, so this order is the only thing that tells them apart. It must
    // match deserialize exactly.
    enc.serializeInteger(iDevID);
    enc.serializeOctetString(strIFName);
    enc.serializeOctetString(strVpGroupName);
    enc.serializeOctetString(strQosProfileName);

    enc.finishedBy(seq_nr);

  }

  /** UNIVERSAL_DESERIALIZE **/
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // The fields are read back by position in the order serialize wrote them. Swapping two of the
    // byte strings here would silently exchange the names.
    iDevID = dec.deserializeInteger();
    strIFName = dec.deserializeOctetString();
    strVpGroupName = dec.deserializeOctetString();
    strQosProfileName = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
  }

  /** UNIVERSAL_PRINT **/
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("iDevID = ");
    // iDevID is printed without a null check, so a freshly constructed object that was never
    // decoded throws NullPointerException here.
    os.print(iDevID.toString());
    os.println(',');

    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("strIFName = ");
    os.print(FStruFormat.convertToString(strIFName));
    os.println(',');

    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("strVpGroupName = ");
    os.print(FStruFormat.convertToString(strVpGroupName));
    os.println(',');

    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("strQosProfileName = ");
    os.print(FStruFormat.convertToString(strQosProfileName));
    // The last field ends with a newline instead of a comma. The brace then follows at the
    // caller's indent with no trailing newline.
    os.println();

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
