/*
 * Keeps a growable list of index records that encodes as a sequence-of. serialize writes each
 * element in list order between an opening marker and finishedBy, and deserialize reads elements
 * until the decoder reports the sequence-of finished. Elements are stored untyped and cast to the
 * index type, so any other object in the list throws ClassCastException during serialize or print.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnVBIndexList extends java.util.Vector implements FStruct
{

   public QAsnVBIndexList()
   {
   }

   public QAsnVBIndexList(QAsnVBIndexList arg)
   {
      // Adds the source's element objects themselves, so the two lists share elements and a change
      // to one element is seen through both.
      java.util.Enumeration e = arg.elements();
      while (e.hasMoreElements())
      {
         addElement(((QAsnVBIndex)e.nextElement()));
      }
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
      java.util.Enumeration e = elements();
      while (e.hasMoreElements())
      {
         ((QAsnVBIndex)e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy is checked before each element, so an empty sequence-of yields no elements;
      // decoded elements are appended after any already in the list.
      while (!dec.finishedBy(seq_of_nr))
      {
         QAsnVBIndex tmp = new QAsnVBIndex();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }

   public void print(java.io.PrintStream os, int indent)
   {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      java.util.Enumeration e = elements();
      while (e.hasMoreElements())
      {
         // Commas go only between elements: with two elements the output is the header, the first
         // element, a comma and newline, the second element, a newline, then the brace.
         if (!nonePrinted) { os.println(','); }
         nonePrinted = false;
         for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
         ((QAsnVBIndex)e.nextElement()).print(os, indent+2);
         // Only the last element gets a trailing newline; an empty list prints the header line and
         // then the brace directly.
         if (!e.hasMoreElements()) { os.println(); }
      }
      for(int ii=0; ii<indent; ii++) { os.print(' '); }
      os.print('}');
   }

   public void print(java.io.PrintStream os)
   {
      print(os, 0);
   }

}
