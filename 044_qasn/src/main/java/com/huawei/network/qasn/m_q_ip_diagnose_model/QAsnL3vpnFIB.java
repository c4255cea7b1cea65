/*
 * Models one forwarding record as a tagged sequence of six required fields, a required port and
 * six optional fields, and moves it to and from an Encoder or Decoder stream. serialize and
 * deserialize walk the fields in the same fixed order. Each optional field is written, or probed
 * for, under its own implicit tag (2, n), where n matches the [[n]] index in the schema comment. A
 * null optional field means absent in every method. print renders the record as indented text and
 * toString captures that text. The copy constructor duplicates the byte arrays and rebuilds the
 * nested values.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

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

/*
 <SEQUENCE>
   QAsnL3vpnFIB               ::= SEQUENCE {
      vrfKey                  QAsnUniResID / # vrf名称 
      destination             OCTET STRING,/ # 目的IP地址 
      mask                    OCTET STRING,/ # 子网掩码 
      nextHop                 OCTET STRING,/ # 下一跳IP地址 
      routeMode               Integer32,   /# 路由模式 
      flag                    OCTET STRING,/# 标识位 
      [[0]] poTunnelKey       QAsnUniResID OPTIONAL, /# 隧道名称 
      port                    QAsnUniResID, /# 接口名称 
      [[1]] poTime            Integer32 OPTIONAL, /# 时间 
      [[2]] poPortType        Integer32 OPTIONAL, /# 端口类型 
      [[3]] poExAttrList      QAsnNVSList OPTIONAL, /# 扩展属性 （名字和值) 
      [[4]] poSlotID          OCTET STRING OPTIONAL,/ # 板ID 
      [[5]] poIsEcmp          Integer32 OPTIONAL / # 是否ECMP 
   } 
END 
*/

public class QAsnL3vpnFIB implements FStruct{

  /**
   * vrfKey and port are created up front because deserialize fills these existing objects in place
   * rather than allocating new ones.
   */
  public QAsnUniResID vrfKey=new QAsnUniResID();
  public /*OCTET STRING*/byte[] destination;
  public /*OCTET STRING*/byte[] mask;
  public /*OCTET STRING*/byte[] nextHop;
  /**
   * -1 is what remains when no integer is decoded, since deserialize overwrites routeMode only
   * when the decoder returns a non-null BigInteger.
   */
  public /*Integer32*/int routeMode=-1;
  public /*OCTET STRING*/byte[] flag;
  /**
   * The optional fields start null, meaning absent: serialize skips a null field, and deserialize
   * sets one only when isNextOptional returns false for its tag.
   */
  public QAsnUniResID poTunnelKey=null;
  public QAsnUniResID port=new QAsnUniResID();
  public /*Integer32*/Integer poTime=null;
  public /*Integer32*/Integer poPortType=null;
  public QAsnNVSList poExAttrList=null;
  public /*OCTET STRING*/byte[] poSlotID=null;
  public /*Integer32*/Integer poIsEcmp=null;

  public QAsnL3vpnFIB(){}
  /**
   * Requires destination, mask, nextHop and flag of arg to be non-null, since their lengths are
   * read unconditionally; each array is copied into a new one, so later writes to arg's arrays do
   * not show in this object.
   */
  public QAsnL3vpnFIB(final QAsnL3vpnFIB arg){
  this.vrfKey=new QAsnUniResID(arg.vrfKey);
  this.destination = new byte[arg.destination.length];
  System.arraycopy(arg.destination, 0, this.destination, 0, arg.destination.length);
  this.mask = new byte[arg.mask.length];
  System.arraycopy(arg.mask, 0, this.mask, 0, arg.mask.length);
  this.nextHop = new byte[arg.nextHop.length];
  System.arraycopy(arg.nextHop, 0, this.nextHop, 0, arg.nextHop.length);
  this.routeMode=arg.routeMode;
  this.flag = new byte[arg.flag.length];
  System.arraycopy(arg.flag, 0, this.flag, 0, arg.flag.length);
  if(arg.poTunnelKey!=null)
  this.poTunnelKey=new QAsnUniResID(arg.poTunnelKey);
  this.port=new QAsnUniResID(arg.port);
  // Integer is immutable, so sharing the reference is enough; skipping null keeps an absent field
  // absent.
  if(arg.poTime!=null)
  this.poTime=arg.poTime;
  if(arg.poPortType!=null)
  this.poPortType=arg.poPortType;
  if(arg.poExAttrList!=null)
  this.poExAttrList=new QAsnNVSList(arg.poExAttrList);
  if(arg.poSlotID!=null){
  this.poSlotID = new byte[arg.poSlotID.length];
  System.arraycopy(arg.poSlotID, 0, this.poSlotID, 0, arg.poSlotID.length);
  }
  if(arg.poIsEcmp!=null)
  this.poIsEcmp=arg.poIsEcmp;
  }
  /**
   * Writes everything inside one sequence opened by serializeSequence and closed by finishedBy
   * with the same number. deserialize reads in exactly this order, so reordering a step here
   * without the matching step there breaks decoding.
   */
  public void serialize(Encoder enc) throws FStruException{
    int seq_nr = enc.serializeSequence();
  this.vrfKey.serialize(enc);
  enc.serializeOctetString(this.destination);
  enc.serializeOctetString(this.mask);
  enc.serializeOctetString(this.nextHop);
  enc.serializeInteger(BigInteger.valueOf(this.routeMode));
  enc.serializeOctetString(this.flag);
     // Each present optional field is preceded by setNextImplicit with its (2, n) tag. poTunnelKey
     // lies between flag and the required port, as in the schema, and the decoder probes for it at
     // that same point.
     if(poTunnelKey!=null){
  enc.setNextImplicit(Encoder.buildTag(2,0));
  this.poTunnelKey.serialize(enc); }
  this.port.serialize(enc);
     if(poTime!=null){
  enc.setNextImplicit(Encoder.buildTag(2,1));
  enc.serializeInteger(BigInteger.valueOf(this.poTime));}
     if(poPortType!=null){
  enc.setNextImplicit(Encoder.buildTag(2,2));
  enc.serializeInteger(BigInteger.valueOf(this.poPortType));}
     if(poExAttrList!=null){
  enc.setNextImplicit(Encoder.buildTag(2,3));
  this.poExAttrList.serialize(enc); }
     if(poSlotID!=null){
  enc.setNextImplicit(Encoder.buildTag(2,4));
  enc.serializeOctetString(this.poSlotID);}
     if(poIsEcmp!=null){
  enc.setNextImplicit(Encoder.buildTag(2,5));
  enc.serializeInteger(BigInteger.valueOf(this.poIsEcmp));}
  enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws
  FStruException{
    // Fills this object in place, mirroring serialize step for step; the required fields are read
    // without any presence check.
    int seq_nr = dec.deserializeSequence();
  this.vrfKey.deserialize(dec);
  this.destination=dec.deserializeOctetString();
  this.mask=dec.deserializeOctetString();
  this.nextHop=dec.deserializeOctetString();
  {
     // A null result keeps routeMode at its earlier value, -1 for a new object. Values outside int
     // range keep only their low 32 bits through intValue, e.g. 4294967301 (2^32 + 5) becomes 5.
     BigInteger bi =dec.deserializeInteger();
    if (null != bi){
      this.routeMode= bi.intValue();
    }
  }
  this.flag=dec.deserializeOctetString();
    // poTunnelKey is created and decoded only when isNextOptional returns false for tag (2,0); the
    // implicit tag is set right before the nested decode, as serialize sets it before the nested
    // encode.
    if(!dec.isNextOptional(Decoder.buildTag(2,0))){
    this.poTunnelKey=new QAsnUniResID();
    dec.setNextImplicit(Decoder.buildTag(2,0));
    this.poTunnelKey.deserialize(dec); }
  this.port.deserialize(dec);
    if(!dec.isNextOptional(Decoder.buildTag(2,1))){
    // poTime is preset to 0, so if the tag is present but the decoder returns a null integer, the
    // field ends up as 0 rather than null.
    this.poTime=new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2,1));
  {
     BigInteger bi =dec.deserializeInteger();
    if (null != bi){
      this.poTime= bi.intValue();
    }
  } }
    if(!dec.isNextOptional(Decoder.buildTag(2,2))){
    this.poPortType=new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2,2));
  {
     BigInteger bi =dec.deserializeInteger();
    if (null != bi){
      this.poPortType= bi.intValue();
    }
  } }
    if(!dec.isNextOptional(Decoder.buildTag(2,3))){
    this.poExAttrList=new QAsnNVSList();
    dec.setNextImplicit(Decoder.buildTag(2,3));
    this.poExAttrList.deserialize(dec); }
    // Unlike the Integer fields, poSlotID has no preset and takes exactly what
    // deserializeOctetString returns.
    if(!dec.isNextOptional(Decoder.buildTag(2,4))){
  dec.setNextImplicit(Decoder.buildTag(2,4));
  this.poSlotID=dec.deserializeOctetString();}
    if(!dec.isNextOptional(Decoder.buildTag(2,5))){
    this.poIsEcmp=new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2,5));
  {
     BigInteger bi =dec.deserializeInteger();
    if (null != bi){
      this.poIsEcmp= bi.intValue();
    }
  } }
    dec.finishedBy(seq_nr);
  }
  /**
   * Prints one field per line, each indented by indent+2 spaces and followed by a comma, with
   * nested values printed at that deeper indent; absent optional fields are skipped entirely. The
   * closing brace goes at indent with no newline, leaving the caller to decide what follows. With
   * indent 0, field lines start with two spaces and the brace sits in column 0.
   */
  public void print(PrintStream os, int indent){
  os.println("{ -- SEQUENCE --");
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("vrfKey = ");
  this.vrfKey.print(os,indent+2);
  os.println(',');
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("destination = ");
  os.print(FStruFormat.convertToString(this.destination));
  os.println(',');
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("mask = ");
  os.print(FStruFormat.convertToString(this.mask));
  os.println(',');
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("nextHop = ");
  os.print(FStruFormat.convertToString(this.nextHop));
  os.println(',');
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("routeMode = ");
  os.print(this.routeMode);
  os.println(',');
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("flag = ");
  os.print(FStruFormat.convertToString(this.flag));
  os.println(',');
  if(this.poTunnelKey!=null){
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("poTunnelKey = ");
  this.poTunnelKey.print(os,indent+2);
  os.println(',');}
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("port = ");
  this.port.print(os,indent+2);
  os.println(',');
  if(this.poTime!=null){
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("poTime = ");
  os.print(this.poTime.toString());
  os.println(',');}
  if(this.poPortType!=null){
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("poPortType = ");
  os.print(this.poPortType.toString());
  os.println(',');}
  if(this.poExAttrList!=null){
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("poExAttrList = ");
  this.poExAttrList.print(os,indent+2);
  os.println(',');}
  if(this.poSlotID!=null){
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("poSlotID = ");
  os.print(FStruFormat.convertToString(this.poSlotID));
  os.println(',');}
  if(this.poIsEcmp!=null){
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("poIsEcmp = ");
  os.print(this.poIsEcmp.toString());
  os.println();}
  {for(int ii=0;ii<indent;++ii) os.print(' ');}
  os.print('}');
  }
  public void print(PrintStream os){
    print(os,0);
  }
  /**
   * Runs print(os, 0) into an in-memory buffer; closing the PrintStream flushes it before the
   * bytes are turned into a String with the platform default charset.
   */
  public String toString(){
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
