/*
 * Encodes an authority request as one sequence. It holds six mandatory fields: result, the nested
 * sessionUserID, end, sno, userMode and retryNum, always written and read in that order. Seven
 * optional fields follow, each tagged implicitly with (2,n), where n runs from 0 to 6 in
 * declaration order. serialize emits an optional field only when it is non-null. deserialize
 * instantiates an optional field only when the decoder reports its tag present, so the order and
 * tag numbers must stay identical in both methods. The copy constructor duplicates nested values
 * through their own copy constructors, and print renders every field in the same order.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AuthorityReq implements FStruct
{
  public int result;
  /**
   * Mandatory and created with the object, so it is never null and is always encoded right after
   * result.
   */
  public SessionUserID sessionUserID=new SessionUserID();
  public int end;
  public int sno;
  public int userMode;
  public int retryNum;
  /**
   * This and the six optional fields after it are null by default. Null means "not sent" on
   * encoding and "not received" after decoding.
   */
  public UserCommonAttr userCommonAttr = null;
  public AuthorityReqSeqOf acl = null;
  public AuthorityReqSeqOf1 authorityList = null;
  public GeneralManageableRight managableAuthorityList = null;
  public AuthorityReqSeqOf2 paraList = null;
  public AuthorityReqSeqOf3 loginUserInfoList = null;
  public AuthorityReqSeqOf4 manageableGroupList = null;
  public AuthorityReq()
  {
  }

  public AuthorityReq(AuthorityReq arg)
  {
    this.result = arg.result;
    // The nested session identity is duplicated rather than shared, so changing the copy's
    // sessionUserID does not touch the source.
    this.sessionUserID = new SessionUserID(arg.sessionUserID);
    this.end = arg.end;
    this.sno = arg.sno;
    this.userMode = arg.userMode;
    this.retryNum = arg.retryNum;
    // Every optional field that is set is copied through a copy constructor; a field left null
    // stays null in the copy.
    this.userCommonAttr = arg.userCommonAttr == null ? null : new UserCommonAttr(arg.userCommonAttr);
    this.acl = arg.acl == null ? null : new AuthorityReqSeqOf(arg.acl);
    this.authorityList = arg.authorityList == null ? null : new AuthorityReqSeqOf1(arg.authorityList);
    this.managableAuthorityList = arg.managableAuthorityList == null ? null : new GeneralManageableRight(arg.managableAuthorityList);
    this.paraList = arg.paraList == null ? null : new AuthorityReqSeqOf2(arg.paraList);
    this.loginUserInfoList = arg.loginUserInfoList == null ? null : new AuthorityReqSeqOf3(arg.loginUserInfoList);
    this.manageableGroupList = arg.manageableGroupList == null ? null : new AuthorityReqSeqOf4(arg.manageableGroupList);
  }

  public void serialize(Encoder enc)
        throws FStruException
  {
    // The sequence number is held until every mandatory and present optional field is written,
    // then passed to finishedBy to close the sequence.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(result);
    sessionUserID.serialize(enc);
    enc.serializeInteger(end);
    enc.serializeInteger(sno);
    enc.serializeInteger(userMode);
    enc.serializeInteger(retryNum);
    // Each optional block sets the implicit tag just before serializing its field; the tag applies
    // only to that next value. Adding a field means picking the next unused n and mirroring the
    // block in deserialize.
    if(userCommonAttr != null) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      userCommonAttr.serialize(enc);
    }
    if(acl != null) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      acl.serialize(enc);
    }
    if(authorityList != null) {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      authorityList.serialize(enc);
    }
    if(managableAuthorityList != null) {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      managableAuthorityList.serialize(enc);
    }
    if(paraList != null) {
      enc.setNextImplicit(Encoder.buildTag(2,4));
      paraList.serialize(enc);
    }
    if(loginUserInfoList != null) {
      enc.setNextImplicit(Encoder.buildTag(2,5));
      loginUserInfoList.serialize(enc);
    }
    if(manageableGroupList != null) {
      enc.setNextImplicit(Encoder.buildTag(2,6));
      manageableGroupList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec)
        throws FStruException
  {
    // The six mandatory fields are read unconditionally and in the same order serialize wrote
    // them. Any mismatch in order would misread every field that follows.
    int seq_nr = dec.deserializeSequence();
    result = dec.deserializeIntegerAsInt();
    sessionUserID.deserialize(dec);
    end = dec.deserializeIntegerAsInt();
    sno = dec.deserializeIntegerAsInt();
    userMode = dec.deserializeIntegerAsInt();
    retryNum = dec.deserializeIntegerAsInt();
    // Each optional field is checked in ascending tag order, 0 to 6. An optional field is
    // allocated only when its tag is present; a field reported absent keeps its prior value.
    if(! dec.isNextOptional(Decoder.buildTag(2,0))) {
      userCommonAttr = new UserCommonAttr();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      userCommonAttr.deserialize(dec);
    }
    if(! dec.isNextOptional(Decoder.buildTag(2,1))) {
      acl = new AuthorityReqSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2,1));
      acl.deserialize(dec);
    }
    if(! dec.isNextOptional(Decoder.buildTag(2,2))) {
      authorityList = new AuthorityReqSeqOf1();
      dec.setNextImplicit(Decoder.buildTag(2,2));
      authorityList.deserialize(dec);
    }
    if(! dec.isNextOptional(Decoder.buildTag(2,3))) {
      managableAuthorityList = new GeneralManageableRight();
      dec.setNextImplicit(Decoder.buildTag(2,3));
      managableAuthorityList.deserialize(dec);
    }
    if(! dec.isNextOptional(Decoder.buildTag(2,4))) {
      paraList = new AuthorityReqSeqOf2();
      dec.setNextImplicit(Decoder.buildTag(2,4));
      paraList.deserialize(dec);
    }
    if(! dec.isNextOptional(Decoder.buildTag(2,5))) {
      loginUserInfoList = new AuthorityReqSeqOf3();
      dec.setNextImplicit(Decoder.buildTag(2,5));
      loginUserInfoList.deserialize(dec);
    }
    if(! dec.isNextOptional(Decoder.buildTag(2,6))) {
      manageableGroupList = new AuthorityReqSeqOf4();
      dec.setNextImplicit(Decoder.buildTag(2,6));
      manageableGroupList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  /**
   * The comma after each optional field is printed even when that field is null. With all seven
   * optional fields absent, the output after the retryNum line is six lines holding only a comma,
   * then an empty line, then "}".
   */
  public void print(PrintStream os,int indent)
  {
    os.println("-- asn file name: AuthorityReq --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0;
      ii < indent + 2;
      ii++) os.print(' ');
    ;
    os.print("result = ");
    os.print(result);
    os.println(',');
    for (int ii = 0;
      ii < indent + 2;
      ii++) os.print(' ');
    ;
    os.print("sessionUserID = ");
    sessionUserID.print(os,indent + 2);
    os.println(',');
    for (int ii = 0;
      ii < indent + 2;
      ii++) os.print(' ');
    ;
    os.print("end = ");
    os.print(end);
    os.println(',');
    for (int ii = 0;
      ii < indent + 2;
      ii++) os.print(' ');
    ;
    os.print("sno = ");
    os.print(sno);
    os.println(',');
    for (int ii = 0;
      ii < indent + 2;
      ii++) os.print(' ');
    ;
    os.print("userMode = ");
    os.print(userMode);
    os.println(',');
    for (int ii = 0;
      ii < indent + 2;
      ii++) os.print(' ');
    ;
    os.print("retryNum = ");
    os.print(retryNum);
    os.println(',');
    // Indentation and the label are printed only for a present field, so an absent one contributes
    // just the unconditional comma line below.
    if(userCommonAttr != null) {
      for (int ii = 0;
        ii < indent + 2;
        ii++) os.print(' ');
      ;
      os.print("userCommonAttr = ");
      userCommonAttr.print(os,indent + 2);
    }
    os.println(',');
    if(acl != null) {
      for (int ii = 0;
        ii < indent + 2;
        ii++) os.print(' ');
      ;
      os.print("acl = ");
      acl.print(os,indent + 2);
    }
    os.println(',');
    if(authorityList != null) {
      for (int ii = 0;
        ii < indent + 2;
        ii++) os.print(' ');
      ;
      os.print("authorityList = ");
      authorityList.print(os,indent + 2);
    }
    os.println(',');
    if(managableAuthorityList != null) {
      for (int ii = 0;
        ii < indent + 2;
        ii++) os.print(' ');
      ;
      os.print("managableAuthorityList = ");
      managableAuthorityList.print(os,indent + 2);
    }
    os.println(',');
    if(paraList != null) {
      for (int ii = 0;
        ii < indent + 2;
        ii++) os.print(' ');
      ;
      os.print("paraList = ");
      paraList.print(os,indent + 2);
    }
    os.println(',');
    if(loginUserInfoList != null) {
      for (int ii = 0;
        ii < indent + 2;
        ii++) os.print(' ');
      ;
      os.print("loginUserInfoList = ");
      loginUserInfoList.print(os,indent + 2);
    }
    os.println(',');
    if(manageableGroupList != null) {
      for (int ii = 0;
        ii < indent + 2;
        ii++) os.print(' ');
      ;
      os.print("manageableGroupList = ");
      manageableGroupList.print(os,indent + 2);
    }
    // The last optional field ends with a plain newline instead of a comma, closing the list of
    // fields before the brace.
    os.println();
    for (int ii = 0;
      ii < indent;
      ii++) os.print(' ');
    ;
    // The brace is indented by the caller's indent and has no newline after it, so an enclosing
    // printer decides what follows.
    os.print('}');
  }
  public void print(PrintStream os)
  {
    this.print(os,0);
  }
}
;
