/*
 * Holds an ordered Vector of QAsnETHTraillAttrChgInfo entries and encodes them as a SEQUENCE OF,
 * one element after another. Each element's own serialize, deserialize and print does the work, so
 * order in the Vector is order on the wire.
 */
package com.huawei.network.qasn.m_q_ethtrail_corba;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class QAsnETHTraillAttrChgInfoList extends Vector implements
      FStruct {
   public QAsnETHTraillAttrChgInfoList(){}
   

   /**
    * The new list reuses arg's element objects rather than copying them, so both lists see the
    * same entries and any edit to one.
    */
   public QAsnETHTraillAttrChgInfoList(final  QAsnETHTraillAttrChgInfoList arg) {
      QAsnETHTraillAttrChgInfo tmp = null;
      for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
         tmp = (QAsnETHTraillAttrChgInfo) e.nextElement();
         this.addElement(tmp);
      }
   }

   public void serialize(final Encoder enc) throws FStruException {

      final int seq_of_nr = enc.serializeSequenceOf();
      for (final Enumeration e = this.elements(); e.hasMoreElements();) {
         ((QAsnETHTraillAttrChgInfo) e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(final Decoder dec) throws FStruException {

      QAsnETHTraillAttrChgInfo tmp = null;
      final int seq_of_nr = dec.deserializeSequenceOf();
      // Elements are decoded until finishedBy reports the SEQUENCE OF consumed. Each new element
      // is added after any entries already in this list.
      while (!dec.finishedBy(seq_of_nr)) {
         tmp = new QAsnETHTraillAttrChgInfo();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }
   }

   /**
    * Elements are separated by a comma and newline, and the last one gets a plain newline. With no
    * elements, only the header and the closing brace appear.
    */
   public void print(final PrintStream os, final int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      for (final Enumeration e = this.elements(); e.hasMoreElements();) {
         if (!nonePrinted) {
            os.println(',');
         }
         nonePrinted = false;
         int ii;
         for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }
         ((QAsnETHTraillAttrChgInfo) e.nextElement()).print(os, indent + 2);
         if (!e.hasMoreElements()) {
            os.println();
         }
      }
      for (int ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }
      os.print('}');
   }

   public void print(final PrintStream os) {
      this.print(os, 0);
   }
   
   public String toString() {
      final ByteArrayOutputStream baos = new ByteArrayOutputStream();
      final PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }

}
