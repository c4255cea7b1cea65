/*
 * Represents one record of four BigInteger fields, five byte-array fields and a nested list of
 * priority entries, and moves it to and from an Encoder/Decoder as one sequence. serialize writes
 * the fields in declaration order with no tags, and deserialize reads them back positionally in
 * exactly that order, so the two methods must always be changed together. print renders the record
 * as an indented text block, and toString captures that text in memory. The copy constructor gives
 * the copy its own byte arrays and its own list object. It shares the BigInteger values and the
 * list's entry objects with the source.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosSubPortQueuePPInfo implements FStruct {
           /**
           ** Print contents of the FStruct object in human readable
           ** from on the specified outputstream.
           **/

           public void print(PrintStream os, int indent) {
             // The opening line is not indented because the caller has already written the field
             // label on the same line; only inner lines get indent + 2 spaces. For example,
             // print(os, 4) puts 6 spaces before each field name and 4 before the closing brace.
             os.println("{ -- SEQUENCE --");

             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("iDevID = ");
             // Every BigInteger field is dereferenced without a null check, so an object made with
             // the no-arg constructor must be filled in or decoded before printing, or a
             // NullPointerException is thrown.
             os.print(iDevID.toString());
             os.println(',');

             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("strName = ");
             // Byte arrays go through FStruFormat.convertToString because printing a byte[]
             // directly would show only its type and identity hash.
             os.print(FStruFormat.convertToString(
                     strName));
             os.println(',');

             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("strCir = ");
             os.print(FStruFormat.convertToString(
                     strCir));
             os.println(',');

             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("iCirPer = ");
             os.print(iCirPer.toString());
             os.println(',');

             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("strPir = ");
             os.print(FStruFormat.convertToString(
                     strPir));
             os.println(',');

             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("iPirPer = ");
             os.print(iPirPer.toString());
             os.println(',');

             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("strCbs = ");
             os.print(FStruFormat.convertToString(
                     strCbs));
             os.println(',');

             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("strPbs = ");
             os.print(FStruFormat.convertToString(
                     strPbs));
             os.println(',');

             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("iBandwidthweight = ");
             os.print(iBandwidthweight.toString());
             os.println(',');

             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("olstPriority = ");
                    // The nested list prints its own multi-line block at indent + 2, so its
                    // elements and closing brace line up with this record's fields. As the last
                    // field it is followed by a newline, not a comma.
                    olstPriority.print(
                     os, indent + 2);
             os.println();

             for (int ii = 0; ii < indent; ii++) {
                   os.print(' ');
             }
             // No newline follows the closing brace, so an enclosing printer can append a comma or
             // line break itself.
             os.print('}');
            }

          public void print(PrintStream os) {
            print(os, 0);
          }

          /**
           ** Convert the FStruct object to a human readable string.
           */

        public String toString() {
            // The print output is collected in memory; baos.toString decodes the bytes with the
            // platform default charset.
            java.io.ByteArrayOutputStream baos =
                new java.io.ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            print(ps);
            // Closing the PrintStream flushes it, so all printed text is in the buffer before it
            // is read.
            ps.close();
            return baos.toString();
        }

          /**
           ** Create a new uninitialized instance of AsnEmlQosSubPortQueuePPInfo.
           */

         public AsnEmlQosSubPortQueuePPInfo() {
         }

         /**
           ** Create and copy the contents of another instance of
           ** AsnEmlQosSubPortQueuePPInfo.
           */

         public AsnEmlQosSubPortQueuePPInfo(AsnEmlQosSubPortQueuePPInfo arg) {
                 // BigInteger is immutable, so sharing the reference is enough, while the mutable
                 // byte arrays are copied below. Every array field of arg must be non-null, or the
                 // length lookup throws a NullPointerException.
                 iDevID = arg.iDevID;

                strName = new byte[arg.
                      strName.
               length];
                System.arraycopy(arg.
                      strName, 0,
                    strName, 0,
                    arg.
                      strName.
               length);
                 strCir = new byte[arg.
                      strCir.
               length];
                System.arraycopy(arg.
                      strCir, 0,
                    strCir, 0,
                    arg.
                      strCir.
               length);
                 iCirPer = arg.iCirPer;

                 strPir = new byte[arg.
                      strPir.
               length];
                System.arraycopy(arg.
                      strPir, 0,
                    strPir, 0,
                    arg.
                      strPir.
               length);
                 iPirPer = arg.iPirPer;

                strCbs = new byte[arg.
                      strCbs.
               length];
                System.arraycopy(arg.
                      strCbs, 0,
                    strCbs, 0,
                    arg.
                      strCbs.
               length);
                strPbs = new byte[arg.
                      strPbs.
               length];
                System.arraycopy(arg.
                      strPbs, 0,
                    strPbs, 0,
                    arg.
                      strPbs.
               length);
                 iBandwidthweight = arg.iBandwidthweight;

               // The list copy constructor builds a new list but adds arg's entry objects
               // themselves, so the entries are shared between both records.
               olstPriority =  new AsnEmlQosSubPortQueuePPPriorityParaInfoList(arg.olstPriority);

         }

          /**
           ******************************************************
           ** Methods for encoding and decoding AsnEmlQosSubPortQueuePPInfo.
           ******************************************************
           */

          /**
           ** Method to encode the AsnEmlQosSubPortQueuePPInfo object.
           */

          public void serialize(Encoder enc) throws FStruException {
                int seq_nr;
                // The number returned when the sequence is opened is handed to finishedBy at the
                // end to close that same sequence.
                seq_nr = enc.serializeSequence();

                // Fields carry no tags, so this write order is the only thing that matches each
                // value to its field. Any reordering, addition or removal here must be mirrored in
                // deserialize.
                enc.serializeInteger(
                    iDevID);

                enc.serializeOctetString(strName);

                enc.serializeOctetString(strCir);

                enc.serializeInteger(
                    iCirPer);

               enc.serializeOctetString(strPir);

                enc.serializeInteger(
                    iPirPer);

               enc.serializeOctetString(strCbs);

              enc.serializeOctetString(strPbs);

              enc.serializeInteger(
                    iBandwidthweight);

                   // The nested list writes its whole sequence-of inside this sequence, before the
                   // sequence is closed.
                   olstPriority.serialize(enc
       );
               enc.finishedBy(	seq_nr);
              }

          /**
           ** Method to dencode the AsnEmlQosSubPortQueuePPInfo
           ** object.
           */

          public void deserialize(Decoder dec) throws FStruException {
                int seq_nr;
                // Fields are read positionally, in the same order serialize writes them.
                seq_nr = dec.deserializeSequence();

                iDevID =
                    dec.deserializeInteger();

                // Each byte-array field is replaced by the array the decoder returns, not filled
                // in place.
                strName = dec.deserializeOctetString();

                strCir = dec.deserializeOctetString();

                iCirPer =
                    dec.deserializeInteger();

                strPir = dec.deserializeOctetString();

                iPirPer =
                    dec.deserializeInteger();

                strCbs = dec.deserializeOctetString();

                strPbs = dec.deserializeOctetString();

                iBandwidthweight =
                    dec.deserializeInteger();

                   // The list's deserialize appends the decoded entries, so any entries already in
                   // olstPriority stay in front of them. A newly constructed record starts with an
                   // empty list from the field initializer.
                   olstPriority.deserialize(dec
        );        dec.finishedBy(seq_nr);
          }



       public BigInteger iDevID;

       public byte[] strName;

       public byte[] strCir;

       public BigInteger iCirPer;

       public byte[] strPir;

       public BigInteger iPirPer;

       public byte[] strCbs;

       public byte[] strPbs;

       public BigInteger iBandwidthweight;

       /**
        * The list is created at construction so deserialize can append into it and print and
        * serialize always have a list to walk. The no-arg constructor sets no other field.
        */
       public AsnEmlQosSubPortQueuePPPriorityParaInfoList olstPriority = new AsnEmlQosSubPortQueuePPPriorityParaInfoList();

}
