/*
 * Holds the base attributes of one PWE3 trail and converts them to and from an encoded SEQUENCE
 * through the fstru Encoder and Decoder. Nine fields are always written and read, in declaration
 * order. Eight optional fields follow; each is written only when non-null and marks its value with
 * its own implicit tag, built from 2 and a number from 0 to 7. serialize and deserialize must keep
 * the same field order and tag numbers, because the decoder reads by position and tag. print
 * renders the same structure as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Mandatory fields start at Java defaults, except pwe3TrailKey, which is created here, so they
 * must be set before serialize or print; optional fields use null to mean absent.
 */
public class QAsnPwe3TrailBase implements  FStruct {

  /**
   * PWE3唯一key
   */
  public QAsnUniResID pwe3TrailKey = new QAsnUniResID();

  /**
   * PWE3名称
   */
  public byte[] pwe3TrailName;

  /**
   * 用户标签
   */
  public byte[] userLabel;

  /**
   * 隧道所有者
   */
  public byte[] owner;

  /**
   * 隧道业务类型
   */
  public BigInteger serviceType;

  /**
   * 方向
   */
  public BigInteger iDirection;

  /**
   * 使能状态
   */
  public BigInteger iEnableStatus;

  /**
   * 部署状态
   */
  public BigInteger iDeployStatus;

  /**
   * 隧道形态
   */
  public BigInteger trailMorph;

  /**
   * 	隧道备注信息 
   */
  public byte[] memo = null;

  /**
   *  自定义属性1
   */
  public byte[] customAttr1 = null;

  /**
   * 	自定义属性2
   */
  public byte[] customAttr2 = null;

  /**
   * 客户ID
   */
  public BigInteger customerID = null;

  /**
   * 服务操作掩码
   */
  public BigInteger poOperMask = null;

  /**
   *  描述/备注	
   */
  public byte[] poDescription = null;

  /**
   * 保护类型
   */
  public BigInteger protectType = null;

  /**
   * 扩展属性列表
   */
  public QAsnNVSList poExAttrList = null;

  /** Construct a new object with default values */
  public QAsnPwe3TrailBase() {
  }

  /** Copy constructor */
  public QAsnPwe3TrailBase(QAsnPwe3TrailBase arg) {
    // The three mandatory byte arrays of arg must be non-null, since their length is read with no
    // check; each is cloned into a new array, so the copy does not share them.
    pwe3TrailKey=new QAsnUniResID(arg.pwe3TrailKey);
    pwe3TrailName=new byte[arg.pwe3TrailName.length];
    System.arraycopy(arg.pwe3TrailName,0,pwe3TrailName,0,arg.pwe3TrailName.length);
    userLabel=new byte[arg.userLabel.length];
    System.arraycopy(arg.userLabel,0,userLabel,0,arg.userLabel.length);
    owner=new byte[arg.owner.length];
    System.arraycopy(arg.owner,0,owner,0,arg.owner.length);
    // BigInteger is immutable, so sharing the reference is enough.
    serviceType=arg.serviceType;
    iDirection=arg.iDirection;
    iEnableStatus=arg.iEnableStatus;
    iDeployStatus=arg.iDeployStatus;
    trailMorph=arg.trailMorph;
    // Optional fields are copied only when present, so a null in arg stays null here and is also
    // left out when this copy is serialized.
    if(arg.memo!=null) {
      memo=new byte[arg.memo.length];
      System.arraycopy(arg.memo,0,memo,0,arg.memo.length);
    }
    if(arg.customAttr1!=null) {
      customAttr1=new byte[arg.customAttr1.length];
      System.arraycopy(arg.customAttr1,0,customAttr1,0,arg.customAttr1.length);
    }
    if(arg.customAttr2!=null) {
      customAttr2=new byte[arg.customAttr2.length];
      System.arraycopy(arg.customAttr2,0,customAttr2,0,arg.customAttr2.length);
    }
    if(arg.customerID!=null) {
      customerID=arg.customerID;
    }
    if(arg.poOperMask!=null) {
      poOperMask=arg.poOperMask;
    }
    if(arg.poDescription!=null) {
      poDescription=new byte[arg.poDescription.length];
      System.arraycopy(arg.poDescription,0,poDescription,0,arg.poDescription.length);
    }
    if(arg.protectType!=null) {
      protectType=arg.protectType;
    }
    if(arg.poExAttrList!=null) {
      poExAttrList=new QAsnNVSList(arg.poExAttrList);
    }
  }

  /** Method for serializing the object */
  public void serialize(Encoder enc)
    throws FStruException
  {
    // Opens the enclosing sequence; the returned number is passed to finishedBy at the end to
    // close it, so every field written in between belongs to this sequence.
    int seq_nr = enc.serializeSequence();

    // Mandatory fields are written untagged in a fixed order that deserialize reads back in the
    // same order; reordering either method alone breaks decoding.
    pwe3TrailKey.serialize(enc);

    enc.serializeOctetString(pwe3TrailName);

    enc.serializeOctetString(userLabel);

    enc.serializeOctetString(owner);

    enc.serializeInteger(serviceType);

    enc.serializeInteger(iDirection);

    enc.serializeInteger(iEnableStatus);

    enc.serializeInteger(iDeployStatus);

    enc.serializeInteger(trailMorph);

    // Each optional field is written only when non-null, and setNextImplicit comes first so the
    // value carries its tag number: 0 here, 1 for customAttr1, and so on up to 7. The decoder uses
    // these numbers to tell which optional fields are present, so they must stay unique and match
    // deserialize.
    if(memo!=null){
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeOctetString(memo);
    }

    if(customAttr1!=null){
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeOctetString(customAttr1);
    }

    if(customAttr2!=null){
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeOctetString(customAttr2);
    }

    if(customerID!=null){
      enc.setNextImplicit(Encoder.buildTag(2,3));
      enc.serializeInteger(customerID);
    }

    if(poOperMask!=null){
      enc.setNextImplicit(Encoder.buildTag(2,4));
      enc.serializeInteger(poOperMask);
    }

    if(poDescription!=null){
      enc.setNextImplicit(Encoder.buildTag(2,5));
      enc.serializeOctetString(poDescription);
    }

    if(protectType!=null){
      enc.setNextImplicit(Encoder.buildTag(2,6));
      enc.serializeInteger(protectType);
    }

    if(poExAttrList!=null){
      enc.setNextImplicit(Encoder.buildTag(2,7));

      poExAttrList.serialize(enc);

    }

    enc.finishedBy(seq_nr);
  }
  /** Method for deserializing the object */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    // Decodes into this object's existing fields; pwe3TrailKey is reused and filled in place
    // rather than replaced.
    int seq_nr = dec.deserializeSequence();

    pwe3TrailKey.deserialize(dec);

    pwe3TrailName = dec.deserializeOctetString();

    userLabel = dec.deserializeOctetString();

    owner = dec.deserializeOctetString();

    serviceType = dec.deserializeInteger();

    iDirection = dec.deserializeInteger();

    iEnableStatus = dec.deserializeInteger();

    iDeployStatus = dec.deserializeInteger();

    trailMorph = dec.deserializeInteger();

    // An optional field is read only when isNextOptional returns false for its tag, after which
    // setNextImplicit primes the decoder for that tag. When the field is absent it is not
    // assigned, so on a reused object it keeps its previous value rather than becoming null.
    if(!dec.isNextOptional(Decoder.buildTag(2,0))){
      dec.setNextImplicit(Decoder.buildTag(2,0));
      memo = dec.deserializeOctetString();

    }
    if(!dec.isNextOptional(Decoder.buildTag(2,1))){
      dec.setNextImplicit(Decoder.buildTag(2,1));
      customAttr1 = dec.deserializeOctetString();

    }
    if(!dec.isNextOptional(Decoder.buildTag(2,2))){
      dec.setNextImplicit(Decoder.buildTag(2,2));
      customAttr2 = dec.deserializeOctetString();

    }
    if(!dec.isNextOptional(Decoder.buildTag(2,3))){
      dec.setNextImplicit(Decoder.buildTag(2,3));
      customerID = dec.deserializeInteger();

    }
    if(!dec.isNextOptional(Decoder.buildTag(2,4))){
      dec.setNextImplicit(Decoder.buildTag(2,4));
      poOperMask = dec.deserializeInteger();

    }
    if(!dec.isNextOptional(Decoder.buildTag(2,5))){
      dec.setNextImplicit(Decoder.buildTag(2,5));
      poDescription = dec.deserializeOctetString();

    }
    if(!dec.isNextOptional(Decoder.buildTag(2,6))){
      dec.setNextImplicit(Decoder.buildTag(2,6));
      protectType = dec.deserializeInteger();

    }
    if(!dec.isNextOptional(Decoder.buildTag(2,7))){
      // A fresh list is created only when its tagged element is present, so an absent list leaves
      // the field untouched.
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2,7));

      poExAttrList.deserialize(dec);

    }
    // Closes the sequence opened at the top, using the number returned by deserializeSequence.
    dec.finishedBy(seq_nr);
  }
  /** Method for printing the object */
  public void print(PrintStream os, int indent) {

    // The opening brace is not indented: a caller prints the label and indentation before calling,
    // as this method does for pwe3TrailKey below.
    os.println("{ -- SEQUENCE --");

    // Each field line is indented by indent+2 spaces, and nested values receive indent+2 so their
    // closing brace lines up with the field label; for indent 0, a field line starts with two
    // spaces.
    for(int ii=0;ii<indent+2;ii++)
      os.print(' ');
    os.print("pwe3TrailKey = ");
    pwe3TrailKey.print(os,indent+2);
    os.println(',');

    for(int ii=0;ii<indent+2;ii++)
      os.print(' ');
    os.print("pwe3TrailName = ");
    os.print(FStruFormat.convertToString(pwe3TrailName));
    os.println(',');

    for(int ii=0;ii<indent+2;ii++)
      os.print(' ');
    os.print("userLabel = ");
    os.print(FStruFormat.convertToString(userLabel));
    os.println(',');

    for(int ii=0;ii<indent+2;ii++)
      os.print(' ');
    os.print("owner = ");
    os.print(FStruFormat.convertToString(owner));
    os.println(',');

    for(int ii=0;ii<indent+2;ii++)
      os.print(' ');
    os.print("serviceType = ");
    // Mandatory integers must be non-null here, since toString is called on them directly.
    os.print(serviceType.toString());
    os.println(',');

    for(int ii=0;ii<indent+2;ii++)
      os.print(' ');
    os.print("iDirection = ");
    os.print(iDirection.toString());
    os.println(',');

    for(int ii=0;ii<indent+2;ii++)
      os.print(' ');
    os.print("iEnableStatus = ");
    os.print(iEnableStatus.toString());
    os.println(',');

    for(int ii=0;ii<indent+2;ii++)
      os.print(' ');
    os.print("iDeployStatus = ");
    os.print(iDeployStatus.toString());
    os.println(',');

    for(int ii=0;ii<indent+2;ii++)
      os.print(' ');
    os.print("trailMorph = ");
    os.print(trailMorph.toString());
    os.println(',');
    // Optional fields are printed only when non-null; each line ends with a comma except
    // poExAttrList, which ends with a plain line break.
    if(memo!=null){
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("memo = ");
      os.print(FStruFormat.convertToString(memo));
      os.println(',');
    }

    if(customAttr1!=null){
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("customAttr1 = ");
      os.print(FStruFormat.convertToString(customAttr1));
      os.println(',');
    }

    if(customAttr2!=null){
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("customAttr2 = ");
      os.print(FStruFormat.convertToString(customAttr2));
      os.println(',');
    }

    if(customerID!=null){
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("customerID = ");
      os.print(customerID.toString());
      os.println(',');
    }

    if(poOperMask!=null){
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }

    if(poDescription!=null){
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poDescription = ");
      os.print(FStruFormat.convertToString(poDescription));
      os.println(',');
    }

    if(protectType!=null){
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("protectType = ");
      os.print(protectType.toString());
      os.println(',');
    }

    if(poExAttrList!=null){
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os,indent+2);
      os.println();
    }

    // The closing brace is indented by indent alone and no line break follows, leaving the
    // enclosing print to add its separator.
    for(int ii=0;ii<indent;ii++)
      os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    print(os,0);
  }
  /** Return the object as a string */
  @Override
  public String toString() {
    // Prints into an in-memory buffer; closing the PrintStream flushes it before the bytes are
    // turned into a String with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
