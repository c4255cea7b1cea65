/*
 * Keeps an ordered run of AsnEmlQosIpPrecInfo items in a Vector and encodes them as one
 * sequence-of, with each element encoding itself in list order.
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

public class AsnEmlQosIpPrecInfoList extends Vector implements FStruct {
  public AsnEmlQosIpPrecInfoList() {}
  
  /**
   * Copies the element references rather than the elements, so both lists share the same objects.
   * An element of any other type raises ClassCastException.
   */
  public AsnEmlQosIpPrecInfoList(AsnEmlQosIpPrecInfoList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((AsnEmlQosIpPrecInfo)e.nextElement()); 
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((AsnEmlQosIpPrecInfo)e.nextElement()).serialize(enc); 
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty sequence adds nothing. Decoded items
    // are appended after any the list already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnEmlQosIpPrecInfo tmp = new AsnEmlQosIpPrecInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    } 
  }
  
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    // A comma and newline go before every element except the first, and a plain newline follows
    // the last. Two elements at indent 0 give the header, "  {...},", "  {...}" and a closing "}".
    while (e.hasMoreElements()) {
      if (!nonePrinted)
        os.println(','); 
      nonePrinted = false;
      int i;
      for (i = 0; i < indent + 2; i++)
        os.print(' '); 
      ((AsnEmlQosIpPrecInfo)e.nextElement()).print(os, indent + 2);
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
