/*
 * Represents one element's answer listing its users: a status, an integer version and a user list,
 * encoded in that order as one sequence. deserialize reads into the pre-built status and list
 * objects. print walks the three fields with the same indent scheme as the other structures here.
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
public class AsnGetAllNeUserOneRsp implements FStruct {
  /**
   * 操作结果
   */
  public AsnOneReturn oneRet = new AsnOneReturn();
  /**
   * 版本号
   */
  public int version;
  /**
   * 此网元的用户信息集合
   */
  public AsnGetNeUserList listNeUser = new AsnGetNeUserList();
  
  public AsnGetAllNeUserOneRsp() {
  }
  
  /**
   * version is copied by value, while the status and list are rebuilt through their copy
   * constructors.
   */
  public AsnGetAllNeUserOneRsp(AsnGetAllNeUserOneRsp arg) {
    oneRet = new AsnOneReturn(arg.oneRet);
    version = arg.version;
    listNeUser = new AsnGetNeUserList(arg.listNeUser);
  }
  
  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // The order status, version, list is part of the encoding, and deserialize must read them in
    // exactly this order.
    oneRet.serialize(enc);
    enc.serializeInteger(version);
    listNeUser.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    oneRet.deserialize(dec);
    version = dec.deserializeIntegerAsInt();
    listNeUser.deserialize(dec);
    // Closing with the number returned by deserializeSequence ties the end check to this sequence
    // rather than to a nested one.
    dec.finishedBy(seq_nr);
  }
  
  @Override
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnGetAllNeUserOneRsp --");
    os.println("-- asn file name: AsnGetAllNeUserOneRsp --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("oneRet = ");
    oneRet.print(os, indent + 2);
    // Each non-final field line ends with ',' and the final one with a bare newline.
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("version = ");
    os.print(version);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("listNeUser = ");
    listNeUser.print(os, indent + 2);
    os.println();
    // The closing brace is indented by indent alone, one level left of the fields.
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
