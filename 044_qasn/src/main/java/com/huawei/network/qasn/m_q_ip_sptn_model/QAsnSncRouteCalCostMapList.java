/*
 * Keeps an ordered, growable Vector of cost-map entries, encodes it as a sequence-of, and on
 * decoding reads entries one by one until the decoder reports the end; print separates entries
 * with commas.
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

public class QAsnSncRouteCalCostMapList
   extends Vector
   implements FStruct
{
   // Constructors
   public  QAsnSncRouteCalCostMapList ()
   {
   }

   public  QAsnSncRouteCalCostMapList (QAsnSncRouteCalCostMapList arg)
   {
      // Adds the same element objects, not copies, so a change to an entry shows in both lists;
      // any element that is not a cost-map entry throws ClassCastException.
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
      {
         addElement ((QAsnSncRouteCalCostMap) e.nextElement());
      }
   }

   // Methods

   public void serialize (Encoder enc)
         throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf ();
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
         ((QAsnSncRouteCalCostMap) e.nextElement()).serialize (enc);
      }

      enc.finishedBy (seq_of_nr);
   }

   public void deserialize (Decoder dec)
         throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf ();

      // Entries are appended after whatever the list already holds, and if finishedBy reports true
      // at once, no entries are added.
      while (!dec.finishedBy (seq_of_nr))
      {
         QAsnSncRouteCalCostMap tmp = new QAsnSncRouteCalCostMap(); 
         tmp.deserialize (dec);
         addElement(tmp);
      }
   }

   public void print (PrintStream os, int indent)
   {
      boolean nonePrinted = true;
      os.println ("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
         // A comma goes before every entry but the first and a newline only after the last, so an
         // empty list prints just the header and the closing brace.
         if (!nonePrinted)
            os.println (',');
         nonePrinted = false;
         for (int ii=0; ii<indent+2; ii++)
            os.print (' ');
            ((QAsnSncRouteCalCostMap) e.nextElement()).print (os, indent+2);
         if (!e.hasMoreElements())
            os.println ();
      }

      for (int ii=0; ii<indent; ii++)
         os.print (' ');
      os.print ('}');
   }

   public void print (PrintStream os)
   {
      this.print (os, 0);
   }

   public String toString ()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream ();
      PrintStream ps = new PrintStream (baos);
      this.print (ps);
      ps.close ();
      return baos.toString ();
   }

}
