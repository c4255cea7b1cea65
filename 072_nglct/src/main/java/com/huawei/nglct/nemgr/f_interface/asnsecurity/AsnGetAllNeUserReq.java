/*
 * Bundles a bulk-request structure and an integer mission ID into one encoded sequence, bulk
 * request first. The nested structure encodes and prints itself; this class only adds the integer
 * and the sequence framing.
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
public class AsnGetAllNeUserReq implements FStruct {
  /**
   * 批量请求信息
   */
  public AsnBulkRequest userInfo = new AsnBulkRequest();
  /**
   * 任务ID
   */
  public int missionID;
  
  public AsnGetAllNeUserReq() {
  }
  
  /**
   * The bulk request is copied through its copy constructor, and missionID is copied by value.
   */
  public AsnGetAllNeUserReq(AsnGetAllNeUserReq arg) {
    userInfo = new AsnBulkRequest(arg.userInfo);
    missionID = arg.missionID;
  }
  
  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // Unlike the other requests here, the nested structure comes before the integer, and
    // deserialize mirrors that order.
    userInfo.serialize(enc);
    enc.serializeInteger(missionID);
    enc.finishedBy(seq_nr);
  }
  
  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    userInfo.deserialize(dec);
    missionID = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }
  
  @Override
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnGetAllNeUserReq --");
    os.println("-- asn file name: AsnGetAllNeUserReq --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("userInfo = ");
    userInfo.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("missionID = ");
    os.print(missionID);
    // missionID is the last field, so it ends with a plain newline rather than ','.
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
