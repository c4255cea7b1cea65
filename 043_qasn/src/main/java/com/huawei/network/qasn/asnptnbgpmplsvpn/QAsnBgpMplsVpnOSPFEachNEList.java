/*
 * A growable list of QAsnBgpMplsVpnOSPFEachNE records that encodes as a sequence-of, writing each
 * element in list order. It decodes elements one at a time until the decoder reports the sequence
 * finished. print lists the elements between braces, separated by commas.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnOSPFEachNEList extends Vector implements FStruct {
   public QAsnBgpMplsVpnOSPFEachNEList() {
   }

   public QAsnBgpMplsVpnOSPFEachNEList(QAsnBgpMplsVpnOSPFEachNEList arg) {
      // The loop body is empty because the update clause does the work. The new list holds the
      // same element objects as arg, so an edit to an element is seen through both lists.
      for(Enumeration e = arg.elements(); e.hasMoreElements(); this.addElement((QAsnBgpMplsVpnOSPFEachNE)((QAsnBgpMplsVpnOSPFEachNE)e.nextElement()))) {
         ;
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();

      // Each element is cast and serialized in the update clause; an element of any other type
      // would throw ClassCastException here.
      for(Enumeration e = this.elements(); e.hasMoreElements(); ((QAsnBgpMplsVpnOSPFEachNE)((QAsnBgpMplsVpnOSPFEachNE)e.nextElement())).serialize(enc)) {
         ;
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // New elements are appended after any already in the list, since nothing clears it first.
      while(!dec.finishedBy(seq_of_nr)) {
         QAsnBgpMplsVpnOSPFEachNE tmp = new QAsnBgpMplsVpnOSPFEachNE();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   public void print(PrintStream os, int indent) {
      boolean none_printed = true;
      os.println("{ -- SEQUENCE OF --");

      Enumeration e;
      for(e = this.elements(); e.hasMoreElements(); none_printed = false) {
         if (!none_printed) {
            os.println(',');
         }

         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((QAsnBgpMplsVpnOSPFEachNE)((QAsnBgpMplsVpnOSPFEachNE)e.nextElement())).print(os, indent + 2);
         if (!e.hasMoreElements()) {
            os.println();
         }
      }

      for(int ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
