/*
 * Carries one response made of an operation status and a list of per-user results, encoded as a
 * two-field sequence. Both fields start as empty instances, so deserialize fills existing objects
 * in place rather than creating them. The copy constructor instead makes new ones from arg's
 * fields. Field order in serialize and deserialize must match.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnOneReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网元管理
 */
@Deprecated
public class AsnGetAllNeUserInfoOneRsp implements FStruct {
  /**
   * 操作状态
   */
  public AsnOneReturn oneRet = new AsnOneReturn();
  /**
   * 网元的用户信息集合
   */
  public AsnLisOneInfoRsp listNeUserInfo = new AsnLisOneInfoRsp();
  
  public AsnGetAllNeUserInfoOneRsp() {
  }
  
  /**
   * Each nested field is rebuilt through its copy constructor, so later changes to arg's status or
   * list objects do not reach this copy.
   */
  public AsnGetAllNeUserInfoOneRsp(AsnGetAllNeUserInfoOneRsp arg) {
    oneRet = new AsnOneReturn(arg.oneRet);
    listNeUserInfo = new AsnLisOneInfoRsp(arg.listNeUserInfo);
  }
  
  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    oneRet.serialize(enc);
    listNeUserInfo.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  @Override
  public void deserialize(Decoder dec) throws FStruException {
    // Decoding reads the status first and then the list, mirroring serialize. Reordering either
    // side breaks round trips.
    int seq_nr = dec.deserializeSequence();
    oneRet.deserialize(dec);
    listNeUserInfo.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  @Override
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnGetAllNeUserInfoOneRsp --");
    os.println("-- asn file name: AsnGetAllNeUserInfoOneRsp --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("oneRet = ");
    // Nested values print with indent + 2 so their own field lines sit one level deeper than this
    // block's.
    oneRet.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("listNeUserInfo = ");
    listNeUserInfo.print(os, indent + 2);
    // The last field ends with a plain newline instead of ',' so the closing brace follows without
    // a trailing separator.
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
