/*
 * Carries a group-creation request: a session user, common group attributes and two optional
 * integer lists, encoded as one SEQUENCE. The two required parts are created at construction and
 * always encoded. Each list is written only when non-null, under its own implicit tag built from
 * (2,0) or (2,1). deserialize fills the existing objects in the same order and creates a list only
 * when its tag is present, so encoding and decoding must keep that order.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <ul>
 *  <li>序列类型：CreateGroupReq
 *  <li> 序列元素:  <br>
 *  <ul>
 *      <li>sessionUserID:  SessionUserID
 *      <li>groupCommonAttr:  GroupCommonAttr
 *      <li>managerIDList:  CreateGroupReqSeqOf optional
 *      <li>userIDList:  CreateGroupReqSeqOf1 optional
 *  </ul>
 *
 *
 */
@Deprecated
public class CreateGroupReq implements FStruct {
  /**
   * Non-null by default, so serialize and print call into these without checks, and deserialize
   * decodes into these same instances.
   */
  public SessionUserID sessionUserID=new SessionUserID();
  public GroupCommonAttr groupCommonAttr=new GroupCommonAttr();
  public CreateGroupReqSeqOf managerIDList=null;
  public CreateGroupReqSeqOf1 userIDList=null;

  public CreateGroupReq() {
  }

  public CreateGroupReq(CreateGroupReq arg) {
    // Both required members are rebuilt through their own copy constructors, so the copy does not
    // hold arg's instances.
    this.sessionUserID=new SessionUserID(arg.sessionUserID);
    this.groupCommonAttr=new GroupCommonAttr(arg.groupCommonAttr);
    // The list copy constructors turn a null source into an empty list, not null, so absent
    // lists are kept as null here.
    this.managerIDList=arg.managerIDList==null?null:new CreateGroupReqSeqOf(arg.managerIDList);
    this.userIDList=arg.userIDList==null?null:new CreateGroupReqSeqOf1(arg.userIDList);
  }


  public void serialize(Encoder enc) throws FStruException {
    int seq_nr=enc.serializeSequence();
    sessionUserID.serialize(enc);
    groupCommonAttr.serialize(enc);
    if(managerIDList!=null) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      managerIDList.serialize(enc);
    }
    if(userIDList!=null) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      userIDList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr=dec.deserializeSequence();
    sessionUserID.deserialize(dec);
    groupCommonAttr.deserialize(dec);
    if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
      managerIDList=new CreateGroupReqSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      managerIDList.deserialize(dec);
    }
    // The check for (2,1) runs only after the (2,0) list, matching the order serialize writes them
    // in.
    if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
      userIDList=new CreateGroupReqSeqOf1();
      dec.setNextImplicit(Decoder.buildTag(2,1));
      userIDList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: CreateGroupReq --");
    os.println("{ -- SEQUENCE --");
    for(int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("sessionUserID = ");
    sessionUserID.print(os,indent+2);
    os.println(',');
    for(int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("groupCommonAttr = ");
    groupCommonAttr.print(os,indent+2);
    os.println(',');
    if(managerIDList!=null) {
      for(int ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("managerIDList = ");
      managerIDList.print(os,indent+2);
    }
    // This comma is printed even when managerIDList is absent, so that case shows a line holding
    // only a comma before userIDList.
    os.println(',');
    if(userIDList!=null) {
      for(int ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("userIDList = ");
      userIDList.print(os,indent+2);
    }
    os.println();
    for(int ii=0;ii<indent;ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    this.print(os,0);
  }
}
