/*
 * Stores GroupAttr items in a raw Vector and maps them to and from an fstru SEQUENCE OF by
 * delegating each item to GroupAttr's own serialize, deserialize and print. Encoding, decoding and
 * printing all follow the vector's index order.
 */
package com.huawei.network.intf.plat;

public class GetUserAttrRspSeqOf2 extends java.util.Vector implements net.quarania.fstru.FStruct {
  public GetUserAttrRspSeqOf2() {}
  /**
   * The elements are shared with arg rather than cloned, so later edits to a GroupAttr affect both
   * lists; only adding or removing entries is independent.
   */
  public GetUserAttrRspSeqOf2(GetUserAttrRspSeqOf2 arg) {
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
  /**
   * The PrintStream is closed before the buffer is read so that all printed text has reached baos.
   * The bytes are then turned into a String using the platform default charset.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
