/*
 * Carries a report holding an optional byte flag and a pseudowire QoS list, encoded and decoded as
 * one SEQUENCE. The flag comes first and is written only when non-null, under the implicit tag
 * from buildTag(2,0). On decode it is read only if isNextOptional returns false for that tag. The
 * list is always written and read next. print(os, indent) formats both fields, and print(os) and
 * toString reuse it.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwQosList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

// ASN.1 SEQUENCE

public class QAsnPwe3ModifyPwQosRpt implements FStruct {

      /**
       * Null leaves this optional element out of the encoding and the printed text.
       */
      public byte[] poTaskFlag = null;
      public QAsnModifyPwQosList pwQosInfoList = new QAsnModifyPwQosList();

      public QAsnPwe3ModifyPwQosRpt() {
      }

      public QAsnPwe3ModifyPwQosRpt(final QAsnPwe3ModifyPwQosRpt arg) {
        if (arg.poTaskFlag!=null) {
          // A fresh array is filled so the copy owns its bytes.
          poTaskFlag = new byte[arg.poTaskFlag.length];
          System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length);
        }
        pwQosInfoList = new QAsnModifyPwQosList(arg.pwQosInfoList);
      }

      public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        if (poTaskFlag!=null) {
          // With no fields before it, the optional flag is the first thing inside the sequence
          // whenever it is present.
          enc.setNextImplicit(Encoder.buildTag(2,0));
          enc.serializeOctetString(poTaskFlag);
        }
        pwQosInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
      }

      public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        // If the flag is absent, poTaskFlag is not touched and stays null on a new object.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
          dec.setNextImplicit(Decoder.buildTag(2,0));
          poTaskFlag = dec.deserializeOctetString();
        }
        pwQosInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
      }

      public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        // The opening brace line is followed directly by the list line when the flag is null.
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
        os.print("pwQosInfoList = ");
        pwQosInfoList.print(os,indent+2);
        // The closing brace is indented by the caller's indent and ends without a newline, so an
        // enclosing printer controls what follows it.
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
