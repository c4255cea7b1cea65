/*
 * Request holding an int flag followed by a list of AsnDefineAlmStrc entries, encoded as one
 * SEQUENCE: the INTEGER first, then the nested sequence-of. deserialize reads the same two items
 * in the same order. print dumps both with their names.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//**************************************************
//File Name   : AsnUpdateDefineAlmReq.java
//**************************************************


/** 更改自定义告警信息的请求信息，已经不再使用  */
@Deprecated
public class AsnUpdateDefineAlmReq implements FStruct {

  /**
   * Written with serializeInteger and read with deserializeIntegerAsInt. It defaults to 0, and the
   * code puts no range on it.
   */
  public int ucUpdateFlag;

  /** 请求的修改告警信息 */
  public AsnUpdateDefineAlmReqSeqOf almInfo;

  /**
   * Only almInfo needs creating here, because serialize, deserialize and print all call into it.
   */
  public AsnUpdateDefineAlmReq() {
    almInfo = new AsnUpdateDefineAlmReqSeqOf();
  }

  /**
   * almInfo gets its own vector through the list copy constructor, but its AsnDefineAlmStrc
   * elements are shared with arg.
   */
  public AsnUpdateDefineAlmReq(AsnUpdateDefineAlmReq arg) {
    ucUpdateFlag = arg.ucUpdateFlag;
    almInfo = new AsnUpdateDefineAlmReqSeqOf(arg.almInfo);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
      enc.serializeInteger(ucUpdateFlag);
      almInfo.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
      ucUpdateFlag = dec.deserializeIntegerAsInt();
      almInfo.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnUpdateDefineAlmReq --");
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("ucUpdateFlag = ");
    os.print(ucUpdateFlag);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("almInfo = ");
    almInfo.print(os, indent+2);
    os.println();
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
