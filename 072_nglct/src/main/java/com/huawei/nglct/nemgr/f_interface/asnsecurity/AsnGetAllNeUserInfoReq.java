/*
 * Wraps a user ID and a sequence of per-element requests into one encodable request. serialize
 * writes the integer, then hands the collection to its own serializer, which nests a SEQUENCE OF
 * inside this SEQUENCE. deserialize reads the same two items back in that order.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网元管理
 */
@Deprecated
public class AsnGetAllNeUserInfoReq implements FStruct {
  /**
   * 用户ID
   */
  public int userId;
  /**
   * 网元信息集合
   */
  public AsnGetAllNeUserInfoReqSeqOf allNeUserInfoOneReq
      = new AsnGetAllNeUserInfoReqSeqOf();
  
  public AsnGetAllNeUserInfoReq() {
  }
  
  /**
   * The collection is copied into a new container, so adding or removing entries on arg afterwards
   * does not affect this object.
   */
  public AsnGetAllNeUserInfoReq(AsnGetAllNeUserInfoReq arg) {
    userId = arg.userId;
    allNeUserInfoOneReq = new AsnGetAllNeUserInfoReqSeqOf(arg.allNeUserInfoOneReq);
  }
  
  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userId);
    allNeUserInfoOneReq.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Because allNeUserInfoOneReq is created at construction, deserialize appends decoded entries
    // to whatever it already holds. Call it on a fresh object to get only the decoded entries.
    userId = dec.deserializeIntegerAsInt();
    allNeUserInfoOneReq.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  @Override
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnGetAllNeUserInfoReq --");
    os.println("-- asn file name: AsnGetAllNeUserInfoReq --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("userId = ");
    // The integer prints directly, followed by ',' because another field comes after it.
    os.print(userId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("allNeUserInfoOneReq = ");
    allNeUserInfoOneReq.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    } // end for
    os.print('}');
  }
  
  @Override
  public void print(PrintStream os) {
    print(os, 0);
  }
}
