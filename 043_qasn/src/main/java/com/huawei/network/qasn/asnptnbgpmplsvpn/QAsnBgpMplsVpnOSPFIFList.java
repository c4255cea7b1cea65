/*
 * Keeps an ordered Vector of interface entries and handles it as a sequence-of. serialize writes
 * every element in index order between the open and close calls. deserialize builds and appends a
 * new entry for each encoded element until the decoder reports the end. An empty list writes a
 * sequence-of with no elements.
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

public class QAsnBgpMplsVpnOSPFIFList extends Vector implements FStruct {
   public QAsnBgpMplsVpnOSPFIFList() {
   }

   public QAsnBgpMplsVpnOSPFIFList(QAsnBgpMplsVpnOSPFIFList arg) {
      for(Enumeration e = arg.elements(); e.hasMoreElements(); this.addElement((QAsnBgpMplsVpnOSPFIF)((QAsnBgpMplsVpnOSPFIF)e.nextElement()))) {
         ;
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();

      for(Enumeration e = this.elements(); e.hasMoreElements(); ((QAsnBgpMplsVpnOSPFIF)((QAsnBgpMplsVpnOSPFIF)e.nextElement())).serialize(enc)) {
         ;
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      while(!dec.finishedBy(seq_of_nr)) {
         // Each element gets a fresh entry with an empty nested record and null optionals, so a
         // field absent on the wire stays null.
         QAsnBgpMplsVpnOSPFIF tmp = new QAsnBgpMplsVpnOSPFIF();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   public void print(PrintStream os, int indent) {
      boolean none_printed = true;
      os.println("{ -- SEQUENCE OF --");

      Enumeration e;
      // none_printed turns false in the update clause after the first element, so a comma is
      // printed before every element except the first.
      for(e = this.elements(); e.hasMoreElements(); none_printed = false) {
         if (!none_printed) {
            os.println(',');
         }

         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((QAsnBgpMplsVpnOSPFIF)((QAsnBgpMplsVpnOSPFIF)e.nextElement())).print(os, indent + 2);
         // A newline ends the last element's line. For an empty list the output is just the header
         // line, the caller's indent and the closing brace.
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
