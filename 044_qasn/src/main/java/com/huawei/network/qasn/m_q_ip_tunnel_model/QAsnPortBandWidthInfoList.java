/*
 * Keeps QAsnPortBandWidthInfo elements in a Vector and encodes them as a sequence-of, handing each
 * element to its own serialize, deserialize and print. Decoding appends to the existing contents
 * instead of clearing them.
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


public class QAsnPortBandWidthInfoList
      extends Vector
      implements FStruct
   {

   public QAsnPortBandWidthInfoList()
      {
      super();
      }


   /**
    * Works as copy constructor; the elements themselves are shared.
    */
   public QAsnPortBandWidthInfoList(QAsnPortBandWidthInfoList arg)
      {
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
         addElement((QAsnPortBandWidthInfo) e.nextElement());
      }


   public void serialize(Encoder enc)
      throws FStruException
      {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements())
      	((QAsnPortBandWidthInfo) e.nextElement()).serialize(enc);
      enc.finishedBy(seq_of_nr);
      }


   public void deserialize(Decoder dec)
      throws FStruException
      {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Each pass builds a fresh element and lets it consume one nested sequence. The loop stops
      // when finishedBy reports the end of this sequence-of, which for an empty list happens at
      // once.
      while (dec.finishedBy(seq_of_nr) == false)
         {
         QAsnPortBandWidthInfo tmp = new QAsnPortBandWidthInfo();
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
         if (!nonePrinted)
            os.println(',');
         nonePrinted = false;
         for (int ii=0; ii<indent+2; ++ii) os.print(' ');
         ((QAsnPortBandWidthInfo) e.nextElement()).print(os, indent+2);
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
