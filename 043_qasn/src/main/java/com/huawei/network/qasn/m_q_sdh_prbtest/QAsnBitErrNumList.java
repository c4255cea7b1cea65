/*
 * Holds a variable-length list of error-count records in a raw Vector and encodes it as a
 * sequence-of, each element written by its own serialize in list order. Decoding appends one new
 * element per encoded entry until the decoder reports the sequence finished.
 */
package com.huawei.network.qasn.m_q_sdh_prbtest;

import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBitErrNumList extends java.util.Vector implements FStruct
{
   public QAsnBitErrNumList()
   {
   }

   // Copies the element references of another list
   public QAsnBitErrNumList(QAsnBitErrNumList arg)
   {
      Enumeration e = arg.elements();
      while (e.hasMoreElements()) addElement((QAsnBitErrNum)((QAsnBitErrNum)e.nextElement()));
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int    seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements()) {
         ((QAsnBitErrNum)((QAsnBitErrNum)e.nextElement())).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int    seq_of_nr = dec.deserializeSequenceOf();
      // Existing elements are not cleared first, so decoding into a non-empty list appends after
      // them.
      while (!dec.finishedBy(seq_of_nr)) {
         QAsnBitErrNum tmp = new QAsnBitErrNum();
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
         // The comma goes before every element except the first, and the newline only after the
         // last; two elements at indent 0 print the header line, then "  {...}," then "  {...}"
         // and a newline, then "}". An empty list prints only the header and the closing brace.
         if (!nonePrinted) os.println(',');
         nonePrinted = false;
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         ((QAsnBitErrNum)((QAsnBitErrNum)e.nextElement())).print(os, indent+2);
         if (!e.hasMoreElements()) os.println();
      }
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
