/*
 * Holds a variable-length list of QAsnBitTestResult elements in a raw Vector and encodes it as a
 * sequence-of whose entries are each element's own serialize output in list order. Decoding builds
 * and appends one new element per encoded entry until the decoder reports the sequence finished.
 */
package com.huawei.network.qasn.m_q_sdh_prbtest;

import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBitTestResultList extends java.util.Vector implements FStruct
{
   public QAsnBitTestResultList()
   {
   }

   // Copies the element references of another list
   public QAsnBitTestResultList(QAsnBitTestResultList arg)
   {
      Enumeration e = arg.elements();
      while (e.hasMoreElements()) addElement((QAsnBitTestResult)((QAsnBitTestResult)e.nextElement()));
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int    seq_of_nr = enc.serializeSequenceOf();
      // Every stored element must be a QAsnBitTestResult; any other object put in through the
      // Vector methods makes the cast below throw ClassCastException.
      Enumeration e = elements();
      while (e.hasMoreElements()) {
         ((QAsnBitTestResult)((QAsnBitTestResult)e.nextElement())).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      // The list is not cleared first, so decoding into a non-empty list appends after the
      // existing elements.
      int    seq_of_nr = dec.deserializeSequenceOf();
      while (!dec.finishedBy(seq_of_nr)) {
         QAsnBitTestResult tmp = new QAsnBitTestResult();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }

   public void print(PrintStream os, int indent)
   {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while (e.hasMoreElements()) {
         if (!nonePrinted) os.println(',');
         nonePrinted = false;
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         ((QAsnBitTestResult)((QAsnBitTestResult)e.nextElement())).print(os, indent+2);
         if (!e.hasMoreElements()) os.println();
      }
      // The closing brace is printed without a newline so the caller can follow it with a comma or
      // a line end.
      for (int ii=0; ii<indent; ii++) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os)
   {
      print(os, 0);
   }

   public String toString()
   {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
