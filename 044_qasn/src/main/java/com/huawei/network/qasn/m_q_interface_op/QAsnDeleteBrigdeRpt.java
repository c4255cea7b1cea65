/*
 * Carries a QAsnUniResIDList named veGroupIndexList and an optional poTaskFlg byte array, and
 * converts them to and from an encoded SEQUENCE. serialize writes the list, then poTaskFlg when it
 * is not null. deserialize reads the list, then tests for the tag built from (2, 0) and reads
 * poTaskFlg only if that tag comes next. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

/**
 * 流程返回消息
 */
public class QAsnDeleteBrigdeRpt 
    implements net.quarania.fstru.FStruct
{

    /**
     * veGroupIndexList starts empty so the encode, decode and print paths can use it without a
     * null check.
     */
    public QAsnDeleteBrigdeRpt(){
      veGroupIndexList = new QAsnUniResIDList();
      poTaskFlg = null;
    }

    public QAsnDeleteBrigdeRpt(QAsnDeleteBrigdeRpt arg) {
      veGroupIndexList = new QAsnUniResIDList(arg.veGroupIndexList);
      // A null poTaskFlg stays null, so the copy leaves the optional field out of the encoding
      // just as arg does.
      if (arg.poTaskFlg != null) {
        poTaskFlg = new byte[arg.poTaskFlg.length];
        System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
      }
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
      int seq_nr = enc.serializeSequence();
      veGroupIndexList.serialize(enc);
      if (poTaskFlg != null) {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
        enc.serializeOctetString(poTaskFlg);
      }
      enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
      int seq_nr = dec.deserializeSequence();
      veGroupIndexList.deserialize(dec);
      // When the tag is absent, nothing is read and poTaskFlg keeps its earlier value before
      // finishedBy closes the sequence.
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
        dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
        poTaskFlg = dec.deserializeOctetString();
      }
      dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
      os.println('{' + " -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("veGroupIndexList = ");
      veGroupIndexList.print(os, indent + 2);
      os.println(',');
      if (poTaskFlg != null) {
        for (int ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        os.print("poTaskFlg = ");
        os.print(net.quarania.util.FStruFormat.convertToString(poTaskFlg));
        os.println();
      }
      for (int ii = 0; ii < indent; ii++) {
        os.print(' ');
      }
      os.print('}');
    }

    public void print(java.io.PrintStream os){
      print(os, 0);
    }

    /**
     * print writes into an in-memory stream, which is closed before its bytes are turned into a
     * String using the platform default charset.
     */
    public String toString() {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
    }

    public QAsnUniResIDList veGroupIndexList;  // QAsnUniResIDList
    public byte[] poTaskFlg;  // OCTET STRING
}
