/*
 * Holds an integer cmdSetID and an optional list of CmdAttr records, and converts both to and from
 * an encoded SEQUENCE. The list appears in that SEQUENCE only when present, carried under an
 * implicit tag.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <ul>
 *  <li>序列类型：CmdSetAttr
 *  <li> 序列元素:<br>
 *  <ul>
 *      <li>cmdSetID:  INTEGER
 *      <li>cmdIDList:  CmdSetAttrSeqOf optional
 *  </ul>
 *
 *
 */
@Deprecated
public class CmdSetAttr implements FStruct {
  public int cmdSetID;
  /**
   * null means the optional list is absent. An empty but non-null list is still encoded.
   */
  public CmdSetAttrSeqOf cmdIDList=null;

  public CmdSetAttr() {
  }

  public CmdSetAttr(CmdSetAttr arg) {
    this.cmdSetID=arg.cmdSetID;
    // The list vector is new, but its CmdAttr elements are the same objects as in arg.
    this.cmdIDList=arg.cmdIDList==null?null:new CmdSetAttrSeqOf(arg.cmdIDList);
  }


  public void serialize(Encoder enc) throws FStruException {
    int seq_nr=enc.serializeSequence();
    enc.serializeInteger(cmdSetID);
    if(cmdIDList!=null) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      cmdIDList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr=dec.deserializeSequence();
    cmdSetID=dec.deserializeIntegerAsInt();
    // When isNextOptional returns true the list is skipped and cmdIDList keeps its current value,
    // which is null on a new object. Before decoding, the same tag is set as was set before
    // encoding.
    if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
      cmdIDList=new CmdSetAttrSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      cmdIDList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: CmdSetAttr --");
    os.println("{ -- SEQUENCE --");
    for(int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("cmdSetID = ");
    os.print(this.cmdSetID);
    os.println(',');
    if(cmdIDList!=null) {
      for(int ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("cmdIDList = ");
      cmdIDList.print(os,indent+2);
    }
    os.println();
    for(int ii=0;ii<indent;ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    this.print(os,0);
  }
}
