/*
 * Keeps an ordered list of QAsnCandidatePath entries in a raw Vector. It encodes the list as a
 * SEQUENCE OF, decodes it back, or prints it as text. Each element does its own encoding, decoding
 * and printing. Every element must be a QAsnCandidatePath, or the casts throw ClassCastException.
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

public class QAsnCandidatePathList
  extends Vector
  implements FStruct
{

public QAsnCandidatePathList() { };

/**
 * Adds arg's elements by reference, so both lists share the same QAsnCandidatePath objects.
 */
public QAsnCandidatePathList(QAsnCandidatePathList arg) {
  Enumeration e = arg.elements();
  while (e.hasMoreElements())
  {
    this.addElement((QAsnCandidatePath)e.nextElement());
  }
}

public void serialize (Encoder enc) 
  throws FStruException 
{
  int seq_of_nr = enc.serializeSequenceOf();

  Enumeration e = elements();
  while (e.hasMoreElements()) {
    ((QAsnCandidatePath)e.nextElement()).serialize(enc);
  }

  enc.finishedBy( seq_of_nr );
}

public void deserialize (Decoder dec) 
  throws FStruException 
{
  int seq_of_nr = dec.deserializeSequenceOf();

  // finishedBy returns true once the SEQUENCE OF is exhausted, so an empty encoding adds nothing.
  // Decoded entries are appended after any entries already in the list.
  while ( ! dec.finishedBy(seq_of_nr) ) {
    QAsnCandidatePath tmp = new QAsnCandidatePath();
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

    ((QAsnCandidatePath)e.nextElement()).print(os, indent + 2);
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
