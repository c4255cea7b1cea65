/*
 * Carries one required integer flag and two optional integers, and converts them to and from an
 * Encoder/Decoder sequence. A null optional field means absent: serialize omits it, print skips
 * its line, and deserialize sets it only when the decoder reports it present. The two optional
 * fields are marked with implicit tags built from (2, 0) and (2, 1). serialize and deserialize
 * must use the same tag for each field and handle the fields in the same order.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosTcpInfo implements FStruct {
           /**
           ** Print contents of the FStruct object in human readable
           ** from on the specified outputstream.
           **/

           public void print(PrintStream os, int indent) {
             os.println("{ -- SEQUENCE --");

             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("iSyncFlag = ");
             // iSyncFlag is required and is dereferenced without a null check, so it must be set
             // before printing.
             os.print(iSyncFlag.toString());
             os.println(',');

           // An optional field's line is printed only when the field is non-null.
           if (poiSyncFlagMask != null) {
             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("poiSyncFlagMask = ");
             os.print(poiSyncFlagMask.toString());
             os.println(',');
           }

            if (poiEstablisted != null) {
              for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
              }
              os.print("poiEstablisted = ");
              os.print(poiEstablisted.toString());
              os.println();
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
           ** Create a new uninitialized instance of AsnEmlQosTcpInfo.
           */

         public AsnEmlQosTcpInfo() {
              // Both optional fields start as absent, so a new object encodes only iSyncFlag until
              // they are set.
              poiSyncFlagMask = null;
              poiEstablisted = null;
         }

         /**
           ** Create and copy the contents of another instance of
           ** AsnEmlQosTcpInfo.
           */

         public AsnEmlQosTcpInfo(AsnEmlQosTcpInfo arg) {
                 // All three fields are immutable BigIntegers, so copying the references gives an
                 // independent copy. A null optional field stays null, so absence carries over to
                 // the copy.
                 iSyncFlag = arg.iSyncFlag;

             if (arg.poiSyncFlagMask == null) {
                    poiSyncFlagMask = null;
            }
            else {
                 poiSyncFlagMask = arg.poiSyncFlagMask;
            }
             if (arg.poiEstablisted == null) {
                  poiEstablisted = null;
            }
             else {
                   poiEstablisted = arg.poiEstablisted;
             }

         }

          /**
           ******************************************************
           ** Methods for encoding and decoding AsnEmlQosTcpInfo.
           ******************************************************
           */

          /**
           ** Method to encode the AsnEmlQosTcpInfo object.
           */

          public void serialize(Encoder enc) throws FStruException {
                int seq_nr;
                seq_nr = enc.serializeSequence();

                enc.serializeInteger(
                    iSyncFlag);

            if (poiSyncFlagMask != null) {
                // The implicit tag replaces the integer's own tag for the next value, which keeps
                // this field distinct from the one tagged (2, 1). For example, with
                // poiSyncFlagMask set and poiEstablisted null, the sequence holds iSyncFlag
                // followed by one value tagged (2, 0).
                enc.setNextImplicit(
                      Encoder.buildTag(
                         2, 0));
                enc.serializeInteger(
                       poiSyncFlagMask);
            }

               if (poiEstablisted != null) {
                    enc.setNextImplicit(
                       Encoder.buildTag(
                          2, 1));
                     enc.serializeInteger(
                            poiEstablisted);

               }

               enc.finishedBy(	seq_nr);
              }

          /**
           ** Method to dencode the AsnEmlQosTcpInfo
           ** object.
           */

          public void deserialize(Decoder dec) throws FStruException {
                int seq_nr;
                seq_nr = dec.deserializeSequence();

                iSyncFlag =
                    dec.deserializeInteger();
           // The mask is read only when isNextOptional returns false for tag (2, 0). Otherwise the
           // field keeps its current value, which is null after the no-arg constructor.
           if (!dec.isNextOptional(
                        Decoder.buildTag(
                          2, 0 ))) {
                  // The implicit tag set before the read must be the same one serialize used for
                  // this field.
                  dec.setNextImplicit(
                         Decoder.buildTag(
                           2, 0));
                   poiSyncFlagMask =
                           dec.deserializeInteger();
           }

             // Tag (2, 1) is tested after (2, 0) because serialize writes the optional fields in
             // that order.
             if (!dec.isNextOptional(
                        Decoder.buildTag(
                          2, 1 ))) {
                       dec.setNextImplicit(
                         Decoder.buildTag(
                             2, 1));
                        poiEstablisted =
                        dec.deserializeInteger();
            }

            dec.finishedBy(seq_nr);
          }



       public BigInteger iSyncFlag;

       public BigInteger poiSyncFlagMask;

       public BigInteger poiEstablisted;
}
