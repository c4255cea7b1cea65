/*
 * Holds an ordered list of QAsnDCUserInfo records and encodes it as a SEQUENCE OF with the FStru
 * Encoder and Decoder. serialize has each record write itself in Vector order between
 * serializeSequenceOf and finishedBy. deserialize builds a new record for each encoded element
 * until the decoder reports the end. print lists the records inside braces at nested indentation,
 * and toString returns that listing as a string.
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

public class QAsnDCUserInfoList
   extends Vector
   implements FStruct
{

   /* Standard constructor */
   public QAsnDCUserInfoList() {}

   /* Copy constructor (shares the element objects) */
   public QAsnDCUserInfoList(QAsnDCUserInfoList arg) {
      // Records are cast to QAsnDCUserInfo and shared rather than copied, so their byte arrays are
      // the same objects in both lists.
      Enumeration e;
      for (e = arg.elements(); e.hasMoreElements(); ) {
         addElement((QAsnDCUserInfo) e.nextElement());
      }
   }

   /***********/
   /* Methods */
   /***********/

   public void serialize(Encoder enc) throws FStruException {
      // The sequence number links this open to the finishedBy below, separate from the sequences
      // each record opens.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e;
      for (e = elements(); e.hasMoreElements(); ) {
         ((QAsnDCUserInfo) e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }
   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Each pass first asks the decoder whether the sequence has ended, so zero encoded records
      // leave the list as it was; it is never cleared.
      while (!dec.finishedBy(seq_of_nr)) {
         QAsnDCUserInfo tmp = new QAsnDCUserInfo();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }
   /* print() functions, the indent is the indentation level of where the */
   /* structured (SEQUENCE or CHOICE) types element is positioned.        */
   public void print(PrintStream os, int indent) {
      // Elements after the first are preceded by a comma line; the last is followed by a newline
      // so the closing brace starts on its own line.
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e;
      for (e = elements(); e.hasMoreElements(); ) {
         if (!nonePrinted)
            os.println(',');
         nonePrinted = false;
         for (int i=0; i<indent+2; i++) os.print(' ');
         ((QAsnDCUserInfo) e.nextElement()).print(os, indent+2);
         if (!e.hasMoreElements()) os.println();
      }
      // For an empty list only the header line and this closing brace are printed.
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
       // Closing pushes buffered output into baos before toString reads it.
       ps.close();
       return baos.toString();
   }


}
