/*
 * Carries one license-content byte array as a single-member sequence. serialize writes it as an
 * octet string, deserialize replaces the field with the decoded bytes, and print shows it through
 * FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

//base on this ASN.1 declaration:
//
//    AsnUpdateLicenseReq ::= SEQUENCE {
//    	strLicensecontent  OCTET STRING,
//    }

/** AsnUpdateLicenseReq */
@Deprecated
public class AsnUpdateLicenseReq implements FStruct
{
  /**
   * Null until assigned or decoded.
   */
  public byte[] strLicensecontent;
  public AsnUpdateLicenseReq() {
  }
  public AsnUpdateLicenseReq(AsnUpdateLicenseReq arg) {
	  // arg.strLicensecontent must not be null, since its length is read. The bytes are copied
	  // into a new array, so later changes to either array do not affect the other.
	  strLicensecontent = new byte[arg.strLicensecontent.length];
	  System.arraycopy(arg.strLicensecontent,0,strLicensecontent,0, arg.strLicensecontent.length);
  }
  public void serialize(Encoder enc) throws FStruException{
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strLicensecontent);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException{
    int seq_nr = dec.deserializeSequence();
    strLicensecontent = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnUpdateLicenseReq --");
    int ii;
    os.println("{ -- SEQUENCE --");
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("strLicensecontent = ");
    // If writing the bytes throws IOException, a placeholder message is printed in their place.
    try { new FormatedOutputStream(os).write(strLicensecontent); }
    catch (IOException ex) { os.print("( unprintable OCTET STRING value )");}
    os.println();
    for(ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    this.print(os,0);
  }

}  //end of AsnUpdateLicenseReq
