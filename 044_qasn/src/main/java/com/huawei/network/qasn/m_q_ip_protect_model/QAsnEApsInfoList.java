/*
 * Keeps an ordered, growable list of QAsnEApsInfo records on top of Vector. It encodes them as a
 * sequence-of, each element through its own serialize, and deserialize appends elements until the
 * decoder reports the sequence finished. Elements are stored untyped, so any element that is not a
 * QAsnEApsInfo throws ClassCastException when copied, serialized or printed.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEApsInfoList extends Vector implements FStruct
{

   public QAsnEApsInfoList()
   {
   }

   /**
    * Copies references only: the new list holds the same QAsnEApsInfo objects as arg, so a change
    * to an element shows through both lists.
    */
   public QAsnEApsInfoList(QAsnEApsInfoList arg)
   {
      QAsnEApsInfo tmp;
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
      {
         tmp = (QAsnEApsInfo) e.nextElement();
         addElement(tmp);
      }
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seqOfNr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
         QAsnEApsInfo tmp = (QAsnEApsInfo) e.nextElement();
         tmp.serialize(enc);
      }
      enc.finishedBy(seqOfNr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seqOfNr = dec.deserializeSequenceOf();
      // finishedBy is checked before each element, so an empty sequence adds nothing. Decoded
      // elements are appended after any the list already holds.
      while (!dec.finishedBy(seqOfNr))
      {
         QAsnEApsInfo tmp = new QAsnEApsInfo();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }

   public void print(PrintStream os, int indent)
   {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
         // Commas go between elements, not after the last one, which gets a newline instead. An
         // empty list prints only the header line and the closing brace.
         if (!nonePrinted)
         {
            os.println(',');
         }
         nonePrinted = false;
         for (int ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         QAsnEApsInfo tmp = (QAsnEApsInfo) e.nextElement();
         tmp.print(os, indent + 2);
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
