/*
 * Carries two int fields and an optional ResultExtRspSeqOf list, encoded as an FStruct 'SEQUENCE'
 * in the order loginUserID, result, then paraList when present. The list is written only if
 * non-null and decoded only when the decoder finds its tag, so null stands for absent on both
 * sides.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class ResultExtRsp implements FStruct {
  
  public int loginUserID;
  public int result;
  /**
   * Null means absent: serialize skips it and print omits its line.
   */
  public ResultExtRspSeqOf paraList = null;
  
	public ResultExtRsp() {
  }
  
  /**
  * is the copy constructor.
  */
	public ResultExtRsp(ResultExtRsp arg) {
    loginUserID = arg.loginUserID;
    result = arg.result;
    // paraList is optional and may be absent
    paraList = arg.paraList == null ? null : new ResultExtRspSeqOf(arg.paraList);
  }
  
  /**
  * Encodes a class member as a 'SEQUENCE' structure.
  *
  *
  */
	public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(loginUserID);
    enc.serializeInteger(result);
    if (paraList != null) {
      // The tag set here must match the one checked in deserialize, or the list will not be read
      // back.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      paraList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  
  /**
  * Decode a 'SEQUENCE' structure.
  *
  *
  */
	public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    loginUserID = dec.deserializeIntegerAsInt();
    result = dec.deserializeIntegerAsInt();
    // When isNextOptional reports false for this tag the list is decoded; otherwise paraList is
    // left unchanged, null on a new instance.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      paraList =  new ResultExtRspSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      paraList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  
  /**
  * Display the values of the class members in ASN.1 notation.
  *
  */
	public void print(PrintStream os, int indent) {
    os.println("-- asn file name: ResultExtRsp --");
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2; ii++) os.print(' ');
    os.print("loginUserID = ");
    os.print(loginUserID);
    os.println(',');
    for (int ii=0;ii<indent+2; ii++) os.print(' ');
    os.print("result = ");
    os.print(result);
    os.println(',');
    if (paraList != null) {
      for (int ii=0;ii<indent+2; ii++) os.print(' ');
      os.print("paraList = ");
      paraList.print(os, indent+2);
    }
    // Example with paraList null and indent 0: the header lines, '  loginUserID = 5,', '  result =
    // 0,', an empty line, then '}'.
    os.println();
    for (int ii=0;ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  
  /**
  * Displays the value in ASN.1 notation.
  *
  */
	public void print(PrintStream os) {
    print(os,0);
  }
  
}
