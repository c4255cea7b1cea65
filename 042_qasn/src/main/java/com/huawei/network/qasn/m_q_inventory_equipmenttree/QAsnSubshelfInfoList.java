/*
 * Holds an ordered list of QAsnSubshelfInfo records on top of a raw Vector, and writes or reads
 * the records as one sequence-of. serialize writes the elements in Vector order. deserialize
 * appends the decoded records to the elements already present and does not clear them first. print
 * and toString render each element through the element's own print method.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSubshelfInfoList extends Vector implements FStruct{
 
   public QAsnSubshelfInfoList() {
      
   }
   
   /**
    * The new list receives the same QAsnSubshelfInfo references as arg, so the two lists share
    * element objects. Every element must be a QAsnSubshelfInfo, or the cast fails.
    */
   public QAsnSubshelfInfoList (QAsnSubshelfInfoList arg) {
       Enumeration e = arg.elements();
       while (e.hasMoreElements()) {
          addElement ((QAsnSubshelfInfo) e.nextElement());
       }
   }
   
   /**
    * Each element is cast to QAsnSubshelfInfo before it is encoded, so adding any other type to
    * this Vector makes serialize fail.
    */
   public void serialize (Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();
      while (e.hasMoreElements()) {
         ((QAsnSubshelfInfo) e.nextElement()).serialize(enc);
      }
      enc.finishedBy (seq_of_nr);
   }

   public void deserialize (Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy is checked before each element is read. An empty sequence adds no elements, and
      // each pass decodes one record into a fresh object and appends it.
      while (!dec.finishedBy (seq_of_nr)) {
         QAsnSubshelfInfo tmp = new QAsnSubshelfInfo();
         tmp.deserialize(dec);
         addElement (tmp);
      }
   }

   /**
    * Commas go between elements and a newline follows the last one. An empty list prints "{ --
    * SEQUENCE OF --" and then, on the next line, the closing brace after the indent.
    */
   public void print(java.io.PrintStream os, int indent) {
      boolean nonePrinted = true;
      int ii;
      os.println ("{ -- SEQUENCE OF --");
      Enumeration e = this.elements();
      while (e.hasMoreElements()) {
         if (!nonePrinted) os.println (',');
         nonePrinted = false;
         for (ii = 0; ii < indent+2; ii++) os.print (' ');
         ((QAsnSubshelfInfo) e.nextElement()).print (os, indent+2);
         if (!e.hasMoreElements()) os.println ();
      }

      for (ii = 0; ii < indent; ii++) os.print (' ');
      os.print ('}');
   }

   public void print (java.io.PrintStream os) {
      this.print( os, 0);
   }
   
   public String toString() {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream (baos);
      this.print (ps);
      ps.close();
      return baos.toString ();
   }

 
   
   
}
