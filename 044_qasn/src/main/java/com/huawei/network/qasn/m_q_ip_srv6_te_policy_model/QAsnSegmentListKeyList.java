/*
 * Keeps an ordered list of SegmentListKey entries in a raw Vector. It encodes the list as a
 * SEQUENCE OF, decodes it back, or prints it as text. Encoding walks the entries in vector order
 * and casts each one to SegmentListKey, so an element of any other type throws ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSegmentListKeyList
  extends Vector
  implements FStruct
{

public QAsnSegmentListKeyList() { };

/**
 * Copies references only, so the new list holds the same SegmentListKey objects as arg.
 */
public QAsnSegmentListKeyList(QAsnSegmentListKeyList arg) {
  Enumeration e = arg.elements();
  while (e.hasMoreElements())
  {
    this.addElement((SegmentListKey)e.nextElement());
  }
}

public void serialize (Encoder enc) 
  throws FStruException 
{
  int seq_of_nr = enc.serializeSequenceOf();

  Enumeration e = elements();
  while (e.hasMoreElements()) {
    ((SegmentListKey)e.nextElement()).serialize(enc);
  }

  enc.finishedBy( seq_of_nr );
}

public void deserialize (Decoder dec) 
  throws FStruException 
{
  int seq_of_nr = dec.deserializeSequenceOf();

  // The loop ends when finishedBy reports no more entries, so an empty SEQUENCE OF leaves the list
  // unchanged.
  while ( ! dec.finishedBy(seq_of_nr) ) {
    SegmentListKey tmp = new SegmentListKey();
    tmp.deserialize( dec );
    addElement(tmp);
  }
}


public void print(PrintStream os, int indent) {
  boolean nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  Enumeration e = this.elements();
  while (e.hasMoreElements())
  {
    if (!nonePrinted)
    {
      os.println(',');
    }

    nonePrinted = false;
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    ((SegmentListKey)e.nextElement()).print(os, indent + 2);
    // The newline after the last entry puts the closing brace on its own line, indented to the
    // caller's level.
    if (!e.hasMoreElements())
    {
      os.println();
    }
  }
  for (int ii = 0; ii < indent; ii++)
  {
    os.print(' ');
  }
  os.print('}');
}

public void print(PrintStream os) {
  this.print(os, 0);
}

public String toString() {
  ByteArrayOutputStream baos = new ByteArrayOutputStream();
  PrintStream ps = new PrintStream(baos);
  this.print(ps);
  ps.close();
  return(baos.toString());
}


}
