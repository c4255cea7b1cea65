/*
 * Holds an ordered list of AsnDiagLSPTraceConfInfo entries as a Vector and moves it through the
 * FStruct encoder, decoder and text printer. serialize opens a sequence-of, has each element
 * serialize itself in list order, then closes the sequence with the handle the opening call
 * returned. deserialize mirrors that, building and appending elements until the decoder reports
 * the end of the same sequence.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDiagLSPTraceConfInfoList extends Vector implements FStruct {
 public AsnDiagLSPTraceConfInfoList()  {
 }
 /**
  * Shallow copy: the new list holds the same element objects as arg, not copies of them.
  */
 public AsnDiagLSPTraceConfInfoList(AsnDiagLSPTraceConfInfoList arg)  {
  Enumeration e = arg.elements();
  while (e.hasMoreElements())
  addElement((AsnDiagLSPTraceConfInfo)((AsnDiagLSPTraceConfInfo)e.nextElement()));

 }
 public void serialize (Encoder enc)
   throws FStruException
 {
  int seq_of_nr = enc.serializeSequenceOf();
  Enumeration e = elements();
  while (e.hasMoreElements())
   ((AsnDiagLSPTraceConfInfo)e.nextElement()).serialize(enc);

  enc.finishedBy(seq_of_nr);

 }


 public void deserialize (Decoder dec)
   throws FStruException
 {
  // Decoded elements are appended after any already in the list; nothing is cleared first.
  int seq_of_nr = dec.deserializeSequenceOf();
  while (!dec.finishedBy(seq_of_nr))
  {
   AsnDiagLSPTraceConfInfo tmp = new AsnDiagLSPTraceConfInfo();
   tmp.deserialize(dec);
   addElement(tmp);
  }

 }


 /**
  * For two elements at indent 0 the output is the header line, then two spaces and the first
  * element, then a comma and line break, two spaces and the second element, a newline and '}'. An
  * empty list prints just the header line and '}'.
  */
 public void print(PrintStream os, int indent)
 {
  boolean nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  Enumeration e = elements();
  while (e.hasMoreElements())
  {
    if (!nonePrinted) os.println (',');
    nonePrinted = false;
    for(int ii=0;ii<indent+2;ii++) os.print(' ');
    ((AsnDiagLSPTraceConfInfo)e.nextElement()).print(os, indent +2);
    if (!e.hasMoreElements()) os.println();
  }
  for(int ii=0;ii<indent;ii++) os.print(' ');
  os.print('}');
 }

 public void print(PrintStream os)
 {
  print(os, 0);
 }

 public String toString()
 {
  ByteArrayOutputStream baos = new ByteArrayOutputStream();
  PrintStream ps = new PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
 }
}
