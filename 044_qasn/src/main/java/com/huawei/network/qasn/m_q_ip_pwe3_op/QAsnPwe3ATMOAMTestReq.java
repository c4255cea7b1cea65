/*
 * Holds a request made of a user ID, an optional integer and a list, and moves it to and from an
 * Encoder or Decoder as one SEQUENCE. It can also print it as indented text. serialize and
 * deserialize walk the fields in the same order. The optional integer is written under an implicit
 * tag from buildTag(2,0) only when it is non-null, and it is read only when isNextOptional returns
 * false for that tag. print(os, indent) backs both print(os) and toString, and passes indent+2 to
 * the nested list so its lines sit one level deeper.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ATMOAMTestList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// ASN.1 SEQUENCE

public class QAsnPwe3ATMOAMTestReq implements FStruct {

      /**
       * Stays -1 when decoding yields no integer for this field.
       */
      public int iUserID = -1;
      /**
       * Null leaves the element out of both the encoding and the printed text.
       */
      public Integer bestEffort = null;
      public QAsnPwe3ATMOAMTestList lstATMOAM = new QAsnPwe3ATMOAMTestList();

      public QAsnPwe3ATMOAMTestReq() {
      }

      public QAsnPwe3ATMOAMTestReq(final QAsnPwe3ATMOAMTestReq arg) {
        iUserID = arg.iUserID;
        // Integer is immutable, so sharing the source's instance is enough for a copy.
        if (arg.bestEffort!=null)
            bestEffort = arg.bestEffort;
        lstATMOAM = new QAsnPwe3ATMOAMTestList(arg.lstATMOAM);
      }

      public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        // The implicit tag is set right before the value it applies to, and deserialize expects
        // the same tag, so the two sides must change together.
        if (bestEffort!=null) {
          enc.setNextImplicit(Encoder.buildTag(2,0));
          enc.serializeInteger(BigInteger.valueOf(bestEffort));
        }
        lstATMOAM.serialize(enc);
        enc.finishedBy(seq_nr);
      }

      public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final BigInteger iUserIDValue = dec.deserializeInteger();
        if(null != iUserIDValue) {
          // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
          iUserID = iUserIDValue.intValue();
        }

        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
            // If the element is present but deserializeInteger returns null, bestEffort ends as 0.
            // If the element is absent, bestEffort keeps its prior value, which is null on a fresh
            // object.
            bestEffort = new Integer(0);
          dec.setNextImplicit(Decoder.buildTag(2,0));
          final BigInteger bestEffortValue = dec.deserializeInteger();
          if(null != bestEffortValue) {
            bestEffort = bestEffortValue.intValue();
          }
        }
        lstATMOAM.deserialize(dec);
        // finishedBy gets the number returned when this sequence was opened, which pairs the close
        // with its own open when sequences are nested.
        dec.finishedBy(seq_nr);
      }

      public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        if (bestEffort!=null) {
          for (int ii=0; ii<indent+2; ++ii) {
            os.print(' ');
          }
          os.print("bestEffort = ");
          os.print(bestEffort.toString());
          os.println(',');
        }
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("lstATMOAM = ");
        // The list prints at indent+2, and the line ends only after the list's closing brace.
        lstATMOAM.print(os,indent+2);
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
        // print writes into an in-memory buffer; closing the stream flushes it before the bytes
        // become a String in the platform's default charset.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
      }
}
