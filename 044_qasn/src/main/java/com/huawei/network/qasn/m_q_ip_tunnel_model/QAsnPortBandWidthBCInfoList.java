/*
 * Stores QAsnPortBandWidthBCInfo elements in a Vector and encodes them as a sequence-of, with each
 * element writing its own sequence inside it. deserialize appends to whatever the list already
 * holds, so a reused list keeps its old entries ahead of the decoded ones.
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


public class QAsnPortBandWidthBCInfoList
      extends Vector
      implements FStruct
   {

   public QAsnPortBandWidthBCInfoList()
      {
      super();
      }


   /**
    * Works as copy constructor; the elements themselves are shared.
    */
   public QAsnPortBandWidthBCInfoList(QAsnPortBandWidthBCInfoList arg)
      {
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
         addElement((QAsnPortBandWidthBCInfo) e.nextElement());
      }


   public void serialize(Encoder enc)
      throws FStruException
      {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements())
      	((QAsnPortBandWidthBCInfo) e.nextElement()).serialize(enc);
      enc.finishedBy(seq_of_nr);
      }


   public void deserialize(Decoder dec)
      throws FStruException
      {
      int seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy is the loop test here: elements are decoded until it reports that the
      // sequence-of is done, so an empty encoded list adds nothing.
      while (dec.finishedBy(seq_of_nr) == false)
         {
         QAsnPortBandWidthBCInfo tmp = new QAsnPortBandWidthBCInfo();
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
         // A comma goes before every element but the first, and only the last element gets a
         // newline. Two elements print as the header, '  {...},', '  {...}' and '}' at the base
         // indent, while an empty list prints the header and then '}'.
         if (!nonePrinted)
            os.println(',');
         nonePrinted = false;
         for (int ii=0; ii<indent+2; ++ii) os.print(' ');
         ((QAsnPortBandWidthBCInfo) e.nextElement()).print(os, indent+2);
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
