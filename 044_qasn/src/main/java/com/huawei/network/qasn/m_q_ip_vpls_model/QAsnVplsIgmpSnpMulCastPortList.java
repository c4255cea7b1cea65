/*
 * Keeps an ordered list of multicast port entries on top of Vector and encodes it as a SEQUENCE
 * OF, with each element written and read by its own serialize and deserialize in list order. print
 * and toString give the list as indented text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsIgmpSnpMulCastPortList
extends Vector
implements FStruct
{
   
   public QAsnVplsIgmpSnpMulCastPortList()
   {
      // nothing
   }
   
   /**
    * Adds arg's element objects themselves, not copies, so a change made through one list's
    * element shows in the other.
    */
   public QAsnVplsIgmpSnpMulCastPortList(QAsnVplsIgmpSnpMulCastPortList arg)
   {
      for (Enumeration e = arg.elements(); e.hasMoreElements();)
         addElement((QAsnVplsIgmpSnpMulCastPort)e.nextElement());
   }
   
   public void serialize(Encoder enc)
   throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
         for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnVplsIgmpSnpMulCastPort)e.nextElement()).serialize(enc);
      enc.finishedBy(seq_of_nr);

   }
   
   public void deserialize(Decoder dec)
   throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy here reports whether the SEQUENCE OF is used up; decoded entries are appended
      // to whatever the list already holds, since it is never cleared first.
      while (!dec.finishedBy(seq_of_nr))
      {
         QAsnVplsIgmpSnpMulCastPort tmp = new QAsnVplsIgmpSnpMulCastPort();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }
   
   public void print(PrintStream os, int indent)
   {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      for (Enumeration e = elements(); e.hasMoreElements();)
      {
         // A comma and newline go before every element but the first, and a newline after the
         // last; an empty list prints only the header line and the indented closing brace.
         if (!nonePrinted)
            os.println(',');
         nonePrinted = false;
         for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         ((QAsnVplsIgmpSnpMulCastPort)e.nextElement()).print(os, indent + 2);
         if(!e.hasMoreElements())
            os.println();
      }
      for(int ii = 0; ii < indent; ii++)
         os.print(' ');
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
