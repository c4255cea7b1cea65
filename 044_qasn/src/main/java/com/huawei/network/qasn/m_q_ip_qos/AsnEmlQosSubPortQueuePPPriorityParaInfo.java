/*
 * Pairs two integers, iPriority and iWeight, and converts them to and from an Encoder/Decoder
 * sequence. Both fields are written and read in that order with no tags. print renders them as an
 * indented block and toString captures that text. Both fields are required. The copy constructor
 * shares the immutable BigInteger values.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosSubPortQueuePPPriorityParaInfo implements FStruct {
           /**
           ** Print contents of the FStruct object in human readable
           ** from on the specified outputstream.
           **/

           public void print(PrintStream os, int indent) {
             // The opening line is unindented because the caller writes the label first. For
             // example, print(os, 4), as used by a list printed at indent 2, puts 6 spaces before
             // each field name and 4 before the closing brace.
             os.println("{ -- SEQUENCE --");

             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("iPriority = ");
             // Both fields are dereferenced without a null check, so they must be assigned or
             // decoded before printing.
             os.print(iPriority.toString());
             os.println(',');

             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("iWeight = ");
             os.print(iWeight.toString());
             // iWeight is the last field, so a newline follows it instead of a comma.
             os.println();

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
           ** Create a new uninitialized instance of AsnEmlQosSubPortQueuePPPriorityParaInfo.
           */

         public AsnEmlQosSubPortQueuePPPriorityParaInfo() {
         }

         /**
           ** Create and copy the contents of another instance of
           ** AsnEmlQosSubPortQueuePPPriorityParaInfo.
           */

         public AsnEmlQosSubPortQueuePPPriorityParaInfo(AsnEmlQosSubPortQueuePPPriorityParaInfo arg) {
                 // BigInteger values are immutable, so copying the references gives a copy that
                 // cannot be changed through arg.
                 iPriority = arg.iPriority;

                 iWeight = arg.iWeight;

         }

          /**
           ******************************************************
           ** Methods for encoding and decoding AsnEmlQosSubPortQueuePPPriorityParaInfo.
           ******************************************************
           */

          /**
           ** Method to encode the AsnEmlQosSubPortQueuePPPriorityParaInfo object.
           */

          public void serialize(Encoder enc) throws FStruException {
                int seq_nr;
                // The number returned when the sequence is opened is passed to finishedBy to close
                // the same sequence.
                seq_nr = enc.serializeSequence();

                // The fields are untagged, so the order iPriority then iWeight must match
                // deserialize exactly.
                enc.serializeInteger(
                    iPriority);

                enc.serializeInteger(
                    iWeight);

               enc.finishedBy(	seq_nr);
              }

          /**
           ** Method to dencode the AsnEmlQosSubPortQueuePPPriorityParaInfo
           ** object.
           */

          public void deserialize(Decoder dec) throws FStruException {
                int seq_nr;
                seq_nr = dec.deserializeSequence();

                // Values are read positionally, in the order serialize writes them.
                iPriority =
                    dec.deserializeInteger();

                iWeight =
                    dec.deserializeInteger();

                 dec.finishedBy(seq_nr);
          }



       public BigInteger iPriority;

       public BigInteger iWeight;

}
