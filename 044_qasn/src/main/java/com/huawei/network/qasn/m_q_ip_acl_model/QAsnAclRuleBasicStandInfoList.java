/*
 * Keeps an ordered list of QAsnAclRuleBasicStandInfo records in a raw Vector and encodes it as a
 * sequence-of. serialize writes each element in list order between serializeSequenceOf and
 * finishedBy, and deserialize appends decoded elements until finishedBy reports the end. print and
 * toString render the elements as a comma-separated indented block.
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

public class QAsnAclRuleBasicStandInfoList extends Vector implements FStruct {
   public QAsnAclRuleBasicStandInfoList() {
   }

   /**
    * Adds the very element objects that arg holds, so both lists share them.
    */
   public QAsnAclRuleBasicStandInfoList(QAsnAclRuleBasicStandInfoList arg) {
      Enumeration e = arg.elements();

      while(e.hasMoreElements()) {
         this.addElement((QAsnAclRuleBasicStandInfo)e.nextElement());
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();

      Enumeration e;
      // The element's serialize call sits in the loop's update clause, so each element is written
      // in list order. Every element must be a QAsnAclRuleBasicStandInfo, or the cast throws
      // ClassCastException. An empty list writes only the enclosing sequence.
      for(e = this.elements(); e.hasMoreElements(); ((QAsnAclRuleBasicStandInfo)e.nextElement()).serialize(enc)) {
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // Appends to the current contents without clearing them. finishedBy is tested before each
      // element, so an empty encoded sequence adds nothing.
      while(!dec.finishedBy(seq_of_nr)) {
         QAsnAclRuleBasicStandInfo tmp = new QAsnAclRuleBasicStandInfo();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");

      Enumeration e = this.elements();

      while(e.hasMoreElements()) {
         // A comma goes before every element except the first, and a newline after the last. An
         // empty list prints only the header line and "}".
         if (!nonePrinted) {
            os.println(',');
         }

         nonePrinted = false;

         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((QAsnAclRuleBasicStandInfo)e.nextElement()).print(os, indent + 2);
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
