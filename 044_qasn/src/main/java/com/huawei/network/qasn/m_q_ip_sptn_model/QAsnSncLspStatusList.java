/*
 * Keeps an ordered list of QAsnSncLspStatus records in a Vector and encodes it as a SEQUENCE OF,
 * with each element encoded by its own serialize in list order. deserialize reads elements until
 * the Decoder reports the end of the sequence. print writes the elements inside braces, separated
 * by commas.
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

public class QAsnSncLspStatusList extends Vector implements FStruct
{
   public QAsnSncLspStatusList()
   {
   }

   /**
    * Copies references only: the new list shares the same QAsnSncLspStatus objects with arg.
    */
   public QAsnSncLspStatusList(QAsnSncLspStatusList arg)
   {
      for (Enumeration e = arg.elements(); e.hasMoreElements();)
      {
         {
            this.addElement((QAsnSncLspStatus) e.nextElement());
         }
      }
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
      for (Enumeration e = this.elements(); e.hasMoreElements();)
      {
         {
            ((QAsnSncLspStatus) e.nextElement()).serialize(enc);
         }
      }
      enc.finishedBy(seq_of_nr);
   }

   /**
    * Appends decoded elements to any existing contents and stops once finishedBy returns true. An
    * empty encoded sequence adds nothing.
    */
   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      while (!dec.finishedBy(seq_of_nr))
      {
         {
            QAsnSncLspStatus tmp = new QAsnSncLspStatus();
            tmp.deserialize(dec);
            this.addElement(tmp);
         }
      }
   }

   /**
    * Separates elements with a comma and newline, and ends the last element with a newline. An
    * empty list prints the header, then indent spaces and '}'.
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
            ((QAsnSncLspStatus) e.nextElement()).print(os, indent + 2);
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
