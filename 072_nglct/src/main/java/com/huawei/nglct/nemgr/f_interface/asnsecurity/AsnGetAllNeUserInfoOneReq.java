/*
 * Holds one network-element request, an integer ID plus a list of user entries, and converts it to
 * and from a sequence through the FStruct encoder and decoder. serialize and deserialize must keep
 * the same field order, integer then list, because the decoder reads fields by position. print
 * writes the same fields as an indented text block.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnReqNeUserInfoList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网元管理
 */
@Deprecated
public class AsnGetAllNeUserInfoOneReq implements FStruct {
  /**
   * 网元ID
   */
  public int ulNeId;
  /**
   * 网元的用户信息集合
   */
  public AsnReqNeUserInfoList listNeUser = new AsnReqNeUserInfoList();
  
  public AsnGetAllNeUserInfoOneReq() {
  }
  
  /**
   * Copy constructor: the list is rebuilt through its own copy constructor, so the copy does not
   * share the list object with arg. arg must not be null.
   */
  public AsnGetAllNeUserInfoOneReq(AsnGetAllNeUserInfoOneReq arg) {
    ulNeId = arg.ulNeId;
    listNeUser = new AsnReqNeUserInfoList(arg.listNeUser);
  }
  
  @Override
  public void serialize(Encoder enc) throws FStruException {
    // The returned sequence number is passed back to finishedBy so the encoder can close this
    // sequence after both fields.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(ulNeId);
    listNeUser.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    ulNeId = dec.deserializeIntegerAsInt();
    listNeUser.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  @Override
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnGetAllNeUserInfoOneReq --");
    os.println("-- asn file name: AsnGetAllNeUserInfoOneReq --");
    os.println("{ -- SEQUENCE --");
    // Each field line is indented by indent + 2 spaces. With indent 0 the fields start at column 2
    // and the closing brace at column 0.
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("ulNeId = ");
    os.print(ulNeId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("listNeUser = ");
    listNeUser.print(os, indent + 2);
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
