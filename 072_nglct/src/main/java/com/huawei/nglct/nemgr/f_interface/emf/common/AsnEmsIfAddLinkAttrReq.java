/*
 * Holds an add-link-attributes request made of a user integer, a link identifier byte string and a
 * list of attribute entries, coded as a SEQUENCE in that order. lstAttr is created at
 * construction. serialize and deserialize hand it to the list's own SEQUENCE OF coding, so the
 * nested list sits inside this sequence's bounds.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 新增链路属性请求参数
 * 
 */
@Deprecated
public class AsnEmsIfAddLinkAttrReq implements FStruct {

  // 用户标识
  public int iUserID;
  // 链路标识
  public byte[] strLinkID;
  // 新增链路属性列表
  public AsnEmsIfAddLinkAttrReqSeqOf lstAttr = new AsnEmsIfAddLinkAttrReqSeqOf();

  public AsnEmsIfAddLinkAttrReq() {
  }

  /**
   * strLinkID is copied into a new array, and the list is rebuilt through its copy constructor.
   * arg.strLinkID must be non-null.
   */
  public AsnEmsIfAddLinkAttrReq(AsnEmsIfAddLinkAttrReq arg) {
    iUserID = arg.iUserID;
    strLinkID = new byte[arg.strLinkID.length];
    System.arraycopy(arg.strLinkID, 0, strLinkID, 0, arg.strLinkID.length);
    lstAttr = new AsnEmsIfAddLinkAttrReqSeqOf(arg.lstAttr);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iUserID);
    enc.serializeOctetString(strLinkID);
    lstAttr.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    iUserID = dec.deserializeIntegerAsInt();
    strLinkID = dec.deserializeOctetString();
    // The list's deserialize appends decoded entries to the existing lstAttr. Decoding into an
    // object that already holds entries therefore keeps those entries ahead of the new ones.
    lstAttr.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmsIfAddLinkAttrReq --");
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("strLinkID = ");
    // The link identifier bytes go out through FormatedOutputStream. If it throws IOException,
    // placeholder text is printed instead.
    try {
      new FormatedOutputStream(os).write((byte[]) strLinkID);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("lstAttr = ");
    lstAttr.print(os, indent+2);
    os.println();
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');

  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
