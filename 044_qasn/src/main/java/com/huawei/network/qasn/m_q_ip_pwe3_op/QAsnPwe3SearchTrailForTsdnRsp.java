/*
 * Holds a trail-search response made of an error-info result, three byte arrays and an extension
 * list, all mandatory, encoded and decoded as one SEQUENCE. With no optional fields there are no
 * implicit tags, and serialize and deserialize simply walk the five fields in the same order
 * between opening the sequence and finishedBy. The nested result and list encode, decode and print
 * themselves. print(os, indent) renders everything at indent+2, and print(os) and toString
 * delegate to it.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

// ASN.1 SEQUENCE

public class QAsnPwe3SearchTrailForTsdnRsp implements FStruct {

      public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
      /**
       * The three arrays have no default and start null. The copy constructor reads their lengths,
       * so a source passed to it must have all three set.
       */
      public byte[] newTrl;
      public byte[] mdfTrl;
      public byte[] disSvc;
      public QAsnNVSList lstExtInfo = new QAsnNVSList();

      public QAsnPwe3SearchTrailForTsdnRsp() {
      }

      public QAsnPwe3SearchTrailForTsdnRsp(final QAsnPwe3SearchTrailForTsdnRsp arg) {
        result = new QAsnErrInfoReturn(arg.result);
          // Each array is copied into a new one, so the copy does not share byte storage with the
          // source.
          newTrl = new byte[arg.newTrl.length];
          System.arraycopy(arg.newTrl,0,newTrl,0,arg.newTrl.length);
          mdfTrl = new byte[arg.mdfTrl.length];
          System.arraycopy(arg.mdfTrl,0,mdfTrl,0,arg.mdfTrl.length);
          disSvc = new byte[arg.disSvc.length];
          System.arraycopy(arg.disSvc,0,disSvc,0,arg.disSvc.length);
        lstExtInfo = new QAsnNVSList(arg.lstExtInfo);
      }

      public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        // The three octet strings always go out in this order, and the decoder reads them back in
        // the same order with no tags to tell them apart.
        enc.serializeOctetString(newTrl);
        enc.serializeOctetString(mdfTrl);
        enc.serializeOctetString(disSvc);
        lstExtInfo.serialize(enc);
        enc.finishedBy(seq_nr);
      }

      public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        // result is decoded into its existing object, while the arrays below are replaced by
        // whatever the decoder returns.
        result.deserialize(dec);
        newTrl = dec.deserializeOctetString();
        mdfTrl = dec.deserializeOctetString();
        disSvc = dec.deserializeOctetString();
        lstExtInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
      }

      public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("result = ");
        result.print(os,indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("newTrl = ");
        // Each array is rendered through FStruFormat.convertToString, one field per line with a
        // trailing comma.
        os.print(FStruFormat.convertToString(newTrl));
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("mdfTrl = ");
        os.print(FStruFormat.convertToString(mdfTrl));
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("disSvc = ");
        os.print(FStruFormat.convertToString(disSvc));
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("lstExtInfo = ");
        lstExtInfo.print(os,indent+2);
        // The extension list is the final field, so its line gets a bare newline before the
        // closing brace.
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
        // The in-memory stream collects the printed form, and closing it flushes it before
        // conversion in the default charset.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
      }
}
