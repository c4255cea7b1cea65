/*
 * Carries a user ID, a port type, a QAsnCreatePortList and an optional poTaskFlg byte array, and
 * converts them to and from an encoded SEQUENCE. The two integers are written first in fixed
 * order, then the list, then poTaskFlg only when it is not null. deserialize must mirror that
 * order, or every later field is misread. print and toString show the fields as indented text.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_interface_model.QAsnCreatePortList;

import java.math.BigInteger;

/**
 * 创建端口请求消息
 */
public class QAsnCreatePortReq 
    implements net.quarania.fstru.FStruct
{

    /**
     * Both integers start at -1, which serialize writes like any other value, so a request built
     * without setting them still encodes.
     */
    public QAsnCreatePortReq(){
      userID = -1;
      portType = -1;
      portInfoList = new QAsnCreatePortList();
      poTaskFlg = null;
    }

    /**
     * The integers are copied by value, the list through its own copy constructor, and poTaskFlg
     * into a new array.
     */
    public QAsnCreatePortReq(QAsnCreatePortReq arg) {
      userID = arg.userID;
      portType = arg.portType;
      portInfoList = new QAsnCreatePortList(arg.portInfoList);
      if (arg.poTaskFlg != null) {
        poTaskFlg = new byte[arg.poTaskFlg.length];
        System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
      }
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
      int seq_nr = enc.serializeSequence();
      // userID must come before portType. Both are untagged integers, so only their position tells
      // them apart in the stream.
      enc.serializeInteger(BigInteger.valueOf(userID));
      enc.serializeInteger(BigInteger.valueOf(portType));
      portInfoList.serialize(enc);
      if (poTaskFlg != null) {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
        enc.serializeOctetString(poTaskFlg);
      }
      enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
      int seq_nr = dec.deserializeSequence();
      // Each decoded BigInteger is applied only when it is not null. intValue keeps the low 32
      // bits, so 4294967297 decodes to 1.
      java.math.BigInteger bi = dec.deserializeInteger();
      if (null != bi){
        userID = bi.intValue();
      }
      java.math.BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1){
        portType = bi1.intValue();
      }
      portInfoList.deserialize(dec);
      // poTaskFlg is read only when its tag comes next. If the tag is absent, the field keeps its
      // earlier value.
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
      os.print("userID = ");
      os.print(userID);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("portType = ");
      os.print(portType);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("portInfoList = ");
      portInfoList.print(os, indent + 2);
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

    public String toString() {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
    }

    public int userID;  // INTEGER
    public int portType;  // INTEGER
    public QAsnCreatePortList portInfoList;  // QAsnCreatePortList
    public byte[] poTaskFlg;  // OCTET STRING
}
