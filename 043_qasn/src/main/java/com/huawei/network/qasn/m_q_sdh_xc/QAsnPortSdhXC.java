/*
 * Encodes one port's cross-connection result as a sequence of an error info, a port key, an
 * integer flag and an optional pair list, in that order, and decodes it the same way. The int flag
 * is carried as an encoded integer and converted through BigInteger on both sides. xcList is
 * optional: it is written under an implicit tag only when non-null, and it is created on decode
 * only when that tag comes next.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortSdhXC implements FStruct {
    public QAsnErrInfo errInfo;

    public QAsnUniResID portKey;

    public int isExistSrv;

    public QAsnXCInfoPairList xcList;

    public QAsnPortSdhXC() {
      errInfo = new QAsnErrInfo();
      portKey = new QAsnUniResID();
      // -1 is the value kept when no integer is decoded for isExistSrv.
      isExistSrv = -1;
      xcList = null;
    }

    /**
     * errInfo and portKey are rebuilt through their copy constructors; xcList stays null when arg
     * has none.
     */
    public QAsnPortSdhXC(QAsnPortSdhXC arg) {
      errInfo = new QAsnErrInfo(arg.errInfo);
      portKey = new QAsnUniResID(arg.portKey);
      this.isExistSrv = arg.isExistSrv;
      if(arg.xcList != null) {
        xcList = new QAsnXCInfoPairList(arg.xcList);
      }
    }

    public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();

      errInfo.serialize(enc);

      portKey.serialize(enc);

      enc.serializeInteger(BigInteger.valueOf(isExistSrv));

      if(xcList != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        xcList.serialize(enc);
      }

      enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
      BigInteger isExistSrvValue;
      int seq_nr = dec.deserializeSequence();

      errInfo.deserialize(dec);

      portKey.deserialize(dec);

      isExistSrvValue = dec.deserializeInteger();
      // If deserializeInteger yields null, isExistSrv keeps its previous value, which is -1 on a
      // fresh object; a value beyond int range keeps only its low 32 bits, as BigInteger.intValue
      // does.
      if (null != isExistSrvValue) {
        isExistSrv = isExistSrvValue.intValue();
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        xcList = new QAsnXCInfoPairList();
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        xcList.deserialize(dec);
      }

      dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
      int ii;
      os.println("{ -- SEQUENCE --");

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("errInfo = ");
      errInfo.print(os, indent + 2);
      os.println(',');

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("portKey = ");
      portKey.print(os, indent + 2);
      os.println(',');

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("isExistSrv = ");
      os.print(isExistSrv);
      // The isExistSrv line always ends with a comma, so when xcList is null the line before the
      // closing brace ends with a comma.
      os.println(',');

      if(xcList != null) {
        for (ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        os.print("xcList = ");
        xcList.print(os, indent + 2);
        os.println();
      }

      for (ii = 0; ii < indent; ii++) {
        os.print(' ');
      }
      os.print('}');
    }

    public void print(PrintStream os) {
      print(os, 0);
    }

    /** Method for getting string representation. It uses print method to get it. */
    public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
    }
}
