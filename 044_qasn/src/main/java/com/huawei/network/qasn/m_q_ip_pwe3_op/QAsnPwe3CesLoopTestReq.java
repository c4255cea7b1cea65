/*
 * Holds a request made of a user ID, an optional byte flag and a loopback-state list, and encodes
 * or decodes it as one SEQUENCE. It can also print it as indented text. The byte flag travels only
 * when non-null, under the implicit tag from buildTag(2,0). On decode it is read only if
 * isNextOptional returns false for that tag. The field order in serialize and deserialize must
 * stay identical. toString and print(os) both route through print(os, indent).
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPortLoopbackStateList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

// ASN.1 SEQUENCE

public class QAsnPwe3CesLoopTestReq implements FStruct {

      /**
       * Stays -1 when the decoder returns null for it.
       */
      public int userID = -1;
      /**
       * Null means the optional element is not encoded and not printed.
       */
      public byte[] poTaskFlag = null;
      public QAsnPortLoopbackStateList loopList = new QAsnPortLoopbackStateList();

      public QAsnPwe3CesLoopTestReq() {
      }

      public QAsnPwe3CesLoopTestReq(final QAsnPwe3CesLoopTestReq arg) {
        userID = arg.userID;
        if (arg.poTaskFlag!=null) {
          // A new array is filled, so later edits to the copy's bytes do not touch the source's
          // bytes.
          poTaskFlag = new byte[arg.poTaskFlag.length];
          System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length);
        }
        loopList = new QAsnPortLoopbackStateList(arg.loopList);
      }

      public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if (poTaskFlag!=null) {
          // The tag set here applies only to the next value, which is the octet string right after
          // it.
          enc.setNextImplicit(Encoder.buildTag(2,0));
          enc.serializeOctetString(poTaskFlag);
        }
        loopList.serialize(enc);
        enc.finishedBy(seq_nr);
      }

      public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final BigInteger userIDValue = dec.deserializeInteger();
        // A null integer leaves userID unchanged, which is -1 on a fresh object and the old value
        // on a reused one.
        if(null != userIDValue) {
          userID = userIDValue.intValue();
        }

        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
          dec.setNextImplicit(Decoder.buildTag(2,0));
          // When the element is absent, poTaskFlag is not assigned and keeps any earlier array.
          poTaskFlag = dec.deserializeOctetString();
        }
        loopList.deserialize(dec);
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
        if (poTaskFlag!=null) {
          for (int ii=0; ii<indent+2; ++ii) {
            os.print(' ');
          }
          os.print("poTaskFlag = ");
          // FStruFormat.convertToString turns the raw bytes into text for the dump.
          os.print(FStruFormat.convertToString(poTaskFlag));
          os.println(',');
        }
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("loopList = ");
        loopList.print(os,indent+2);
        // The list is the last field, so its line gets no trailing comma.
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
