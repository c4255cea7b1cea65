/*
 * Keeps an ordered Vector of TE link AVC events and encodes it as a sequence-of holding each event
 * in list order. deserialize builds and decodes new events until the decoder's finishedBy reports
 * true, appending each event to the list. print writes the events comma-separated, each indented
 * two spaces past the list.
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

public class QAsnTELinkAVCEventList  extends Vector implements FStruct
{

   public QAsnTELinkAVCEventList()
   {
   }

   /**
    * The new list holds the same event objects as arg rather than copies. Each element must be a
    * QAsnTELinkAVCEvent, or the cast throws ClassCastException.
    */
   public QAsnTELinkAVCEventList(QAsnTELinkAVCEventList arg)
   {
      Enumeration e = arg.elements();
      while((e.hasMoreElements()))
      {
         this.addElement((QAsnTELinkAVCEvent)(QAsnTELinkAVCEvent)e.nextElement());
      }
   }

   public void serialize(Encoder enc) throws FStruException
   {
      // The handle from serializeSequenceOf closes the sequence-of only after every event has been
      // written.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();
      while((e.hasMoreElements()))
      {
         ((QAsnTELinkAVCEvent)e.nextElement()).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Decoded events are appended after any already present; the list is not cleared first.
      while(( ! dec.finishedBy(seq_of_nr)))
      {
         QAsnTELinkAVCEvent tmp = new QAsnTELinkAVCEvent();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   /**
    * For one event at indent 4, this prints the header, six spaces and the event, a newline, then
    * four spaces and '}'. An empty list prints only the header and the indented brace.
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
         ((QAsnTELinkAVCEvent)e.nextElement()).print(os,(indent + 2));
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
    * Closing the PrintStream flushes it before the buffered bytes become a String in the platform
    * default charset.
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
