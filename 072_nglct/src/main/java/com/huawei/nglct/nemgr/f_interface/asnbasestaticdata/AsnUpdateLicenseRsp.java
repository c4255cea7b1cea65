/*
 * Wraps one AsnSingleReturn result as a one-member sequence for the fstru encoder and decoder, and
 * prints it as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//base on this ASN.1 declaration:
//
//    AsnUpdateLicenseRsp ::= SEQUENCE {
//    	result           AsnSingleReturn
//    }

/** AsnUpdateLicenseRsp */
@Deprecated
public class AsnUpdateLicenseRsp implements FStruct
{
  /**
   * Created at construction, so serialize and print can run on a new instance without a null
   * check.
   */
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnUpdateLicenseRsp() {
  }
  public AsnUpdateLicenseRsp(AsnUpdateLicenseRsp arg) {
    // Copied through AsnSingleReturn's copy constructor, so the result object is a new one rather
    // than arg's.
    result = new AsnSingleReturn(arg.result);
  }
  public void serialize(Encoder enc) throws FStruException{
    int seq_nr = enc.serializeSequence();
    // Writes the result's own nested block between this sequence's opening and its finishedBy
    // close.
    result.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException{
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnUpdateLicenseRsp --");
    int ii;
    os.println("{ -- SEQUENCE --");
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("result = ");
    result.print(os,indent+2);
    os.println();
    for(ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    this.print(os,0);
  }

}  //end of AsnUpdateLicenseRsp
