/*
 * Pairs one AsnAlmLocInfo with a list of AsnColumnInfo entries and encodes both as one SEQUENCE.
 * serialize and deserialize each open a sequence, hand the Encoder or Decoder to almLocInfo and
 * then to columnInfoList, and close it. The two methods must keep that field order in step, or
 * decoding reads the wrong data. print dumps both fields by name.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//**************************************************
//File Name   : AsnUpdateAlmFieldInfoStruc.java
//**************************************************


/** 数据/网管字段Id和OmcId组件  */
@Deprecated
public class AsnUpdateAlmFieldInfoStruc implements FStruct {

  public AsnAlmLocInfo almLocInfo;

  public AsnUpdateAlmFieldInfoStrucSeqOf columnInfoList;

  /**
   * deserialize and print call into both fields directly, so these must be real objects before
   * either method runs.
   */
  public AsnUpdateAlmFieldInfoStruc() {
    almLocInfo   = new AsnAlmLocInfo();
    columnInfoList = new AsnUpdateAlmFieldInfoStrucSeqOf();
  }

  /**
   * Builds new field objects from arg's through their copy constructors. The column list copy
   * still shares its AsnColumnInfo elements with arg.
   */
  public AsnUpdateAlmFieldInfoStruc(AsnUpdateAlmFieldInfoStruc arg) {
    almLocInfo   = new AsnAlmLocInfo(arg.almLocInfo);
    columnInfoList = new AsnUpdateAlmFieldInfoStrucSeqOf(arg.columnInfoList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
      almLocInfo.serialize(enc);
      columnInfoList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
      almLocInfo.deserialize(dec);
      columnInfoList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Each nested print starts on the same line after its "name = " label. Only the nested elements
   * and closing brace follow the indent+2 spacing.
   */
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnUpdateAlmFieldInfoStruc --");
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("almLocInfo = ");
    almLocInfo.print(os, indent+2);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("columnInfoList = ");
    columnInfoList.print(os, indent+2);
    os.println();
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
