/*
 * An ordered list of power ports, encoded as one sequence-of in which each element serializes
 * itself in list order. On decoding it creates and reads a new port per element until the decoder
 * reports the end of the sequence-of. serialize and print cast every element to QAsnPowerPort, so
 * only that type may be stored.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPowerPortList
   extends Vector
   implements FStruct
{

   public QAsnPowerPortList()
   {
      super();
   }

   public QAsnPowerPortList(com.huawei.network.qasn.m_q_inventory_port.QAsnPowerPortList arg)
   {
      // Only references are copied, so this list and arg hold the same port objects.
      Enumeration e = arg.elements();
      while ( e.hasMoreElements() )
         addElement( (com.huawei.network.qasn.m_q_inventory_port.QAsnPowerPort)e.nextElement() );
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while ( e.hasMoreElements() )
         ( (com.huawei.network.qasn.m_q_inventory_port.QAsnPowerPort)e.nextElement() ).serialize(enc);
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // New ports go after any existing elements. An encoded list with no elements adds nothing.
      while ( !dec.finishedBy(seq_of_nr) )
      {
         com.huawei.network.qasn.m_q_inventory_port.QAsnPowerPort tmp = new com.huawei.network.qasn.m_q_inventory_port.QAsnPowerPort();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }

   public void print(PrintStream os, int indent)
   {
      int ii;
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while ( e.hasMoreElements() )
      {
         // Commas separate elements, and the last one ends with a newline instead. With indent 2,
         // each element line starts with four spaces and the closing brace with two.
         if (!nonePrinted)
            os.println(',');
         nonePrinted = false;
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         ( (com.huawei.network.qasn.m_q_inventory_port.QAsnPowerPort)e.nextElement() ).print(os, indent+2);
         if ( !e.hasMoreElements() )
            os.println();
      }
      for (ii=0; ii<indent; ii++)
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
