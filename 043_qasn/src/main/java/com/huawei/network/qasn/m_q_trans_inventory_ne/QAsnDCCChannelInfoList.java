/*
 * Holds an ordered list of QAsnDCCChannelInfo records and encodes it as a SEQUENCE OF through the
 * FStru Encoder and Decoder. Each element serializes itself in Vector order between the open and
 * close calls. On decoding, fresh elements are built and filled until the decoder signals the end
 * of the sequence. print and toString produce a braced, indented listing with one element per
 * block.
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

public class QAsnDCCChannelInfoList
   extends Vector
   implements FStruct
{

   /* Standard constructor */
   public QAsnDCCChannelInfoList() {}

   /* Copy constructor (shares the element objects) */
   public QAsnDCCChannelInfoList(QAsnDCCChannelInfoList arg) {
      // The cast rejects elements of any other type with ClassCastException; the records
      // themselves are shared, not duplicated.
      Enumeration e;
      for (e = arg.elements(); e.hasMoreElements(); ) {
         addElement((QAsnDCCChannelInfo) e.nextElement());
      }
   }

   /***********/
   /* Methods */
   /***********/

   public void serialize(Encoder enc) throws FStruException {
      // serializeSequenceOf returns a number that must reach finishedBy unchanged so the matching
      // sequence is closed.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e;
      for (e = elements(); e.hasMoreElements(); ) {
         ((QAsnDCCChannelInfo) e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }
   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy is tested before each element, so an empty encoded sequence adds nothing;
      // earlier contents of the list are kept.
      while (!dec.finishedBy(seq_of_nr)) {
         QAsnDCCChannelInfo tmp = new QAsnDCCChannelInfo();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }
   /* print() functions, the indent is the indentation level of where the */
   /* structured (SEQUENCE or CHOICE) types element is positioned.        */
   public void print(PrintStream os, int indent) {
      // With a single element at indent 2, the output is the header, four spaces and the element,
      // a newline, two spaces, then the closing brace, with no comma.
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e;
      for (e = elements(); e.hasMoreElements(); ) {
         if (!nonePrinted)
            os.println(',');
         nonePrinted = false;
         for (int i=0; i<indent+2; i++) os.print(' ');
         ((QAsnDCCChannelInfo) e.nextElement()).print(os, indent+2);
         if (!e.hasMoreElements()) os.println();
      }
      // When the list is empty, only the header line and the closing brace appear.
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
       // The stream is closed so its buffered output reaches baos before the string is built.
       ps.close();
       return baos.toString();
   }


}
