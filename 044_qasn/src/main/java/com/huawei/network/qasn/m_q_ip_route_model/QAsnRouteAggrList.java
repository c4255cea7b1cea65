package com.huawei.network.qasn.m_q_ip_route_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnRouteAggr backed by a raw Vector, so the element type is enforced only by the
 * casts.
 */
public class QAsnRouteAggrList extends Vector implements FStruct {
      public QAsnRouteAggrList() {
      }

      /**
       * Shallow copy: the elements are shared with arg, not cloned as in QAsnRouteAggr's copy
       * constructor.
       */
      public QAsnRouteAggrList(QAsnRouteAggrList arg) {
            Enumeration e = arg.elements();
            while (e.hasMoreElements()) {
                  addElement((QAsnRouteAggr)e.nextElement());
            }
      }
      /**
        * Serialize the data structure into a fast struct encoder.
        * @param enc
        *          the encoder to serialize to.
        */
      public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
            // Elements are encoded in Vector order, and decoding appends them back in that order.
            int seq_of_nr = enc.serializeSequenceOf();
            Enumeration e = elements();
            while (e.hasMoreElements()) {
                  ((QAsnRouteAggr)e.nextElement()).serialize(enc);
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
            // Reading stops when the decoder reports the end of the SEQUENCE OF. Decoded elements
            // are appended after any already held, so reuse the object only when it is empty.
            while (!dec.finishedBy(seq_of_nr)) {
                  QAsnRouteAggr tmp = new QAsnRouteAggr();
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
                  // A separator comes before every element except the first, so the list has no
                  // trailing comma.
                  if (!nonePrinted) {
                        os.println(',');
                  }
                  nonePrinted = false;
                  for (int ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                  }
                  ((QAsnRouteAggr)e.nextElement()).print(os, indent + 2);
                  // Only the last element gets a newline, so the closing brace is on its own line;
                  // an empty list prints just the header and the brace.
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
