/*
 * Keeps a growable list of service entries and encodes them through fstru as a sequence-of, one
 * nested sequence per element in list order. Decoding appends entries until the decoder reports
 * the end.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

public class AsnEmlAtmServiceList extends java.util.Vector implements net.quarania.fstru.FStruct {

  public AsnEmlAtmServiceList() {
  }

  /**
   * Shares the element objects with arg rather than copying them; any element that is not a
   * service entry throws ClassCastException.
   */
  public AsnEmlAtmServiceList(AsnEmlAtmServiceList arg) {
  java.util.Enumeration e = arg.elements();
  while(e.hasMoreElements())
      (this).addElement((AsnEmlAtmPVCService)e.nextElement());
  }

  public void serialize(net.quarania.fstru.Encoder enc)
  throws net.quarania.fstru.FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
	while(e.hasMoreElements())
      ((AsnEmlAtmPVCService)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
  throws net.quarania.fstru.FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy doubles as the loop test; entries are appended after any already held, so an
    // empty sequence-of adds nothing.
    while(!dec.finishedBy(seq_of_nr)) {
      AsnEmlAtmPVCService tmp = new AsnEmlAtmPVCService();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Entries are separated by a comma and newline, and a newline follows the last; an empty list
   * prints only the header and the closing brace.
   */
  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = (elements());
    while(e.hasMoreElements()) {
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
      for (int ii=0; ii < indent+2; ii++) os.print(' ');
      ( (AsnEmlAtmPVCService)(e.nextElement()) ).print(os, indent+2);
    if (!e.hasMoreElements())  os.println();
    }
    for (int ii=0; ii < indent; ii++) os.print(' ');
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
