/*
 * Keeps an ordered list of QAsnSncLsp records in a Vector and encodes it as a SEQUENCE OF, with
 * each element encoded by its own serialize in list order. deserialize reads elements until the
 * Decoder reports the end of the sequence. print writes the elements inside braces, separated by
 * commas.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncLspList extends Vector implements FStruct
{
   public QAsnSncLspList()
   {
   }

   /**
    * Copies references only: the new list holds the same QAsnSncLsp objects as arg, so a change
    * made to an element through one list shows through the other.
    */
   public QAsnSncLspList(QAsnSncLspList arg)
   {
      for (Enumeration e = arg.elements(); e.hasMoreElements();)
      {
         {
            this.addElement((QAsnSncLsp) e.nextElement());
         }
      }
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
      for (Enumeration e = this.elements(); e.hasMoreElements();)
      {
         {
            ((QAsnSncLsp) e.nextElement()).serialize(enc);
         }
      }
      enc.finishedBy(seq_of_nr);
   }

   /**
    * Elements are appended to whatever the list already holds, so an empty encoded sequence leaves
    * the list unchanged. The loop ends once finishedBy returns true for this sequence.
    */
   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      while (!dec.finishedBy(seq_of_nr))
      {
         {
            QAsnSncLsp tmp = new QAsnSncLsp();
            tmp.deserialize(dec);
            this.addElement(tmp);
         }
      }
   }

   /**
    * Puts a comma and newline before every element except the first, and a newline after the last.
    * An empty list prints the header line followed directly by indent spaces and '}'.
    */
   public void print(final PrintStream os, final int indent)
   {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      for (Enumeration e = this.elements(); e.hasMoreElements();)
      {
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
            ((QAsnSncLsp) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
               os.println();
            }
         }
      }
      for (int ii = 0; ii < indent; ii++)
      {
         os.print(' ');
      }
      os.print('}');
   }

   public void print(final PrintStream os)
   {
      this.print(os, 0);
   }

   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
