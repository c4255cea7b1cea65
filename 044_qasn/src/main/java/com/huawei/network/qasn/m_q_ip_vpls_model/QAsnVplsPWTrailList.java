/*
 * Keeps an ordered list of QAsnVplsPWTrail records on a raw Vector and converts the whole list to
 * and from one encoded sequence-of, or to indented text. Each element's encoding, decoding and
 * printing is delegated to the element itself; the list adds only the framing opened by
 * serializeSequenceOf or deserializeSequenceOf and closed by finishedBy with the returned number.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsPWTrailList extends Vector implements FStruct {
   public QAsnVplsPWTrailList() {
      
   }
   
   /**
    * Copy constructor.
    */
   public QAsnVplsPWTrailList(QAsnVplsPWTrailList arg) {
      // Shallow copy: the new list holds the same element objects as arg, and any element that is
      // not a QAsnVplsPWTrail raises a ClassCastException.
      Enumeration e = arg.elements();
      while (e.hasMoreElements()) {
         addElement((QAsnVplsPWTrail) e.nextElement());
      }
   }
   
   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements()) {
         ((QAsnVplsPWTrail) e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }
   
   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Elements are decoded until finishedBy reports the sequence closed; an empty sequence adds
      // nothing, and decoded elements are appended after any already in the list.
      while (!dec.finishedBy(seq_of_nr)) {
         QAsnVplsPWTrail tmp = new QAsnVplsPWTrail();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }
   
   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while (e.hasMoreElements()) {
         // A comma ends the previous element's line before the next one starts, and a newline
         // follows only the last element, so an empty list prints the header line directly
         // followed by the closing brace.
         if (!nonePrinted) {
            os.println(',');
         }
         nonePrinted = false;
         for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
         }
         ((QAsnVplsPWTrail) e.nextElement()).print(os, indent + 2);
         if (!e.hasMoreElements()) {
            os.println();
         }
      }
      for (int ii = 0; ii < indent; ii++) {
         os.print(' ');
      }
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
