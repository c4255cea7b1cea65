/*
 * Stores OperateAuthorityID items in a raw Vector and encodes or decodes them as an fstru SEQUENCE
 * OF, where each item handles its own encoding. print and toString give an indented text view of
 * the same items in index order.
 */
package com.huawei.network.intf.plat;

public class GetUserAttrRspSeqOf3 extends java.util.Vector implements net.quarania.fstru.FStruct {
  public GetUserAttrRspSeqOf3() {}
  public GetUserAttrRspSeqOf3(GetUserAttrRspSeqOf3 arg) {
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((com.huawei.network.intf.plat.OperateAuthorityID)e.nextElement());
  }
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while (e.hasMoreElements())
      ((com.huawei.network.intf.plat.OperateAuthorityID)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }
  /**
   * The loop asks the decoder before each item whether sequence seq_of_nr has finished, so a
   * zero-length sequence creates no elements. New items are appended, so decoding into a non-empty
   * vector keeps the old entries ahead of the new ones.
   */
  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      com.huawei.network.intf.plat.OperateAuthorityID tmp = new com.huawei.network.intf.plat.OperateAuthorityID();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  /**
   * For an empty vector the loop body never runs, so indent 4 yields the header line followed by
   * four spaces and "}". nonePrinted ensures a comma appears only between items.
   */
  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((com.huawei.network.intf.plat.OperateAuthorityID)e.nextElement()).print(os, indent + 2);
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
