/*
 * Holds an ordered list of QAsnSplicePlanResult elements and encodes it as a SEQUENCE OF inside
 * one framing marker. Because the class extends raw Vector, each element is cast to
 * QAsnSplicePlanResult when it is serialized or printed. A foreign element therefore throws a
 * ClassCastException there.
 */
package com.huawei.network.qasn.m_q_ip_circuitcut_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSplicePlanResultList extends Vector implements FStruct {
   public QAsnSplicePlanResultList() {}

   /**
    * The new list holds the same element references as arg; the results themselves are not copied.
    */
   public QAsnSplicePlanResultList(QAsnSplicePlanResultList arg) {
      Enumeration e = arg.elements();
      while (e.hasMoreElements()) {
         this.addElement((QAsnSplicePlanResult)e.nextElement());
      }
   }

   public void serialize(Encoder enc) throws FStruException{
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();
      while (e.hasMoreElements()) {
         ((QAsnSplicePlanResult)e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException{
      int seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy is used here as the loop test. Each element is decoded into a new result and
      // appended in wire order until the marker reports the end. If no elements are present, the
      // list stays empty.
      while (!dec.finishedBy(seq_of_nr)) {
         QAsnSplicePlanResult tmp = new QAsnSplicePlanResult();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }
   }

   /**
    * The nonePrinted flag puts a comma and newline only between elements, and a newline follows
    * only the final one. An empty list prints the header line and then "}" at indent spaces, with
    * no trailing newline.
    */
   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = this.elements();
      while (e.hasMoreElements()) {
         if (!nonePrinted) { os.println(','); }
         nonePrinted = false;
         for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
         ((QAsnSplicePlanResult)e.nextElement()).print(os, indent+2);
         if (!e.hasMoreElements()) { os.println(); }
      }
      for(int ii = 0; ii < indent; ++ii) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os) {
      print(os, 0);
   }

   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
