/*
 * Holds an ordered list of QAsnSeviceSplicePlan elements and encodes it as a SEQUENCE OF, with one
 * element after another inside a single framing marker. The class extends raw Vector, so elements
 * are cast on each use. Adding an element of any other type leads to a ClassCastException in
 * serialize or print.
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

public class QAsnSeviceSplicePlanList extends Vector implements FStruct {
   public QAsnSeviceSplicePlanList() {}

   /**
    * The constructor adds the same element references as arg, so both lists share the plan
    * objects.
    */
   public QAsnSeviceSplicePlanList(QAsnSeviceSplicePlanList arg) {
      Enumeration e = arg.elements();
      while (e.hasMoreElements()) {
         this.addElement((QAsnSeviceSplicePlan)e.nextElement());
      }
   }

   public void serialize(Encoder enc) throws FStruException{
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();
      while (e.hasMoreElements()) {
         ((QAsnSeviceSplicePlan)e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException{
      int seq_of_nr = dec.deserializeSequenceOf();
      // Decoding runs until finishedBy reports that the sequence-of is complete. Each pass decodes
      // one new plan and appends it, so wire order is kept. An empty encoding gives an empty list.
      while (!dec.finishedBy(seq_of_nr)) {
         QAsnSeviceSplicePlan tmp = new QAsnSeviceSplicePlan();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }
   }

   /**
    * A comma and newline go between elements, and only a newline follows the last one. An empty
    * list prints just the header line and "}". For two elements at indent 0, the output is the
    * header, "  {…},", "  {…}", then "}".
    */
   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = this.elements();
      while (e.hasMoreElements()) {
         if (!nonePrinted) { os.println(','); }
         nonePrinted = false;
         for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
         ((QAsnSeviceSplicePlan)e.nextElement()).print(os, indent+2);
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
