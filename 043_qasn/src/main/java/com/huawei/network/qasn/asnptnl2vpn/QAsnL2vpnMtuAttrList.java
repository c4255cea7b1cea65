/*
 * Keeps an ordered, growable list of QAsnL2vpnMtuAttr records on Vector and encodes it as a
 * SEQUENCE OF. Each element writes itself through its own serialize. deserialize builds one new
 * record per encoded element and appends it, so the list order matches the wire order.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL2vpnMtuAttrList extends Vector implements FStruct {
  public QAsnL2vpnMtuAttrList() {}

  /**
   * Only the list is new: its elements are the same objects as in arg, so editing one shows in
   * both lists.
   */
  public QAsnL2vpnMtuAttrList(final QAsnL2vpnMtuAttrList arg) {
    final Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnL2vpnMtuAttr)e.nextElement());
    }
  }

  public void serialize(final Encoder enc) throws FStruException
  {
    final int seq_of_nr = enc.serializeSequenceOf();

    final Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnL2vpnMtuAttr)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException
  {
    final int seq_of_nr = dec.deserializeSequenceOf();
    // The loop runs until finishedBy reports the end of this sequence. Existing elements are kept,
    // so decoding into a non-empty list appends to them.
    while (!dec.finishedBy(seq_of_nr)) {
      final QAsnL2vpnMtuAttr tmp = new QAsnL2vpnMtuAttr();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(final PrintStream os,final int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    final Enumeration e = elements();
    while (e.hasMoreElements()) {
      // A comma ends every element but the last, which gets a newline instead. An empty list
      // prints only the header line and the closing brace.
      if (!nonePrinted) { os.println(','); }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
      ((QAsnL2vpnMtuAttr)e.nextElement()).print(os,indent+2);
      if (!e.hasMoreElements()) { os.println(); }
    }
    for (int ii = 0; ii < indent; ++ii) { os.print(' '); }
    os.print('}');
  }

  public void print(final PrintStream os) { print(os,0); }

  public String toString() {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
