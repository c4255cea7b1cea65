/*
 * Carries a required QAsnUniResIDList and two optional parts, the poTaskFlg byte array and the
 * poLstIfPair list, and converts them to and from an encoded SEQUENCE. The optional parts are told
 * apart by tags built from (2, 0) and (2, 1). Each is written only when it is not null and read
 * only when its tag comes next. The order portInfoList, poTaskFlg, poLstIfPair must be the same in
 * serialize and deserialize.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnL3VEIfIndexAndVlanAggrIfIndexList;

/**
 * 流程返回消息
 */
public class QAsnCreatePortInfoRpt 
    implements net.quarania.fstru.FStruct
{

    /**
     * Both optional fields start null, so a fresh object encodes only portInfoList.
     */
    public QAsnCreatePortInfoRpt(){
      portInfoList = new QAsnUniResIDList();
      poTaskFlg = null;
      poLstIfPair = null;
    }

    public QAsnCreatePortInfoRpt(QAsnCreatePortInfoRpt arg) {
      portInfoList = new QAsnUniResIDList(arg.portInfoList);
      if (arg.poTaskFlg != null) {
        poTaskFlg = new byte[arg.poTaskFlg.length];
        System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
      }
      // poLstIfPair is copied only when present and otherwise stays null, so the copy encodes the
      // same optional fields as arg.
      if (arg.poLstIfPair != null) {
        poLstIfPair = new QAsnL3VEIfIndexAndVlanAggrIfIndexList(arg.poLstIfPair);
      }
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
      int seq_nr = enc.serializeSequence();
      portInfoList.serialize(enc);
      if (poTaskFlg != null) {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
        enc.serializeOctetString(poTaskFlg);
      }
      if (poLstIfPair != null) {
        // The (2, 1) tag separates this list from poTaskFlg. Because both are optional, the
        // decoder relies on the tag, not on position, to know which one follows.
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
        poLstIfPair.serialize(enc);
      }
      enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
      int seq_nr = dec.deserializeSequence();
      portInfoList.deserialize(dec);
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
        dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
        poTaskFlg = dec.deserializeOctetString();
      }
      // A list object is created only when its tag comes next; otherwise poLstIfPair keeps its
      // earlier value, which is null on a fresh object. The implicit tag is set after the presence
      // check and right before the nested deserialize.
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
        poLstIfPair = new QAsnL3VEIfIndexAndVlanAggrIfIndexList();
        dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
        poLstIfPair.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
      os.println('{' + " -- SEQUENCE --");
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
        os.println(',');
      }
      // The nested list is printed with indent + 2 so its contents sit deeper than this sequence's
      // fields.
      if (poLstIfPair != null) {
        for (int ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        os.print("poLstIfPair = ");
        poLstIfPair.print(os, indent + 2);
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

    public QAsnUniResIDList portInfoList;  // QAsnUniResIDList
    public byte[] poTaskFlg;  // OCTET STRING
    public QAsnL3VEIfIndexAndVlanAggrIfIndexList poLstIfPair;  // QAsnL3VEIfIndexAndVlanAggrIfIndexList
}
