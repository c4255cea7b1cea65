/*
 * Keeps an ordered list of QAsnVplsPWTrailRoute records on a raw Vector and converts the whole
 * list to and from one encoded sequence-of, or to indented text. Each element's encoding, decoding
 * and printing is delegated to the element itself, inside framing opened by serializeSequenceOf or
 * deserializeSequenceOf and closed by finishedBy with the number those calls return.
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

public class QAsnVplsPWTrailRouteList extends Vector implements FStruct {
   public QAsnVplsPWTrailRouteList() {
      
   }
   
   /**
    * Copy constructor.
    */
   public QAsnVplsPWTrailRouteList(QAsnVplsPWTrailRouteList arg) {
      // Shallow copy: the new list shares the element objects of arg, and any element that is not
      // a QAsnVplsPWTrailRoute raises a ClassCastException.
      Enumeration e = arg.elements();
      while (e.hasMoreElements()) {
         addElement((QAsnVplsPWTrailRoute) e.nextElement());
      }
   }
   
   public void serialize(Encoder enc) throws FStruException {
      // The number returned here must be passed to finishedBy so that the closing matches this
      // sequence-of.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements()) {
         ((QAsnVplsPWTrailRoute) e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }
   
   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Elements are decoded until finishedBy reports the sequence closed; an empty sequence adds
      // nothing, and new elements are appended after any already in the list.
      while (!dec.finishedBy(seq_of_nr)) {
         QAsnVplsPWTrailRoute tmp = new QAsnVplsPWTrailRoute();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }
   
   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while (e.hasMoreElements()) {
         // Commas separate elements and a newline follows only the last one, so an empty list
         // prints its header line straight followed by the closing brace at indent spaces.
         if (!nonePrinted) {
            os.println(',');
         }
         nonePrinted = false;
         for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
         }
         ((QAsnVplsPWTrailRoute) e.nextElement()).print(os, indent + 2);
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
