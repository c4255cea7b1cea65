/*
 * Represents a query request made of a device id, a user-info record and an optional list of
 * filter conditions, encoded as one sequence. serialize writes the id and the user info
 * positionally. When the filter list is non-null, it then writes the list under the implicit tag
 * built from (2, 0). deserialize reads in the same order and builds a new filter list only when
 * the decoder reports that optional field present. A null filter list means absent for printing,
 * encoding and copying alike.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmfCommonFilterConditionList;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosSubPortQueueQueryReq implements FStruct {
           /**
           ** Print contents of the FStruct object in human readable
           ** from on the specified outputstream.
           **/

           public void print(PrintStream os, int indent) {
             os.println("{ -- SEQUENCE --");

             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("iDevID = ");
             // iDevID is dereferenced without a null check, so it must be set before printing.
             os.print(iDevID.toString());
             os.println(',');

             for (int ii = 0; ii < indent + 2; ii++) {
                   os.print(' ');
             }
             os.print("oUserInfo = ");
                    // oUserInfo prints its own nested block at indent + 2, so its closing brace
                    // lines up with the other field labels.
                    oUserInfo.print(
                     os, indent + 2);
             os.println(',');

            // A null filter list means the optional field is absent, so no line is printed for it.
            if (polstFilterCondition != null) {
              for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
              }
              os.print("polstFilterCondition = ");
                     polstFilterCondition.print(
                      os, indent + 2);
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
           ** Create a new uninitialized instance of AsnEmlQosSubPortQueueQueryReq.
           */

         public AsnEmlQosSubPortQueueQueryReq() {
               // oUserInfo is created up front because deserialize fills it in place instead of
               // assigning a new one. The filter list starts as absent, and iDevID stays unset.
               oUserInfo = new AsnDmfUserInfo();
               polstFilterCondition = null;
         }

         /**
           ** Create and copy the contents of another instance of
           ** AsnEmlQosSubPortQueueQueryReq.
           */

         public AsnEmlQosSubPortQueueQueryReq(AsnEmlQosSubPortQueueQueryReq arg) {
                 iDevID = arg.iDevID;

               // The user info and a non-null filter list are rebuilt through their own copy
               // constructors, while a null filter list stays null so the copy is also absent.
               oUserInfo =  new AsnDmfUserInfo(arg.oUserInfo);

               if (arg.polstFilterCondition == null) {
                  polstFilterCondition =  null;

               }
               else {
                  polstFilterCondition =  new AsnDmfCommonFilterConditionList(arg.polstFilterCondition);
               }

         }

          /**
           ******************************************************
           ** Methods for encoding and decoding AsnEmlQosSubPortQueueQueryReq.
           ******************************************************
           */

          /**
           ** Method to encode the AsnEmlQosSubPortQueueQueryReq object.
           */

          public void serialize(Encoder enc) throws FStruException {
                int seq_nr;
                seq_nr = enc.serializeSequence();

                enc.serializeInteger(
                    iDevID);

                  oUserInfo.serialize(enc);

              if (polstFilterCondition != null) {
                  // The implicit tag marks the optional list, so the decoder can tell whether it
                  // is present. When the list is null nothing is written, and the sequence holds
                  // only the id and the user info.
                  enc.setNextImplicit(
                       Encoder.buildTag(
                          2, 0));
                   polstFilterCondition.serialize(enc);
              }

               enc.finishedBy(	seq_nr);
              }

          /**
           ** Method to dencode the AsnEmlQosSubPortQueueQueryReq
           ** object.
           */

          public void deserialize(Decoder dec) throws FStruException {
                int seq_nr;
                seq_nr = dec.deserializeSequence();

                iDevID =
                    dec.deserializeInteger();

                   // oUserInfo must already exist here, which both constructors ensure. The
                   // optional list after it is read only when isNextOptional returns false for the
                   // tag built from (2, 0); otherwise the field keeps its current value.
                   oUserInfo.deserialize(dec
        );        if (!dec.isNextOptional(
                        Decoder.buildTag(
                          2, 0 ))) {
                    // A new list is created for each decode of a present filter, so a previous
                    // list is replaced rather than appended to. The same implicit tag as in
                    // serialize is set before reading.
                    polstFilterCondition = new AsnDmfCommonFilterConditionList();
                    dec.setNextImplicit(
                         Decoder.buildTag(
                           2, 0));
                    polstFilterCondition.deserialize(dec);
          }

               dec.finishedBy(seq_nr);
          }


       public BigInteger iDevID;

       public AsnDmfUserInfo
          oUserInfo;

       /**
        * Null means the optional filter list is absent.
        */
       public AsnDmfCommonFilterConditionList polstFilterCondition;
}
