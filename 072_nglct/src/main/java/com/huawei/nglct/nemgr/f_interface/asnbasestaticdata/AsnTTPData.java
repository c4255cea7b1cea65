/*
 * Pairs a TTP type number with a list of TTP ID pairs and encodes both as one sequence, the
 * integer first and the list second. print renders them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//base on this ASN.1 declaration:
//
//    AsnTTPData ::= SEQUENCE {
//       ttpType                 INTEGER,              -- TTP类型
//       ttpIDList               AsnTTPIDPairList,     -- 该类型下TTP ID的列表
//    }

/** 接入点数据 */
@Deprecated
public class AsnTTPData implements FStruct
{
  /**
   * Defaults to 0 until set or decoded.
   */
  public int ttpType;                                           // TTP类型
  public AsnTTPIDPairList ttpIDList = new AsnTTPIDPairList();   // 该类型下TTP ID的列表
  public AsnTTPData() {
  }
  public AsnTTPData(AsnTTPData arg) {
    this.ttpType = arg.ttpType;
    // The list is new, but AsnTTPIDPairList's copy constructor adds arg's AsnTTPIDPair objects by
    // reference, so the pairs themselves are shared.
    ttpIDList = new AsnTTPIDPairList(arg.ttpIDList);
  }
  public void serialize(Encoder enc) throws FStruException{
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(ttpType);
    ttpIDList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException{
    int seq_nr = dec.deserializeSequence();
    // Read as a Java int in the same position serialize wrote it, before the list.
    ttpType = dec.deserializeIntegerAsInt();
    // Pairs decoded here are appended to whatever ttpIDList already holds.
    ttpIDList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnTTPData --");
    int ii;
    os.println("{ -- SEQUENCE --");
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("ttpType = ");
    os.print(ttpType);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("ttpIDList = ");
    ttpIDList.print(os,indent+2);
    os.println();
    for(ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    this.print(os,0);
  }

}  //end of AsnTTPData
