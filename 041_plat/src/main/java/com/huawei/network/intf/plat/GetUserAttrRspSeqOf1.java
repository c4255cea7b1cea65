/*
 * Keeps an ordered list of AddressControlList items in a raw Vector and writes or reads it as an
 * fstru SEQUENCE OF, with each element handling its own encoding. print lays the items out one per
 * indented line, and toString returns that layout as a String.
 */
package com.huawei.network.intf.plat;

public class GetUserAttrRspSeqOf1 extends java.util.Vector implements net.quarania.fstru.FStruct {
  public GetUserAttrRspSeqOf1() {}
  public GetUserAttrRspSeqOf1(GetUserAttrRspSeqOf1 arg) {
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((com.huawei.network.intf.plat.AddressControlList)e.nextElement());
  }
  /**
   * The number returned by serializeSequenceOf is passed back to finishedBy so the encoder closes
   * this same sequence. Because the Vector is raw, a foreign object can be stored in it, and the
   * cast then throws ClassCastException partway through encoding.
   */
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while (e.hasMoreElements())
      ((com.huawei.network.intf.plat.AddressControlList)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      com.huawei.network.intf.plat.AddressControlList tmp = new com.huawei.network.intf.plat.AddressControlList();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  /**
   * Worked example with two items and indent 0: the header line, then two spaces plus the first
   * item followed by a comma and newline, then two spaces plus the second item and a newline, then
   * "}" with no trailing newline.
   */
  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((com.huawei.network.intf.plat.AddressControlList)e.nextElement()).print(os, indent + 2);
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
