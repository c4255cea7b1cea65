/*
 * Wraps a single list of AsnUpdateAlmFieldInfoStruc entries in an outer SEQUENCE, so the encoded
 * form is a sequence containing one sequence-of. Each method opens the outer sequence, delegates
 * to updateInfoList and closes it again.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//**************************************************
//File Name   : AsnUpdateAlmInfo.java
//**************************************************


@Deprecated
public class AsnUpdateAlmInfo implements FStruct {

  public AsnUpdateAlmInfoSeqOf updateInfoList;

  public AsnUpdateAlmInfo() {
    updateInfoList = new AsnUpdateAlmInfoSeqOf();
  }

  /**
   * The list is rebuilt through AsnUpdateAlmInfoSeqOf's copy constructor. The copy has its own
   * vector but the same AsnUpdateAlmFieldInfoStruc elements as arg.
   */
  public AsnUpdateAlmInfo(AsnUpdateAlmInfo arg) {
    updateInfoList = new AsnUpdateAlmInfoSeqOf(arg.updateInfoList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
      updateInfoList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
      updateInfoList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * The nested list's header and opening-brace lines are not indented. Only its elements (at
   * indent+4) and its closing brace (at indent+2) are.
   */
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnUpdateAlmInfo --");
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("updateInfoList = ");
    updateInfoList.print(os, indent+2);
    os.println();
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
