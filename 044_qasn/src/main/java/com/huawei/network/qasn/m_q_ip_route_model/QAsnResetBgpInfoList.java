package com.huawei.network.qasn.m_q_ip_route_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnResetBgpInfo backed by a raw Vector, so the element type is enforced only by the
 * casts below.
 */
public class QAsnResetBgpInfoList extends Vector implements FStruct {
      public QAsnResetBgpInfoList() {
      }

      /**
       * Shallow copy: the new list holds the same element objects as arg, and the cast throws if
       * arg has a foreign element.
       */
      public QAsnResetBgpInfoList(QAsnResetBgpInfoList arg) {
            Enumeration e = arg.elements();
            while (e.hasMoreElements()) {
                  addElement((QAsnResetBgpInfo)e.nextElement());
            }
      }
      /**
        * Serialize the data structure into a fast struct encoder.
        * @param enc
        *          the encoder to serialize to.
        */
      public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
            // Elements are written in Vector order, and deserialize appends them in that same
            // order.
            int seq_of_nr = enc.serializeSequenceOf();
            Enumeration e = elements();
            while (e.hasMoreElements()) {
                  ((QAsnResetBgpInfo)e.nextElement()).serialize(enc);
            }
            enc.finishedBy(seq_of_nr);
      }

      /**
        * Extract the data structure from a FAST struct decoder.
        * @param dec
        *          the decoder to extract from.
        */
      public void deserialize(Decoder dec)
            throws net.quarania.fstru.FStruException {
            int seq_of_nr = dec.deserializeSequenceOf();
            // Elements are read until the decoder reports the end of this SEQUENCE OF, so an empty
            // encoding yields an empty list. New elements are appended after any already held.
            while (!dec.finishedBy(seq_of_nr)) {
                  QAsnResetBgpInfo tmp = new QAsnResetBgpInfo();
                  tmp.deserialize(dec);
                  addElement(tmp);
            }
      }

      /**
        * Prints out the data structure to a PrintStream.
        * @param os
        *          the PrintStream to print to.
        * @param indent
        *          the number of spaces to indent the lines.
        */
      public void print(java.io.PrintStream os, int indent) {
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            Enumeration e = elements();
            while (e.hasMoreElements()) {
                  // The comma goes before every element but the first, so the list never has a
                  // trailing separator.
                  if (!nonePrinted) {
                        os.println(',');
                  }
                  nonePrinted = false;
                  for (int ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                  }
                  ((QAsnResetBgpInfo)e.nextElement()).print(os, indent + 2);
                  // Only the last element ends with a newline, so the closing brace starts its own
                  // line; an empty list prints the header and then the brace.
                  if (!e.hasMoreElements()) {
                        os.println();
                  }
            }
            for (int ii = 0; ii < indent; ii++) {
                  os.print(' ');
            }
            os.print('}');
      }

      /**
        * Prints out the data structure to a PrintStream.
        * @param os
        *          the PrintStream to print to.
        */
      public void print(java.io.PrintStream os) {
            this.print(os, 0);
      }

      /**
        * Returns a String representation of the object.
        */
      @Override
      public String toString() {
            java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
            java.io.PrintStream ps = new java.io.PrintStream(baos);
            this.print(ps);
            ps.close();
            return baos.toString();
      }
}
