/*
 * Holds an ordered, growable list of AsnEmlQosGroupQueueInfo entries and moves it through an
 * Encoder or Decoder as a sequence-of. serialize opens the sequence, has each element write
 * itself, then closes it with the handle the open call returned. deserialize reads elements until
 * finishedBy reports that handle done. print and toString render the list as indented text.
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

public class AsnEmlQosGroupQueueInfoList extends Vector implements FStruct {
  
  public AsnEmlQosGroupQueueInfoList() {
    super();
  }
  
  /**
   * Shallow copy: the new list holds the same element objects as arg, in the same order, so
   * changing an element through either list shows in both.
   */
  public AsnEmlQosGroupQueueInfoList(AsnEmlQosGroupQueueInfoList arg) {
    super();
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((AsnEmlQosGroupQueueInfo)((AsnEmlQosGroupQueueInfo)e.nextElement()));
    }
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      ((AsnEmlQosGroupQueueInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  /**
   * Appends to whatever the list already holds, since nothing clears it first.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      AsnEmlQosGroupQueueInfo tmp = new AsnEmlQosGroupQueueInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // The comma goes before every element but the first, and the newline only after the last.
      // With two elements at indent 0 you get the first at two spaces followed by ",", then the
      // second, then "}" at column 0.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      ((AsnEmlQosGroupQueueInfo)e.nextElement()).print(os,indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os,0);
  }
  
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
