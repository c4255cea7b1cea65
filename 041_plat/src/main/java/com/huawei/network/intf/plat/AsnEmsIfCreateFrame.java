/*
 * Wraps a node-creation request and an optional list of resource requests into one encodable
 * sequence. aNode is always encoded first, and it is created at construction so that deserialize
 * can fill it in place. oResReqLst is written under implicit tag [0] only when it is non-null, and
 * it is read back only when isNextOptional returns false for that tag.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmsIfCreateFrame implements FStruct
{
 public AsnEmsIfCreateNodeReq aNode = new AsnEmsIfCreateNodeReq();
 public AsnEmsIfCreateFrameSeqOf oResReqLst = null;
 public AsnEmsIfCreateFrame() {
  super();
 }

 /**
  * aNode is copied through its copy constructor, so arg.aNode must be non-null; the list is copied
  * only when present.
  */
 public AsnEmsIfCreateFrame(AsnEmsIfCreateFrame arg)
 {
  aNode = new AsnEmsIfCreateNodeReq(arg.aNode);
  if( arg.oResReqLst != null ) {
   oResReqLst = new AsnEmsIfCreateFrameSeqOf(arg.oResReqLst);
  }
 }

 public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.aNode.serialize(enc);
    if( this.oResReqLst != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.oResReqLst.serialize(enc);
    }
    enc.finishedBy(seq_nr);
 }

 public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.aNode.deserialize(dec);
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.oResReqLst = new AsnEmsIfCreateFrameSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.oResReqLst.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
 }


 public void print(java.io.PrintStream os, int indent) {
  os.println("{ -- SEQUENCE --");
  for(int ii=0; ii<indent+2; ii++) os.print(' ');
  os.print("aNode = ");
  this.aNode.print(os, indent+2);
  os.println(',');
  if(this.oResReqLst != null) {
   for(int ii=0; ii<indent+2; ii++) os.print(' ');
   os.print("oResReqLst = ");
   this.oResReqLst.print(os, indent+2);
   // The list is the last field, so no comma follows it.
   os.println();
  }

  for(int ii=0; ii<indent; ii++) os.print(' ');
  os.print('}');
 }

 public void print(java.io.PrintStream os) {
  this.print(os, 0);
 }

 public String toString() {
  java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
  java.io.PrintStream ps = new java.io.PrintStream(baos);
  this.print(ps);
  ps.close();
  return baos.toString();
 }
}
