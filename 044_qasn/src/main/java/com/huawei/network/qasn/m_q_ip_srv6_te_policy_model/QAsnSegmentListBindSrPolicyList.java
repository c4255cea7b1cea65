/*
 * Keeps an ordered list of QAsnSegmentListBindSrPolicy entries in a raw Vector. It converts the
 * list to and from an encoded SEQUENCE OF, or to indented text. Each entry does its own encoding,
 * decoding and printing, in vector order.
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

public class QAsnSegmentListBindSrPolicyList
  extends Vector
  implements FStruct
{

public QAsnSegmentListBindSrPolicyList() { };

/**
 * Shares arg's entries rather than copying them, so a change to an entry shows in both lists.
 */
public QAsnSegmentListBindSrPolicyList(QAsnSegmentListBindSrPolicyList arg) {
  Enumeration e = arg.elements();
  while (e.hasMoreElements())
  {
    this.addElement((QAsnSegmentListBindSrPolicy)e.nextElement());
  }
}

public void serialize (Encoder enc) 
  throws FStruException 
{
  int seq_of_nr = enc.serializeSequenceOf();

  Enumeration e = elements();
  while (e.hasMoreElements()) {
    ((QAsnSegmentListBindSrPolicy)e.nextElement()).serialize(enc);
  }

  enc.finishedBy( seq_of_nr );
}

public void deserialize (Decoder dec) 
  throws FStruException 
{
  int seq_of_nr = dec.deserializeSequenceOf();

  // Keeps decoding entries until finishedBy reports the end of the SEQUENCE OF, appending each
  // entry after any already held.
  while ( ! dec.finishedBy(seq_of_nr) ) {
    QAsnSegmentListBindSrPolicy tmp = new QAsnSegmentListBindSrPolicy();
    tmp.deserialize( dec );
    addElement(tmp);
  }
}


public void print(PrintStream os, int indent) {
  boolean nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  Enumeration e = this.elements();
  // Entries are separated by a comma and a newline, and the last entry is followed by a bare
  // newline. An empty list prints only the header and the closing brace.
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

    ((QAsnSegmentListBindSrPolicy)e.nextElement()).print(os, indent + 2);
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
