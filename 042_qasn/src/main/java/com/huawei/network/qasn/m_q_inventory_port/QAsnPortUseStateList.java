/*
 * An ordered list of port use states that encodes as one sequence-of, with each element written by
 * its own serialize in list order. It decodes by building and reading elements until the decoder
 * reports the sequence-of finished. Every element must be a QAsnPortUseState, since serialize and
 * print cast each one to that type and anything else fails with ClassCastException.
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

public class QAsnPortUseStateList
   extends Vector
   implements FStruct
{

   public QAsnPortUseStateList()
   {
      super();
   }

   public QAsnPortUseStateList(com.huawei.network.qasn.m_q_inventory_port.QAsnPortUseStateList arg)
   {
      // The same element references as arg are added, so both lists share their elements and a
      // change to one state shows in both.
      Enumeration e = arg.elements();
      while ( e.hasMoreElements() )
         addElement( (com.huawei.network.qasn.m_q_inventory_port.QAsnPortUseState)e.nextElement() );
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while ( e.hasMoreElements() )
         ( (com.huawei.network.qasn.m_q_inventory_port.QAsnPortUseState)e.nextElement() ).serialize(enc);
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Decoded elements are appended after any already held, and an empty sequence-of leaves the
      // list as it was.
      while ( !dec.finishedBy(seq_of_nr) )
      {
         com.huawei.network.qasn.m_q_inventory_port.QAsnPortUseState tmp = new com.huawei.network.qasn.m_q_inventory_port.QAsnPortUseState();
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
         // Each element except the last is followed by a comma, and the last gets a bare newline.
         // For example, two elements print as the header line, element one with a comma, element
         // two with a newline, then the closing brace.
         if (!nonePrinted)
            os.println(',');
         nonePrinted = false;
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         ( (com.huawei.network.qasn.m_q_inventory_port.QAsnPortUseState)e.nextElement() ).print(os, indent+2);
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
