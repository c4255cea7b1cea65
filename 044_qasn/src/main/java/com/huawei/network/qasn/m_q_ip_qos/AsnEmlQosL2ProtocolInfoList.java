/*
 * Keeps AsnEmlQosL2ProtocolInfo items in a Vector and encodes them as a sequence-of. serialize
 * writes each element in index order, and deserialize rebuilds them in that same order.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosL2ProtocolInfoList extends Vector implements FStruct {
  public AsnEmlQosL2ProtocolInfoList() {}
  
  /**
   * The new list holds the same element objects as arg, not copies, so a change to an element
   * through one list shows in the other.
   */
  public AsnEmlQosL2ProtocolInfoList(AsnEmlQosL2ProtocolInfoList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((AsnEmlQosL2ProtocolInfo)e.nextElement()); 
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((AsnEmlQosL2ProtocolInfo)e.nextElement()).serialize(enc); 
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Because finishedBy is polled before each read, an empty encoded list yields no elements. New
    // items are appended to whatever the list already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnEmlQosL2ProtocolInfo tmp = new AsnEmlQosL2ProtocolInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    } 
  }
  
  /**
   * Separators are printed before elements rather than after, so the last element is followed by a
   * newline instead of a comma. An empty list prints the header line and then "}".
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted)
        os.println(','); 
      nonePrinted = false;
      int i;
      for (i = 0; i < indent + 2; i++)
        os.print(' '); 
      ((AsnEmlQosL2ProtocolInfo)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println(); 
    } 
    int ii;
    for (ii = 0; ii < indent; ii++)
      os.print(' '); 
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
  
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
