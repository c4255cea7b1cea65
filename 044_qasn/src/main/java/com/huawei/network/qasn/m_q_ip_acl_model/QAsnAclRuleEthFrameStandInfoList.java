/*
 * Stores QAsnAclRuleEthFrameStandInfo records in a raw Vector and encodes them as a sequence-of.
 * serialize writes the elements in index order between serializeSequenceOf and finishedBy, while
 * deserialize keeps decoding and appending records until finishedBy returns true. print lays the
 * elements out comma-separated and indented, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_acl_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAclRuleEthFrameStandInfoList extends Vector implements FStruct {
   public QAsnAclRuleEthFrameStandInfoList() {
   }

   /**
    * The new list holds the same element objects as arg; the elements are not copied.
    */
   public QAsnAclRuleEthFrameStandInfoList(QAsnAclRuleEthFrameStandInfoList arg) {
      Enumeration e = arg.elements();

      while(e.hasMoreElements()) {
         this.addElement((QAsnAclRuleEthFrameStandInfo)e.nextElement());
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();

      Enumeration e;
      // Each element is encoded in the loop's update step, in index order. Any element that is not
      // a QAsnAclRuleEthFrameStandInfo fails the cast with ClassCastException. An empty list
      // produces just the enclosing sequence.
      for(e = this.elements(); e.hasMoreElements(); ((QAsnAclRuleEthFrameStandInfo)e.nextElement()).serialize(enc)) {
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // Existing elements are kept and decoded ones are added after them. The end check runs
      // before each element, so an empty encoded sequence leaves the list unchanged.
      while(!dec.finishedBy(seq_of_nr)) {
         QAsnAclRuleEthFrameStandInfo tmp = new QAsnAclRuleEthFrameStandInfo();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");

      Enumeration e = this.elements();

      while(e.hasMoreElements()) {
         // Separators go between elements only, and a newline follows the last one. For two
         // elements the layout is the header, the first element with a comma, the second element,
         // then "}".
         if (!nonePrinted) {
            os.println(',');
         }

         nonePrinted = false;

         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((QAsnAclRuleEthFrameStandInfo)e.nextElement()).print(os, indent + 2);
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
