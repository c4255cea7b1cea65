/*
 * Carries a request made of a user ID, an optional byte flag and a list of pseudowire QoS changes,
 * and turns it into one encoded SEQUENCE or back. serialize writes the user ID, then the flag only
 * if it is non-null and under the implicit tag from buildTag(2,0), then the list. It closes with
 * finishedBy on the number from serializeSequence. deserialize mirrors that order, using
 * isNextOptional to decide whether the flag is there. The print methods and toString render the
 * same fields as nested, indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwQosList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

// ASN.1 SEQUENCE

public class QAsnPwe3ModifyPwQosReq implements FStruct {

      /**
       * A decode that yields no integer leaves this at -1.
       */
      public int userID = -1;
      public byte[] poTaskFlag = null;
      public QAsnModifyPwQosList pwQosList = new QAsnModifyPwQosList();

      public QAsnPwe3ModifyPwQosReq() {
      }

      public QAsnPwe3ModifyPwQosReq(final QAsnPwe3ModifyPwQosReq arg) {
        userID = arg.userID;
        if (arg.poTaskFlag!=null) {
          // The copy gets its own array, so the two objects never share byte storage.
          poTaskFlag = new byte[arg.poTaskFlag.length];
          System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length);
        }
        // The list is rebuilt through its own copy constructor rather than shared by reference.
        pwQosList = new QAsnModifyPwQosList(arg.pwQosList);
      }

      public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if (poTaskFlag!=null) {
          enc.setNextImplicit(Encoder.buildTag(2,0));
          enc.serializeOctetString(poTaskFlag);
        }
        pwQosList.serialize(enc);
        enc.finishedBy(seq_nr);
      }

      public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final BigInteger userIDValue = dec.deserializeInteger();
        if(null != userIDValue) {
          userID = userIDValue.intValue();
        }

        // Returns false when the tagged flag is present; only then is the implicit tag set and the
        // bytes read.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
          dec.setNextImplicit(Decoder.buildTag(2,0));
          poTaskFlag = dec.deserializeOctetString();
        }
        pwQosList.deserialize(dec);
        // Reading must end at the same nesting level the sequence opened, so this runs after every
        // field.
        dec.finishedBy(seq_nr);
      }

      public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        // The flag line appears only when the flag is set, matching what serialize wrote.
        if (poTaskFlag!=null) {
          for (int ii=0; ii<indent+2; ++ii) {
            os.print(' ');
          }
          os.print("poTaskFlag = ");
          os.print(FStruFormat.convertToString(poTaskFlag));
          os.println(',');
        }
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("pwQosList = ");
        pwQosList.print(os,indent+2);
        os.println();
        for (int ii=0; ii<indent; ++ii) {
          os.print(' ');
        }
        os.print('}');
      }

      public void print(final PrintStream os) {
        print(os,0);
      }

      public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
      }
}
