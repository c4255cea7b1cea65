/*
 * Keeps QAsnPortQos elements in a Vector, encodes them as one sequence-of with each element
 * written as its own sequence, and prints them as a comma-separated block. deserialize adds
 * decoded elements after any already present.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Sequence Of class implementation.
 */


public class QAsnPortQosList
      extends Vector
      implements FStruct
   {

   public QAsnPortQosList()
      {
      super();
      }


   /**
    * Works as copy constructor; the elements themselves are shared.
    */
   public QAsnPortQosList(QAsnPortQosList arg)
      {
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
         addElement((QAsnPortQos) e.nextElement());
      }


   public void serialize(Encoder enc)
      throws FStruException
      {
      // The number returned here identifies this sequence-of and is passed back to finishedBy once
      // every element has been written; elements are written in Vector index order.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements())
      	((QAsnPortQos) e.nextElement()).serialize(enc);
      enc.finishedBy(seq_of_nr);
      }


   public void deserialize(Decoder dec)
      throws FStruException
      {
      int seq_of_nr = dec.deserializeSequenceOf();
      // A new QAsnPortQos is decoded on each pass until finishedBy reports the end, so three
      // encoded elements yield three appended entries in their encoded order.
      while (dec.finishedBy(seq_of_nr) == false)
         {
         QAsnPortQos tmp = new QAsnPortQos();
         tmp.deserialize(dec);
         addElement(tmp);
         }
      }


   public void print(PrintStream os, int indent)
      {
      // Sequence Of
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while (e.hasMoreElements())
         {
         // A comma ends every element line except the last, which gets a plain newline; an empty
         // list prints the header followed directly by '}'.
         if (!nonePrinted)
            os.println(',');
         nonePrinted = false;
         for (int ii=0; ii<indent+2; ++ii) os.print(' ');
         ((QAsnPortQos) e.nextElement()).print(os, indent+2);
         if (!e.hasMoreElements())
            os.println();
         }
      for (int ii=0; ii<indent; ++ii) os.print(' ');
      os.print('}');
      }


   public void print(PrintStream os)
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
