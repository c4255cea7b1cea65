/*
 * Carries two int values, ulSerialNo and ulRootSerial, and encodes them as a SEQUENCE of two
 * INTEGERs in that order. deserialize reads them back in the same order with
 * deserializeIntegerAsInt, so the two calls must stay matched to serialize. print dumps each as a
 * "name = value" line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//**************************************************
//File Name   : AsnUpdateAlmRelationStruc.java
//**************************************************


/** 关联告警表  */
@Deprecated
public class AsnUpdateAlmRelationStruc implements FStruct {

  public int ulSerialNo;

  public int ulRootSerial;

  /**
   * Both ints default to 0 until set or decoded.
   */
  public AsnUpdateAlmRelationStruc() {
  }

  /**
   * A field-by-field copy. With only primitive fields, nothing is shared with arg.
   */
  public AsnUpdateAlmRelationStruc(AsnUpdateAlmRelationStruc arg) {
    ulSerialNo = arg.ulSerialNo;
    ulRootSerial = arg.ulRootSerial;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
      enc.serializeInteger(ulSerialNo);
      enc.serializeInteger(ulRootSerial);
    enc.finishedBy(seq_nr);
  }

  /**
   * Fields are assigned straight from the decoder. If it throws FStruException midway, ulSerialNo
   * may already hold the new value while ulRootSerial keeps its old one.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
      ulSerialNo = dec.deserializeIntegerAsInt();
      ulRootSerial = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnUpdateAlmRelationStruc --");
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("ulSerialNo = ");
    os.print(ulSerialNo);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("ulRootSerial = ");
    os.print(ulRootSerial);
    os.println();
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
