/*
 * Holds an ordered, growable list of QAsnTunnelModifyInfo records. It is encoded as a SEQUENCE OF,
 * with each element written and read by QAsnTunnelModifyInfo itself, and it prints as a bracketed,
 * comma-separated block.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelModifyInfoList extends Vector implements FStruct {
   public QAsnTunnelModifyInfoList() {
   }

   /**
    * Makes a shallow copy: the new list holds the same element objects as arg, so editing an
    * element shows in both lists. Any element that is not a QAsnTunnelModifyInfo throws
    * ClassCastException.
    */
   public QAsnTunnelModifyInfoList(QAsnTunnelModifyInfoList arg) {
      Enumeration e = arg.elements();

      while(e.hasMoreElements()) {
         this.addElement((QAsnTunnelModifyInfo)e.nextElement());
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();

      while(e.hasMoreElements()) {
         ((QAsnTunnelModifyInfo)e.nextElement()).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
   }

   /**
    * Appends decoded records to whatever the list already holds. It reads until finishedBy reports
    * the end of the sequence, so an empty encoded list adds nothing.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      while(!dec.finishedBy(seq_of_nr)) {
         QAsnTunnelModifyInfo tmp = new QAsnTunnelModifyInfo();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   /**
    * Elements are separated by ',' plus a newline, and only the last is followed by a bare
    * newline. An empty list prints the header line and then '}' right after the indent.
    */
   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = this.elements();

      while(e.hasMoreElements()) {
         if(!nonePrinted) {
            os.println(',');
         }

         nonePrinted = false;

         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((QAsnTunnelModifyInfo)e.nextElement()).print(os, indent + 2);
         if(!e.hasMoreElements()) {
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
