/*
 * Holds an ordered Vector of AsnEmlQosSubPortQueuePPPriorityParaInfo entries and encodes them as
 * one sequence-of, with each entry writing its own sequence in list order. deserialize reads
 * entries until the decoder reports the sequence-of finished and appends each one. print lists the
 * entries as a comma-separated block, and the copy constructor shares the entry objects.
 * AsnEmlQosSubPortQueuePPInfo keeps one of these lists as its last field and calls these methods
 * from its own.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * print, serialize and the copy constructor cast every element to
 * AsnEmlQosSubPortQueuePPPriorityParaInfo, so adding any other object to this untyped Vector leads
 * to a ClassCastException.
 */
public class AsnEmlQosSubPortQueuePPPriorityParaInfoList extends Vector implements FStruct {

           /**
           ** Print contents of the FStruct object in human readable
           ** from on the specified outputstream.
           **/
          public void print(PrintStream os, int indent) {
            // The comma is written before each element except the first, so it only separates
            // elements. An empty list prints the header line followed by the closing brace.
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
                ((AsnEmlQosSubPortQueuePPPriorityParaInfo)
                 e.nextElement()).
                        print(os,
                            indent + 2);

                // The last element's line is ended here because the element's print stops right
                // after its closing brace.
                if (!e.hasMoreElements()) {
                      os.println();
                }
              }

            // When AsnEmlQosSubPortQueuePPInfo prints at indent 0, it calls this method with
            // indent 2. The entries then start at 4 spaces and this closing brace at 2 spaces, in
            // line with the record's field labels.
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
           ** Create a new uninitialized instance of AsnEmlQosSubPortQueuePPPriorityParaInfoList.
           */

          public AsnEmlQosSubPortQueuePPPriorityParaInfoList() {
          }

         /**
           ** Create and copy the contents of another instance of
           ** AsnEmlQosSubPortQueuePPPriorityParaInfoList.
           */

          public AsnEmlQosSubPortQueuePPPriorityParaInfoList(AsnEmlQosSubPortQueuePPPriorityParaInfoList arg)
          {
            // The copy is shallow: the same entry objects are added, so their public fields
            // changed through one list show in both.
            for (java.util.Enumeration e = arg.elements();
                 e.hasMoreElements(); )
                      addElement(
                        (AsnEmlQosSubPortQueuePPPriorityParaInfo)e.nextElement());
          }

         /**
           ******************************************************
           ** Methods for encoding and decoding
           ** AsnEmlQosSubPortQueuePPPriorityParaInfoList.
           ******************************************************
           */

         /**
           ** Method to encode the AsnEmlQosSubPortQueuePPPriorityParaInfoList object.
           */
         public void serialize(Encoder enc) throws FStruException {
               // Each entry is written as its own sequence inside this sequence-of, in list order;
               // an empty list writes an empty sequence-of.
               int seq_of_nr = enc.serializeSequenceOf();
               AsnEmlQosSubPortQueuePPPriorityParaInfo tmp;

                for (java.util.Enumeration e = elements();
                     e.hasMoreElements(); ) {
                tmp = (AsnEmlQosSubPortQueuePPPriorityParaInfo)e.nextElement();
                tmp.serialize(enc);
               }
               enc.finishedBy(seq_of_nr);

        }

        /**
           ** Method to dencode the
           ** AsnEmlQosSubPortQueuePPPriorityParaInfoList object.
           */

        public void deserialize(Decoder dec) throws  FStruException {

              int seq_of_nr = dec.deserializeSequenceOf();
              AsnEmlQosSubPortQueuePPPriorityParaInfo tmp;
               // The end test runs before each entry, so an empty sequence-of adds nothing.
               // Entries are appended after any the list already held.
               while (!dec.finishedBy(seq_of_nr)) {
               tmp = new AsnEmlQosSubPortQueuePPPriorityParaInfo();
              tmp.deserialize(dec);
              addElement(tmp);
             }
        }

}
