/*
 * Encodes loginUserID, result and an optional ResultRspSeqOf list as one FStruct 'SEQUENCE', in
 * that order. The two ints are always written and read. The list is written only when non-null and
 * read only when the decoder finds its tag, so serialize and deserialize must use the same tag for
 * it to round-trip.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class ResultRsp implements FStruct {
  
  public int loginUserID;
  public int result;
  /**
   * Absent unless set; the copy constructor copies it through ResultRspSeqOf's own copy
   * constructor, which shares the AsnPara elements.
   */
  public ResultRspSeqOf paraList = null;
  
	public ResultRsp() {
  }
  
  /**
  * is the copy constructor.
  */
	public ResultRsp(ResultRsp arg) {
    loginUserID = arg.loginUserID;
    result = arg.result;
    // paraList is optional and may be absent
    paraList = arg.paraList == null ? null : new ResultRspSeqOf(arg.paraList);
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
      // Must use the same tag as deserialize's check, or a decoder will not treat the list as this
      // field.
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
    // Only when isNextOptional reports false is the list built and decoded; otherwise paraList
    // keeps its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      paraList =  new ResultRspSeqOf();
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
    os.println("-- asn file name: ResultRsp --");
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
    // With paraList null this still prints the 'result' line's comma and then an empty line before
    // the brace.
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
