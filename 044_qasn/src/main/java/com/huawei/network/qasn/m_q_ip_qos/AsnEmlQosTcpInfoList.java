/*
 * Holds an ordered Vector of AsnEmlQosTcpInfo records and encodes them as one sequence-of, with
 * each record writing its own sequence in list order. deserialize reads records until the decoder
 * reports the sequence-of finished and appends each one. print lists the records as a
 * comma-separated block, and the copy constructor shares the record objects with the source list.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Every element is cast to AsnEmlQosTcpInfo when printed, encoded or copied, so any other object
 * in this untyped Vector causes a ClassCastException.
 */
public class AsnEmlQosTcpInfoList extends Vector implements FStruct {

           /**
           ** Print contents of the FStruct object in human readable
           ** from on the specified outputstream.
           **/
          public void print(PrintStream os, int indent) {
            // The comma goes before every element but the first, so it only separates elements.
            // With one element at indent 0 the output is the header line, then "  {...}", then
            // "}".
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
                ((AsnEmlQosTcpInfo)
                 e.nextElement()).
                        print(os,
                            indent + 2);

                // A newline follows only the last element, because each element's print ends right
                // after its closing brace.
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
           ** Create a new uninitialized instance of AsnEmlQosTcpInfoList.
           */

          public AsnEmlQosTcpInfoList() {
          }

         /**
           ** Create and copy the contents of another instance of
           ** AsnEmlQosTcpInfoList.
           */

          public AsnEmlQosTcpInfoList(AsnEmlQosTcpInfoList arg)
          {
            // The copy is shallow: the same AsnEmlQosTcpInfo objects are added, so their public
            // fields changed through one list show in both.
            for (java.util.Enumeration e = arg.elements();
                 e.hasMoreElements(); )
                      addElement(
                        (AsnEmlQosTcpInfo)e.nextElement());
          }

         /**
           ******************************************************
           ** Methods for encoding and decoding
           ** AsnEmlQosTcpInfoList.
           ******************************************************
           */

         /**
           ** Method to encode the AsnEmlQosTcpInfoList object.
           */
         public void serialize(Encoder enc) throws FStruException {
               // Each record writes its own sequence, including any optional tagged fields, inside
               // this sequence-of; an empty list writes an empty sequence-of.
               int seq_of_nr = enc.serializeSequenceOf();
               AsnEmlQosTcpInfo tmp;

                for (java.util.Enumeration e = elements();
                     e.hasMoreElements(); ) {
                tmp = (AsnEmlQosTcpInfo)e.nextElement();
                tmp.serialize(enc);
               }
               enc.finishedBy(seq_of_nr);

        }

        /**
           ** Method to dencode the
           ** AsnEmlQosTcpInfoList object.
           */

        public void deserialize(Decoder dec) throws  FStruException {

              int seq_of_nr = dec.deserializeSequenceOf();
              AsnEmlQosTcpInfo tmp;
               // The end test runs before each record, so an empty sequence-of adds nothing. Each
               // record is decoded into a new object and appended after any existing elements.
               while (!dec.finishedBy(seq_of_nr)) {
               tmp = new AsnEmlQosTcpInfo();
              tmp.deserialize(dec);
              addElement(tmp);
             }
        }

}
