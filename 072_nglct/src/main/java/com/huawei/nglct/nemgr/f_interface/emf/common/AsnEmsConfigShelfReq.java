/*
 * Describes a shelf initial-configuration request made of user and device integers and an optional
 * resource tree, coded as a SEQUENCE. For the tree, null means absent. serialize omits a null
 * oAddResTree, and deserialize creates a tree only when the next element carries the tag built
 * from (2, 0).
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 单板初配请求参数
 * 
 */
@Deprecated
public class AsnEmsConfigShelfReq implements FStruct {

  // 登陆的用户标识
  public int iUserID;
  // 设备标识
  public int iDevID;
  // 盘属性树
  public AsnResourceTreeReq oAddResTree = null;

  public AsnEmsConfigShelfReq() {
  }

  public AsnEmsConfigShelfReq(AsnEmsConfigShelfReq arg) {
    iUserID = arg.iUserID;
    iDevID = arg.iDevID;
    // A null tree stays null in the copy. Otherwise the copy gets its own instance through the
    // tree's copy constructor.
    oAddResTree = arg.oAddResTree == null ? null : new AsnResourceTreeReq(arg.oAddResTree);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iUserID);
    enc.serializeInteger(iDevID);
    if (oAddResTree != null) {
      // The implicit tag is set just before the tree is written so the decoder can tell whether
      // the optional field is present.
      enc.setNextImplicit(Encoder.buildTag(
          2, 0));
      oAddResTree.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    iUserID = dec.deserializeIntegerAsInt();
    iDevID = dec.deserializeIntegerAsInt();
    if (! dec.isNextOptional(Decoder.buildTag(
            2, 0))) {
      // A fresh tree is created before decoding into it. If the tag is absent, oAddResTree keeps
      // its current value, which is null on a new object.
      oAddResTree = new AsnResourceTreeReq();
      dec.setNextImplicit(Decoder.buildTag(
              2, 0));
      oAddResTree.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmsConfigShelfReq --");
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("iDevID = ");
    os.print(iDevID);
    os.println(',');
    // When the tree is null, nothing is printed for it, and only the closing brace follows the
    // iDevID line.
    if (oAddResTree != null) {
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("oAddResTree = ");
      oAddResTree.print(os, indent+2);
    }
    os.println();
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');

  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
