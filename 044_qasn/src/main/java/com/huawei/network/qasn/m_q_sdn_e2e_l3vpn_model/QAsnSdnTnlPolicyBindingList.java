/*
 * Holds an ordered list of QAsnSdnTnlPolicyBinding elements, the type QAsnSdnTnlPolicyAttr uses
 * for lstBindings, and converts it to and from the Encoder/Decoder as a sequence-of. Elements are
 * written in list order. Decoding appends one new binding per entry until finishedBy reports the
 * end of the sequence.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnTnlPolicyBindingList extends Vector implements FStruct {

public QAsnSdnTnlPolicyBindingList() {
  super();
}

/**
 * The new list holds the same binding objects as arg, so a change to a binding through either list
 * shows in both.
 */
public QAsnSdnTnlPolicyBindingList(QAsnSdnTnlPolicyBindingList arg) {
  super();
  Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      this.addElement((QAsnSdnTnlPolicyBinding)e.nextElement());
    }
}

public void serialize(Encoder enc) throws FStruException {
  int seq_of_nr;
  seq_of_nr=enc.serializeSequenceOf();
  for (Enumeration e = elements(); e.hasMoreElements();)
    ((QAsnSdnTnlPolicyBinding)e.nextElement()).serialize(enc);
  enc.finishedBy(seq_of_nr);
}
public void deserialize(Decoder dec) throws FStruException {
  int seq_of_nr;
  seq_of_nr=dec.deserializeSequenceOf();
  while (!dec.finishedBy(seq_of_nr)){
    QAsnSdnTnlPolicyBinding tmp = new QAsnSdnTnlPolicyBinding();
    tmp.deserialize(dec);
    this.addElement(tmp);
  }
}

public void print(PrintStream os, int indent) {
  int ii;
  boolean nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  // Every element after the first is preceded by a comma and a line break, and a newline follows
  // the last element. An empty list prints only the header line, the indent and "}".
  for (Enumeration e = elements(); e.hasMoreElements();) {
    if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (ii=0;ii<indent+2;ii++)
          {os.print(' ');}
      ((QAsnSdnTnlPolicyBinding)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
  }
  for (ii=0;ii<indent;ii++)
    {os.print(' ');}
  os.print('}');
}
public void print(PrintStream os) { print(os, 0); }
public String toString(){
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
}
}
