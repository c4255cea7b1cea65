/*
 * Keeps an ordered list of GroupAttr items in a raw Vector and converts it to and from the fstru
 * encoding as a SEQUENCE OF, with each element encoding or decoding itself between the open and
 * close calls made here. print renders the list as indented text, and toString captures that text
 * as a String.
 */
package com.huawei.network.intf.plat;

public class GetUserAttrRspSeqOf extends java.util.Vector implements net.quarania.fstru.FStruct {
  public GetUserAttrRspSeqOf() {}
  /**
   * This is a shallow copy: the same GroupAttr references are added, so a change to an element
   * shows in both vectors, and any element that is not a GroupAttr throws ClassCastException.
   */
  public GetUserAttrRspSeqOf(GetUserAttrRspSeqOf arg) {
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((com.huawei.network.intf.plat.GroupAttr)e.nextElement());
  }
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while (e.hasMoreElements())
      ((com.huawei.network.intf.plat.GroupAttr)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }
  /**
   * Decoded items are appended after whatever the vector already holds, one new GroupAttr per
   * encoded item, until the decoder reports that sequence seq_of_nr has ended; an empty encoded
   * sequence adds nothing.
   */
  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      com.huawei.network.intf.plat.GroupAttr tmp = new com.huawei.network.intf.plat.GroupAttr();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((com.huawei.network.intf.plat.GroupAttr)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
