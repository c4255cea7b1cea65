/*
 * Keeps an ordered Vector of TE link events and encodes it as a sequence-of holding each event in
 * list order. deserialize repeatedly creates a QAsnTELinkEvent, decodes into it and appends it
 * until the decoder's finishedBy reports true. print and toString render the list as an indented,
 * comma-separated block.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTELinkEventList  extends Vector implements FStruct
{

   public QAsnTELinkEventList()
   {
   }

   /**
    * Adds the same event objects, so changes to an event are seen through both lists. A
    * non-QAsnTELinkEvent element throws ClassCastException at the cast.
    */
   public QAsnTELinkEventList(QAsnTELinkEventList arg)
   {
      Enumeration e = arg.elements();
      while((e.hasMoreElements()))
      {
         this.addElement((QAsnTELinkEvent)(QAsnTELinkEvent)e.nextElement());
      }
   }

   public void serialize(Encoder enc) throws FStruException
   {
      // Events are encoded in Vector order, matching the order deserialize appends them.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();
      while((e.hasMoreElements()))
      {
         ((QAsnTELinkEvent)e.nextElement()).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // New events follow any already in the list, since existing elements are never removed here.
      while(( ! dec.finishedBy(seq_of_nr)))
      {
         QAsnTELinkEvent tmp = new QAsnTELinkEvent();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   /**
    * For two events at indent 0, this prints the header, two spaces and the first event, a comma
    * and newline, two spaces and the second event, a newline and '}'.
    */
   public void print(PrintStream os, int indent) 
   {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = this.elements();
      while((e.hasMoreElements()))
      {
         if((! nonePrinted))
         {
            os.println(',');
         }
         nonePrinted = false;
         for(int ii = 0;ii < (indent + 2);ii++)
         {
            os.print(' ');
         }
         ((QAsnTELinkEvent)e.nextElement()).print(os,(indent + 2));
         if((! e.hasMoreElements()))
         {
            os.println();
         }

      }

      for(int ii = 0;ii < indent;ii++) 
      {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) 
   {
      print(os,0);
   }

   /**
    * Renders print output into a byte buffer; closing the stream flushes it before conversion with
    * the platform default charset.
    */
   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream( baos );
      print(ps);
      ps.close();
      return baos.toString();
   }

}
