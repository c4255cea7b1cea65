/*
 * Holds an ordered list of QAsnSdnStaticRoute elements and converts it to and from the
 * Encoder/Decoder form as a sequence-of. Elements are written in list order between
 * serializeSequenceOf and finishedBy. Decoding creates a fresh element for each entry until the
 * decoder reports the sequence finished. print nests each element's own output two spaces deeper.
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

public class QAsnSdnStaticRouteList extends Vector implements FStruct {

public QAsnSdnStaticRouteList() {
  super();
}

/**
 * The new list holds the same element objects as arg, so a change made to an element through one
 * list also shows through the other.
 */
public QAsnSdnStaticRouteList(QAsnSdnStaticRouteList arg) {
  super();
  Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      this.addElement((QAsnSdnStaticRoute)e.nextElement());
    }
}

public void serialize(Encoder enc) throws FStruException {
  int seq_of_nr;
  seq_of_nr=enc.serializeSequenceOf();
  for (Enumeration e = elements(); e.hasMoreElements();)
    ((QAsnSdnStaticRoute)e.nextElement()).serialize(enc);
  enc.finishedBy(seq_of_nr);
}
public void deserialize(Decoder dec) throws FStruException {
  int seq_of_nr;
  seq_of_nr=dec.deserializeSequenceOf();
  // Decoded entries are appended after any already in the list, so decode into an empty list to
  // get only the decoded ones.
  while (!dec.finishedBy(seq_of_nr)){
    QAsnSdnStaticRoute tmp = new QAsnSdnStaticRoute();
    tmp.deserialize(dec);
    this.addElement(tmp);
  }
}

public void print(PrintStream os, int indent) {
  int ii;
  boolean nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  for (Enumeration e = elements(); e.hasMoreElements();) {
    if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (ii=0;ii<indent+2;ii++)
          {os.print(' ');}
      ((QAsnSdnStaticRoute)e.nextElement()).print(os, indent+2);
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
