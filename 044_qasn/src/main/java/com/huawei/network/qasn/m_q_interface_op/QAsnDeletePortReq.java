/*
 * Carries a user ID, a QAsnUniResIDList of port indexes and an optional poTaskFlg byte array, and
 * converts them to and from an encoded SEQUENCE. serialize writes userID, then the list, then
 * poTaskFlg when it is not null. deserialize reads them back in that order, checking for the tag
 * built from (2, 0) before the optional part. print and toString render the fields as indented
 * text.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.math.BigInteger;

/**
 * 删除端口请求消息
 */
public class QAsnDeletePortReq 
    implements net.quarania.fstru.FStruct
{

    /**
     * userID starts at -1 and the list starts empty. A null poTaskFlg means the field is left out
     * when encoded.
     */
    public QAsnDeletePortReq(){
      userID = -1;
      portIndexList = new QAsnUniResIDList();
      poTaskFlg = null;
    }

    /**
     * poTaskFlg is copied into a fresh array only when present, so the two objects never share the
     * same byte array.
     */
    public QAsnDeletePortReq(QAsnDeletePortReq arg) {
      userID = arg.userID;
      portIndexList = new QAsnUniResIDList(arg.portIndexList);
      if (arg.poTaskFlg != null) {
        poTaskFlg = new byte[arg.poTaskFlg.length];
        System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
      }
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
      int seq_nr = enc.serializeSequence();
      // userID is written untagged before the list, so deserialize must read it first.
      enc.serializeInteger(BigInteger.valueOf(userID));
      portIndexList.serialize(enc);
      if (poTaskFlg != null) {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
        enc.serializeOctetString(poTaskFlg);
      }
      enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
      int seq_nr = dec.deserializeSequence();
      // A null result leaves userID unchanged, and intValue keeps only the low 32 bits of larger
      // values.
      java.math.BigInteger bi = dec.deserializeInteger();
      if (null != bi){
        userID = bi.intValue();
      }
      portIndexList.deserialize(dec);
      // poTaskFlg is read only when its tag comes next. Otherwise it keeps its earlier value.
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
        dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
        poTaskFlg = dec.deserializeOctetString();
      }
      dec.finishedBy(seq_nr);
    }

    /**
     * The fixed fields always print, each followed by a comma. poTaskFlg prints only when present,
     * and the closing brace uses indent so nested output lines up under its parent.
     */
    public void print(java.io.PrintStream os, int indent) {
      os.println('{' + " -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("userID = ");
      os.print(userID);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("portIndexList = ");
      portIndexList.print(os, indent + 2);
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
     * The text is built by print into a byte buffer and decoded with the platform default charset.
     */
    public String toString() {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
    }

    public int userID;  // INTEGER
    public QAsnUniResIDList portIndexList;  // QAsnUniResIDList
    public byte[] poTaskFlg;  // OCTET STRING
}
