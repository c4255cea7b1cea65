/*
 * Holds one record of three required fields and seven optional ones, and writes or reads it as a
 * sequence. The required fields always come first, in a fixed order. Each optional field is
 * written only when it is non-null, and each carries its own tag built from (2, n), where n runs
 * from 0 to 6 in declaration order. The decoder uses those tags to tell which optional fields are
 * present. Printing follows the same order and skips null optional fields.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public  class AsnEmlQosIFVcGroupScheduleInfo implements FStruct {

    /** MEMBERS  **/
  public BigInteger iResID;
  public BigInteger iDevID;
  public byte[] strIFName;
  /**
   * The optional members start here. Null means the field is absent, and it is then left out of
   * encoding, printing and copying.
   */
  public AsnEmlQosIFHiberarchyScheduleTypeEnum
          poiHiberarchyScheduleType = null;
  public byte[] postrVcGroupName = null;
  public byte[] postrVlanIDRange = null;
  public byte[] postrPvcValue = null;
  public byte[] postrPvcName = null;
  public AsnDmsUtilBool poisEachVlan = null;
  public byte[] postrQinqVlanRange = null;

/** DEFAULT_CONSTRUCTOR **/
  public AsnEmlQosIFVcGroupScheduleInfo() { }

/** COPY_CONSTRUCTOR **/
  public AsnEmlQosIFVcGroupScheduleInfo(
          AsnEmlQosIFVcGroupScheduleInfo arg) {
    // The BigInteger values are shared, which is harmless because BigInteger is immutable.
    // strIFName must be non-null in arg, or the array copy throws NullPointerException.
    iResID = arg.iResID;
    iDevID = arg.iDevID;
    strIFName = new byte[arg.strIFName.length];
    System.arraycopy(arg.strIFName,0,strIFName,0,arg.strIFName.length);
    // Each non-null optional member gets its own instance: the arrays are copied, and the two
    // objects are passed to their copy constructors. A null member stays null.
    if (arg.poiHiberarchyScheduleType != null)
      poiHiberarchyScheduleType = new
              AsnEmlQosIFHiberarchyScheduleTypeEnum
              (arg.poiHiberarchyScheduleType);
    if (arg.postrVcGroupName !=null) {
      postrVcGroupName =
              new byte[arg.postrVcGroupName.length];
      System.arraycopy(
         arg.postrVcGroupName,0,
         postrVcGroupName,0,arg.postrVcGroupName.length);
    }
    if (arg.postrVlanIDRange !=null) {
      postrVlanIDRange =
              new byte[arg.postrVlanIDRange.length];
      System.arraycopy(
         arg.postrVlanIDRange,0,
         postrVlanIDRange,0,arg.postrVlanIDRange.length);
    }
    if (arg.postrPvcValue !=null) {
      postrPvcValue = new byte[arg.postrPvcValue.length];
      System.arraycopy(
         arg.postrPvcValue,0,
         postrPvcValue,0,arg.postrPvcValue.length);
    }
    if (arg.postrPvcName !=null) {
      postrPvcName = new byte[arg.postrPvcName.length];
      System.arraycopy(
         arg.postrPvcName,0,
         postrPvcName,0,arg.postrPvcName.length);
    }
    if (arg.poisEachVlan != null)
      poisEachVlan = new AsnDmsUtilBool
              (arg.poisEachVlan);
    if (arg.postrQinqVlanRange !=null) {
      postrQinqVlanRange =
              new byte[arg.postrQinqVlanRange.length];
      System.arraycopy(
         arg.postrQinqVlanRange,0,
         postrQinqVlanRange,0,arg.postrQinqVlanRange.length);
    }
  }

  /** UNIVERSAL_SERIALIZE **/
  public void serialize(Encoder enc) throws FStruException {
    // The required fields are written before any optional one. This order must match deserialize,
    // because the decoder reads them back by position.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(iResID);
    enc.serializeInteger(iDevID);

    enc.serializeOctetString(strIFName);

    // setNextImplicit must come right before the field it tags. Otherwise the field would carry
    // its default tag, and the reader could not match it against (2, n).
    if (poiHiberarchyScheduleType != null) {
      enc.setNextImplicit(Encoder.buildTag(
              2, 0));
      poiHiberarchyScheduleType.serialize(enc);
    }

    if (postrVcGroupName !=null) {
      enc.setNextImplicit(Encoder.buildTag(
              2, 1));
      enc.serializeOctetString(postrVcGroupName);
    }

    if (postrVlanIDRange !=null) {
      enc.setNextImplicit(Encoder.buildTag(
              2, 2));
      enc.serializeOctetString(postrVlanIDRange);
    }

    if (postrPvcValue !=null) {
      enc.setNextImplicit(Encoder.buildTag(
              2, 3));
      enc.serializeOctetString(postrPvcValue);
    }

    if (postrPvcName !=null) {
      enc.setNextImplicit(Encoder.buildTag(
              2, 4));
      enc.serializeOctetString(postrPvcName);
    }

    if (poisEachVlan != null) {
      enc.setNextImplicit(Encoder.buildTag(
              2, 5));
      poisEachVlan.serialize(enc);
    }

    if (postrQinqVlanRange !=null) {
      enc.setNextImplicit(Encoder.buildTag(
              2, 6));
      enc.serializeOctetString(postrQinqVlanRange);
    }

    // This closes the frame opened by serializeSequence, using the number that call returned.
    enc.finishedBy(seq_nr);

  }

  /** UNIVERSAL_DESERIALIZE **/
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // The required fields are read back in the same order serialize wrote them: two integers, then
    // the interface name.
    iResID = dec.deserializeInteger();
    iDevID = dec.deserializeInteger();
    strIFName = dec.deserializeOctetString();

    // The field is decoded only when isNextOptional reports false for its tag. Otherwise the field
    // keeps its current value, which is null on a fresh object but may be stale on a reused one.
    if (! dec.isNextOptional(Decoder.buildTag(
                    2, 0))) {
      // A target object has to exist before it can decode itself, so one is created only when the
      // field is present.
      poiHiberarchyScheduleType = new  AsnEmlQosIFHiberarchyScheduleTypeEnum();
      dec.setNextImplicit(Decoder.buildTag(
              2, 0));
      poiHiberarchyScheduleType.deserialize(dec);
    }

    if (! dec.isNextOptional(Decoder.buildTag(
                    2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(
              2, 1));
      postrVcGroupName = dec.deserializeOctetString();
    }

    if (! dec.isNextOptional(Decoder.buildTag(
                    2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(
              2, 2));
      postrVlanIDRange = dec.deserializeOctetString();
    }

    if (! dec.isNextOptional(Decoder.buildTag(
                    2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(
              2, 3));
      postrPvcValue = dec.deserializeOctetString();
    }

    if (! dec.isNextOptional(Decoder.buildTag(
                    2, 4))) {
      dec.setNextImplicit(Decoder.buildTag(
              2, 4));
      postrPvcName = dec.deserializeOctetString();
    }

    if (! dec.isNextOptional(Decoder.buildTag(
                    2, 5))) {
       poisEachVlan = new  AsnDmsUtilBool();
      dec.setNextImplicit(Decoder.buildTag(
              2, 5));
      poisEachVlan.deserialize(dec);
    }

    if (! dec.isNextOptional(Decoder.buildTag(
                    2, 6))) {
      dec.setNextImplicit(Decoder.buildTag(
              2, 6));
      postrQinqVlanRange = dec.deserializeOctetString();
    }

    // This closes the sequence frame that was opened at the start of this method.
    dec.finishedBy(seq_nr);
  }

  /** UNIVERSAL_PRINT **/
  public void print(PrintStream os, int indent) {
    // For example, at indent 0 with only the required fields set, the output is the header line,
    // then three lines indented by two spaces and each ending in a comma, and finally "}" with no
    // newline after it.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("iResID = ");
    // The required fields are printed without a null check, so a null iResID or iDevID throws
    // NullPointerException here.
    os.print(iResID.toString());
    os.println(',');

    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("iDevID = ");
    os.print(iDevID.toString());
    os.println(',');

    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("strIFName = ");
    os.print(FStruFormat.convertToString(strIFName));
    os.println(',');

    if (poiHiberarchyScheduleType != null) {
      for (int ii = 0; ii < indent+2; ii++)
        os.print(' ');
      os.print("poiHiberarchyScheduleType = ");
      poiHiberarchyScheduleType.print(os,indent+2);
      os.println(',');
    }

    if (postrVcGroupName !=null) {
      for (int ii = 0; ii < indent+2; ii++)
        os.print(' ');
      os.print("postrVcGroupName = ");
      os.print(FStruFormat.convertToString(
              postrVcGroupName));
      os.println(',');
    }

    if (postrVlanIDRange !=null) {
      for (int ii = 0; ii < indent+2; ii++)
        os.print(' ');
      os.print("postrVlanIDRange = ");
      os.print(FStruFormat.convertToString(
              postrVlanIDRange));
      os.println(',');
    }

    if (postrPvcValue !=null) {
      for (int ii = 0; ii < indent+2; ii++)
        os.print(' ');
      os.print("postrPvcValue = ");
      os.print(FStruFormat.convertToString(
              postrPvcValue));
      os.println(',');
    }

    if (postrPvcName !=null) {
      for (int ii = 0; ii < indent+2; ii++)
        os.print(' ');
      os.print("postrPvcName = ");
      os.print(FStruFormat.convertToString(
              postrPvcName));
      os.println(',');
    }

    if (poisEachVlan != null) {
      for (int ii = 0; ii < indent+2; ii++)
        os.print(' ');
      os.print("poisEachVlan = ");
      poisEachVlan.print(os,indent+2);
      os.println(',');
    }

    if (postrQinqVlanRange !=null) {
      for (int ii = 0; ii < indent+2; ii++)
        os.print(' ');
      os.print("postrQinqVlanRange = ");
      os.print(FStruFormat.convertToString(
              postrQinqVlanRange));
      // Only this last field ends with a plain newline; every earlier field line ends with a
      // comma.
      os.println();
    }

    // The closing brace is printed at the caller's indent with no trailing newline, so a list
    // holding this record can put its comma straight after it.
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

  /** CONVERT_TO_STRING **/
  public String toString() {
    // The output is built in memory and turned back into text with the platform default charset.
    ByteArrayOutputStream baos =
            new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return ( baos.toString() );
  }

}
