/*
 * Carries a QAsnVeGroupList and an optional poTaskFlg byte array, and converts them to and from an
 * encoded SEQUENCE. serialize writes veGroupList first, then poTaskFlg only when it is not null.
 * deserialize reads the list and then checks for the optional tag before reading poTaskFlg. print
 * and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_interface_model.QAsnVeGroupList;

/**
 * vlan虚端口与虚bridge等信息
 */
public class QAsnCreateBridgesRpt 
    implements net.quarania.fstru.FStruct
{

    /**
     * veGroupList starts empty rather than null because serialize, deserialize and print call it
     * unconditionally.
     */
    public QAsnCreateBridgesRpt(){
      veGroupList = new QAsnVeGroupList();
      poTaskFlg = null;
    }

    /**
     * veGroupList is rebuilt through its copy constructor and poTaskFlg gets a fresh array of the
     * same length, so editing the copy's bytes leaves arg unchanged.
     */
    public QAsnCreateBridgesRpt(QAsnCreateBridgesRpt arg) {
      veGroupList = new QAsnVeGroupList(arg.veGroupList);
      if (arg.poTaskFlg != null) {
        poTaskFlg = new byte[arg.poTaskFlg.length];
        System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
      }
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
      int seq_nr = enc.serializeSequence();
      veGroupList.serialize(enc);
      if (poTaskFlg != null) {
        // This uses the same tag built from (2, 0) that deserialize checks. Changing only one side
        // would make the decoder skip or misread poTaskFlg.
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
        enc.serializeOctetString(poTaskFlg);
      }
      enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
      int seq_nr = dec.deserializeSequence();
      veGroupList.deserialize(dec);
      // When the tag is absent, nothing is read and poTaskFlg keeps its earlier value. finishedBy
      // then closes the sequence.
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
      os.print("veGroupList = ");
      veGroupList.print(os, indent + 2);
      os.println(',');
      // poTaskFlg is printed as text through FStruFormat.convertToString, and only when present,
      // so a missing value leaves no line at all.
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

    public QAsnVeGroupList veGroupList;  // QAsnVeGroupList
    public byte[] poTaskFlg;  // OCTET STRING
}
