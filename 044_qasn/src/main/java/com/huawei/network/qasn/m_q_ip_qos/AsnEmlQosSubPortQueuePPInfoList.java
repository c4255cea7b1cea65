/*
 * Holds an ordered Vector of AsnEmlQosSubPortQueuePPInfo records and encodes them as one
 * sequence-of, with each element writing its own sequence in list order. deserialize reads
 * elements until the decoder reports the sequence-of finished and appends each one. print lists
 * the elements as a comma-separated block, and the copy constructor shares the element objects
 * with the source list.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Vector is untyped, but print, serialize and the copy constructor cast every element to
 * AsnEmlQosSubPortQueuePPInfo, so any other object added here causes a ClassCastException.
 */
public class AsnEmlQosSubPortQueuePPInfoList extends Vector implements FStruct {

           /**
           ** Print contents of the FStruct object in human readable
           ** from on the specified outputstream.
           **/
          public void print(PrintStream os, int indent) {
            // nonePrinted makes the comma act as a separator written before every element except
            // the first. With two elements at indent 0 the output is the header line, then "
            // {...}," and "  {...}", then "}". An empty list prints the header line followed
            // directly by "}".
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");

            for (java.util.Enumeration e = elements();
                 e.hasMoreElements(); ) {
                if (!nonePrinted) {
                      os.println(',');
                }
                nonePrinted = false;

                for (int ii = 0; ii < indent + 2; ii++) {
                      os.print(' ');
                }
                ((AsnEmlQosSubPortQueuePPInfo)
                 e.nextElement()).
                        print(os,
                            indent + 2);

                // The line is ended after the last element because an element's print leaves the
                // cursor just after its closing brace.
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

          /**
           ** Convert the FStruct object to a human readable string.
           */
          public String toString() {
             java.io.ByteArrayOutputStream baos =
                 new java.io.ByteArrayOutputStream();
             PrintStream ps = new PrintStream(baos);
             print(ps);
             ps.close();
             return baos.toString();
          }

          /**
           ** Create a new uninitialized instance of AsnEmlQosSubPortQueuePPInfoList.
           */

          public AsnEmlQosSubPortQueuePPInfoList() {
          }

         /**
           ** Create and copy the contents of another instance of
           ** AsnEmlQosSubPortQueuePPInfoList.
           */

          public AsnEmlQosSubPortQueuePPInfoList(AsnEmlQosSubPortQueuePPInfoList arg)
          {
            // This is a shallow copy: the new list holds the same element objects as arg, so
            // changing an element's public fields through one list shows in both.
            for (java.util.Enumeration e = arg.elements();
                 e.hasMoreElements(); )
                      addElement(
                        (AsnEmlQosSubPortQueuePPInfo)e.nextElement());
          }

         /**
           ******************************************************
           ** Methods for encoding and decoding
           ** AsnEmlQosSubPortQueuePPInfoList.
           ******************************************************
           */

         /**
           ** Method to encode the AsnEmlQosSubPortQueuePPInfoList object.
           */
         public void serialize(Encoder enc) throws FStruException {
               // Each element opens and closes its own sequence inside this sequence-of; an empty
               // list writes an empty sequence-of.
               int seq_of_nr = enc.serializeSequenceOf();
               AsnEmlQosSubPortQueuePPInfo tmp;

                for (java.util.Enumeration e = elements();
                     e.hasMoreElements(); ) {
                tmp = (AsnEmlQosSubPortQueuePPInfo)e.nextElement();
                tmp.serialize(enc);
               }
               enc.finishedBy(seq_of_nr);

        }

        /**
           ** Method to dencode the
           ** AsnEmlQosSubPortQueuePPInfoList object.
           */

        public void deserialize(Decoder dec) throws  FStruException {

              int seq_of_nr = dec.deserializeSequenceOf();
              AsnEmlQosSubPortQueuePPInfo tmp;
               // finishedBy is tested before each element, so an empty sequence-of yields no
               // elements. Decoded elements are appended after any already in the list.
               while (!dec.finishedBy(seq_of_nr)) {
               tmp = new AsnEmlQosSubPortQueuePPInfo();
              tmp.deserialize(dec);
              addElement(tmp);
             }
        }

}
