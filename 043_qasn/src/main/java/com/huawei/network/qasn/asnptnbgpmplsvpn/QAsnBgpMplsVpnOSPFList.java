/*
 * Holds the OSPF entries of one message as an ordered Vector and carries them through encode,
 * decode and the text dump in index order. Each element's work is delegated to its own serialize,
 * deserialize or print.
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

public class QAsnBgpMplsVpnOSPFList extends Vector implements FStruct {
   public QAsnBgpMplsVpnOSPFList() {
   }

   public QAsnBgpMplsVpnOSPFList(QAsnBgpMplsVpnOSPFList arg) {
      // The copy is shallow per element: the new list refers to the same entry objects as arg.
      for(Enumeration e = arg.elements(); e.hasMoreElements(); this.addElement((QAsnBgpMplsVpnOSPF)((QAsnBgpMplsVpnOSPF)e.nextElement()))) {
         ;
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();

      for(Enumeration e = this.elements(); e.hasMoreElements(); ((QAsnBgpMplsVpnOSPF)((QAsnBgpMplsVpnOSPF)e.nextElement())).serialize(enc)) {
         ;
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // Decoding appends, so a list reused across calls keeps its old entries ahead of the new
      // ones.
      while(!dec.finishedBy(seq_of_nr)) {
         QAsnBgpMplsVpnOSPF tmp = new QAsnBgpMplsVpnOSPF();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   public void print(PrintStream os, int indent) {
      boolean none_printed = true;
      os.println("{ -- SEQUENCE OF --");

      Enumeration e;
      // With two entries at indent 0, the output is the header line, then two spaces, the first
      // entry and a comma, then two spaces, the second entry and a newline, then the closing
      // brace.
      for(e = this.elements(); e.hasMoreElements(); none_printed = false) {
         if (!none_printed) {
            os.println(',');
         }

         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((QAsnBgpMplsVpnOSPF)((QAsnBgpMplsVpnOSPF)e.nextElement())).print(os, indent + 2);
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

   /**
    * toString buffers the indent-0 dump in memory and returns it as a string.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
