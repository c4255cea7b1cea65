/*
 * Holds resource requests in a raw Vector and encodes them as a single sequence-of, one element
 * after another in insertion order. Each element is cast to AsnResourceReq when it is copied,
 * encoded or printed, so an element of any other type fails with ClassCastException.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmsIfCreateFrameSeqOf extends Vector implements FStruct
{
 public AsnEmsIfCreateFrameSeqOf() { super(); }

 public AsnEmsIfCreateFrameSeqOf(AsnEmsIfCreateFrameSeqOf arg) {
  super();
  // The copy holds the same element objects as arg rather than copies of them.
  Enumeration e = arg.elements();
  while (e.hasMoreElements()) this.addElement( (AsnResourceReq)e.nextElement() );
 }

 public void serialize(Encoder enc) throws FStruException {
   int seq_of_nr = enc.serializeSequenceOf();

   Enumeration e = this.elements();
   while (e.hasMoreElements()) {
    ((AsnResourceReq)e.nextElement()).serialize(enc);
   }
   enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // finishedBy returns true once the sequence-of has no more content, so an empty input adds
    // nothing. Decoded elements are appended after any the list already holds.
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
     AsnResourceReq tmp = new AsnResourceReq();
     tmp.deserialize(dec);
     this.addElement(tmp);
    }
  }



 public void print(java.io.PrintStream os, int indent) {
  boolean none_printed = true;
  os.println("{ -- SEQUENCE OF --");
  Enumeration e = this.elements();
  while (e.hasMoreElements()) {
   // A comma goes before every element except the first, and a newline after the last one. An
   // empty list prints only the header line followed by the closing brace.
   if( !none_printed ) os.println(',');
   none_printed = false;
   for(int ii=0; ii<indent+2; ii++) os.print(' ');
   ((AsnResourceReq)e.nextElement()).print(os, indent+2);
   if(!e.hasMoreElements()) { os.println(); }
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
