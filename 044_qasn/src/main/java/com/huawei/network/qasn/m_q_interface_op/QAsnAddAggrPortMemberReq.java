/*
 * Carries a user ID, a port identifier, a member list and an optional poTaskFlg byte array, and
 * converts them to and from an encoded SEQUENCE through the Encoder and Decoder it is given.
 * serialize writes userID, portIndex and memberInfoList in that fixed order, then poTaskFlg only
 * when it is not null. deserialize must read them in the same order, or every later field is
 * misread. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfoList;

import java.math.BigInteger;

/**
 * 聚合口加成员接口请求消息
 */
public class QAsnAddAggrPortMemberReq 
    implements net.quarania.fstru.FStruct
{

    /**
     * userID starts at -1 and both nested objects are created empty, so serialize, deserialize and
     * print can use them without null checks. poTaskFlg stays null, which means the optional field
     * is left out when encoded.
     */
    public QAsnAddAggrPortMemberReq(){
      userID = -1;
      portIndex = new QAsnUniResID();
      memberInfoList = new QAsnPortMemberInfoList();
      poTaskFlg = null;
    }

    /**
     * poTaskFlg gets its own array through System.arraycopy, so later changes to arg's bytes do
     * not show here. A null array stays null.
     */
    public QAsnAddAggrPortMemberReq(QAsnAddAggrPortMemberReq arg) {
      userID = arg.userID;
      portIndex = new QAsnUniResID(arg.portIndex);
      memberInfoList = new QAsnPortMemberInfoList(arg.memberInfoList);
      if (arg.poTaskFlg != null) {
        poTaskFlg = new byte[arg.poTaskFlg.length];
        System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
      }
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
      int seq_nr = enc.serializeSequence();
      // userID is turned into a BigInteger because the encoder writes integers in that form. The
      // default -1 is written like any other value.
      enc.serializeInteger(BigInteger.valueOf(userID));
      portIndex.serialize(enc);
      memberInfoList.serialize(enc);
      if (poTaskFlg != null) {
        // The implicit tag must be set just before the octet string so that it applies to that
        // value. deserialize checks for the same tag built from (2, 0), so both sides must change
        // together.
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
        enc.serializeOctetString(poTaskFlg);
      }
      enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
      int seq_nr = dec.deserializeSequence();
      // A null BigInteger leaves userID unchanged. Otherwise intValue keeps only the low 32 bits,
      // so an encoded 4294967301 becomes 5.
      java.math.BigInteger bi = dec.deserializeInteger();
      if (null != bi){
        userID = bi.intValue();
      }
      portIndex.deserialize(dec);
      memberInfoList.deserialize(dec);
      // isNextOptional returning false means the tagged poTaskFlg is present. When the tag is
      // absent, nothing is read and poTaskFlg keeps whatever value it had before the call.
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
        dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
        poTaskFlg = dec.deserializeOctetString();
      }
      dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented by indent + 2 spaces. Nested objects receive that
     * deeper indent so their braces line up, and the closing brace is printed at indent with no
     * trailing newline.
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
      os.print("portIndex = ");
      portIndex.print(os, indent + 2);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("memberInfoList = ");
      memberInfoList.print(os, indent + 2);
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
    public QAsnUniResID portIndex;  // QAsnUniResID
    public QAsnPortMemberInfoList memberInfoList;  // QAsnPortMemberInfoList
    public byte[] poTaskFlg;  // OCTET STRING
}
