/*
 * Keeps an ordered list of QAsnDCCChannel records and converts it to and from a SEQUENCE OF with
 * the FStru Encoder and Decoder. serialize delegates each element in list order, and deserialize
 * keeps creating and decoding channels until the decoder says the sequence is done. print writes
 * the elements comma-separated inside braces and indents them two columns past the caller's level.
 * toString returns the same text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDCCChannelList
   extends Vector
   implements FStruct
{

   /* Standard constructor */
   public QAsnDCCChannelList() {}

   /* Copy constructor (shares the element objects) */
   public QAsnDCCChannelList(QAsnDCCChannelList arg) {
      // Elements are cast to QAsnDCCChannel one by one, so a list holding another type fails with
      // ClassCastException partway through.
      Enumeration e;
      for (e = arg.elements(); e.hasMoreElements(); ) {
         addElement((QAsnDCCChannel) e.nextElement());
      }
   }

   /***********/
   /* Methods */
   /***********/

   public void serialize(Encoder enc) throws FStruException {
      // The number from serializeSequenceOf identifies this sequence to finishedBy, keeping nested
      // channel sequences apart from it.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e;
      for (e = elements(); e.hasMoreElements(); ) {
         ((QAsnDCCChannel) e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }
   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // The loop stops only when the decoder reports the sequence finished; items decoded here are
      // added after any already in the list.
      while (!dec.finishedBy(seq_of_nr)) {
         QAsnDCCChannel tmp = new QAsnDCCChannel();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }
   /* print() functions, the indent is the indentation level of where the */
   /* structured (SEQUENCE or CHOICE) types element is positioned.        */
   public void print(PrintStream os, int indent) {
      // The flag suppresses the comma before the first element, and the hasMoreElements check ends
      // the last element with a bare newline.
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e;
      for (e = elements(); e.hasMoreElements(); ) {
         if (!nonePrinted)
            os.println(',');
         nonePrinted = false;
         for (int i=0; i<indent+2; i++) os.print(' ');
         ((QAsnDCCChannel) e.nextElement()).print(os, indent+2);
         if (!e.hasMoreElements()) os.println();
      }
      // An empty list prints just the header and the closing brace at the caller's indent.
      for (int i=0; i<indent; i++) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os) {
      print(os, 0);
   }

   @Override
   public String toString() {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream ps = new PrintStream(baos);
       print(ps);
       // close flushes buffered text into baos so the returned string is complete.
       ps.close();
       return baos.toString();
   }


}
