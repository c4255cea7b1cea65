/*
 * Describes one link group as four values that serialize always writes (an ID, a name, a
 * description and a list of link IDs) plus two optional parts, an operation value and a list of
 * link details. The four required values are written untagged in a fixed order, so deserialize can
 * only read them back by position. The two optional parts carry tag numbers 0 and 1. print and
 * toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLinkGroupInfo implements FStruct {

  /**
   * 链路组编号
   */
  public int linkGroupID = -1;

  /**
   * 链路组名称
   */
  public byte[] groupName;

  /**
   * 链路组描述
   */
  public byte[] groupDesc;

  /**
   * 该链路组包含的链路编号列表
   */
  public QAsnTinyIntList linkIDList = new QAsnTinyIntList();
  
  /**
   * 操作类型
   */
  public Integer operBit = null;

  /**
   * 关联链路的信息
   */
  public QAsnLinkInfoList linkinfoLst = null;

  public QAsnLinkGroupInfo() {
  }
  /**
   * Copies arg. The name and description arrays are copied without a null check, so arg.groupName
   * and arg.groupDesc must both be non-null. The link ID list is rebuilt through its copy
   * constructor, and the optional parts are copied only when arg has them.
   */
  public QAsnLinkGroupInfo(QAsnLinkGroupInfo arg) {
    this.linkGroupID = arg.linkGroupID;
    this.groupName = new byte[arg.groupName.length];
    System.arraycopy(arg.groupName, 0, this.groupName, 0, arg.groupName.length);
    this.groupDesc = new byte[arg.groupDesc.length];
    System.arraycopy(arg.groupDesc, 0, this.groupDesc, 0, arg.groupDesc.length);
    this.linkIDList = new QAsnTinyIntList(arg.linkIDList);
    if (arg.operBit != null) {
      this.operBit = arg.operBit;
    }
    if (arg.linkinfoLst != null) {
      this.linkinfoLst = new QAsnLinkInfoList(arg.linkinfoLst);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // linkGroupID is wrapped in a BigInteger because serializeInteger is given its integers in
    // that form.
    enc.serializeInteger(BigInteger.valueOf(this.linkGroupID));
    enc.serializeOctetString(this.groupName);
    enc.serializeOctetString(this.groupDesc);
    this.linkIDList.serialize(enc);  // SEQ-OF
    if (this.operBit != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.operBit.intValue()));
    }
    if (this.linkinfoLst != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.linkinfoLst.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // If the decoder returns null, linkGroupID keeps its previous value, which is -1 for a new
    // object. A value outside int range keeps only its low 32 bits after intValue, so 4294967301
    // (2^32 + 5) becomes 5.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.linkGroupID = bi.intValue();
    }
    this.groupName = dec.deserializeOctetString();
    this.groupDesc = dec.deserializeOctetString();
    this.linkIDList.deserialize(dec);  // SEQ-OF
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // Setting operBit to 0 first means that a present tag whose integer decodes to null leaves
      // operBit at 0 rather than null.
      this.operBit = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        this.operBit = bi1.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      this.linkinfoLst = new QAsnLinkInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.linkinfoLst.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints the four required fields every time, then the optional ones only when they are set;
   * linkinfoLst, when printed, ends its line without a comma.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("linkGroupID = ");
    os.print(this.linkGroupID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("groupName = ");
    os.print(FStruFormat.convertToString(this.groupName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("groupDesc = ");
    os.print(FStruFormat.convertToString(this.groupDesc));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("linkIDList = ");
    this.linkIDList.print(os, indent + 2); // SEQ-OF
    os.println(',');
    if (this.operBit != null) {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("operBit = ");
      os.print(this.operBit.toString());
      os.println(',');
    }
    if (this.linkinfoLst != null) {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("linkinfoLst = ");
      this.linkinfoLst.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
