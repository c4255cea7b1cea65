/*
 * Holds an ordered list of QAsnCurrClockInfo elements and moves it to and from an FStru
 * Encoder/Decoder as a SEQUENCE OF, with a text dump for display. serialize writes each element in
 * Vector order between an opening serializeSequenceOf and a closing finishedBy. deserialize reads
 * elements until the decoder reports the sequence finished, appending each one to the list. print
 * renders the elements inside braces with nested indentation, and toString captures that output as
 * a string.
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

public class QAsnCurrClockInfoList
   extends Vector
   implements FStruct
{

   /* Standard constructor */
   public QAsnCurrClockInfoList() {}

   /* Copy constructor (shares the element objects) */
   public QAsnCurrClockInfoList(QAsnCurrClockInfoList arg) {
      // Each element is cast to QAsnCurrClockInfo, so a source list holding any other type throws
      // ClassCastException here.
      Enumeration e;
      for (e = arg.elements(); e.hasMoreElements(); ) {
         addElement((QAsnCurrClockInfo) e.nextElement());
      }
   }

   /***********/
   /* Methods */
   /***********/

   public void serialize(Encoder enc) throws FStruException {
      // The number returned by serializeSequenceOf is handed back to finishedBy, tying the close
      // to this open even when the element serializers open sequences of their own.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e;
      for (e = elements(); e.hasMoreElements(); ) {
         ((QAsnCurrClockInfo) e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }
   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // The decoder decides when the loop ends, not an element count; new elements go after any
      // already present, since the list is not cleared first.
      while (!dec.finishedBy(seq_of_nr)) {
         QAsnCurrClockInfo tmp = new QAsnCurrClockInfo();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }
   /* print() functions, the indent is the indentation level of where the */
   /* structured (SEQUENCE or CHOICE) types element is positioned.        */
   public void print(PrintStream os, int indent) {
      // nonePrinted puts a comma line between elements but never before the first; two elements at
      // indent 0 print the header, two spaces and element one, a comma line, two spaces and
      // element two, a newline, then the closing brace.
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e;
      for (e = elements(); e.hasMoreElements(); ) {
         if (!nonePrinted)
            os.println(',');
         nonePrinted = false;
         for (int i=0; i<indent+2; i++) os.print(' ');
         ((QAsnCurrClockInfo) e.nextElement()).print(os, indent+2);
         if (!e.hasMoreElements()) os.println();
      }
      // An empty list skips the loop and prints only the header line followed by the closing
      // brace.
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
       // Closing flushes the PrintStream into the buffer before it is read; baos.toString then
       // decodes the bytes with the platform default charset.
       ps.close();
       return baos.toString();
   }


}
