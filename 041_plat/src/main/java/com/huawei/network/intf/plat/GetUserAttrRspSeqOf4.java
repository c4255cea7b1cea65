/*
 * Holds OperateAuthorityID items in a raw Vector and writes or reads them as one fstru SEQUENCE
 * OF, calling each item's serialize or deserialize in list order. print produces indented text
 * with two extra spaces per nesting level, and toString wraps print at indent 0.
 */
package com.huawei.network.intf.plat;

public class GetUserAttrRspSeqOf4 extends java.util.Vector implements net.quarania.fstru.FStruct {
  public GetUserAttrRspSeqOf4() {}
  public GetUserAttrRspSeqOf4(GetUserAttrRspSeqOf4 arg) {
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((com.huawei.network.intf.plat.OperateAuthorityID)e.nextElement());
  }
  /**
   * Every element must be an OperateAuthorityID for the cast to succeed. If an element's serialize
   * throws, finishedBy is never reached and the sequence stays open in the encoder.
   */
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while (e.hasMoreElements())
      ((com.huawei.network.intf.plat.OperateAuthorityID)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      com.huawei.network.intf.plat.OperateAuthorityID tmp = new com.huawei.network.intf.plat.OperateAuthorityID();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  /**
   * Each item's print call receives indent + 2, so nested structures indent two more spaces than
   * this list. The newline after the last item comes from the hasMoreElements check, not from a
   * trailing comma.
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
