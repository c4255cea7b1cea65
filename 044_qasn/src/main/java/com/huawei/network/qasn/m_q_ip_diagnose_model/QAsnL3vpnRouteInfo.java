/*
 * Models one route record as a tagged sequence of nine required fields, a required port and four
 * optional fields, and moves it to and from an Encoder or Decoder stream. serialize and
 * deserialize walk the fields in the same fixed order and mark each optional field with an
 * implicit tag (2, n) that matches its [[n]] index in the schema comment. Null means absent for
 * the optional fields throughout. print gives indented text, toString captures it, and the copy
 * constructor duplicates the arrays and nested values.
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
  QAsnL3vpnRouteInfo            ::= SEQUENCE {
     vrfKey                     QAsnUniResID / #vrf名称 
     destination                OCTET STRING,/ #目的IP地址 
     mask                       OCTET STRING,/ #子网掩码 
     nextHop                    OCTET STRING,/ #下一跳IP地址 
    protcolType                Integer32,    /# 协议类型 
    priority                   Integer32,    /# 优先级 
    cost                      Integer32,    /# 开销 
    routeMode                  Integer32,    /# 路由表模式 
    flag                       OCTET STRING, /# 标识 
   [[0]]poTunnelKey           QAsnUniResID OPTIONAL,/ #隧道名称 
     port                       QAsnUniResID,/ # 接口名称 
   [[1]]poPtnCost             Integer32 OPTIONAL, /# PTN开销 
   [[2]]poPortType            Integer32 OPTIONAL, /# 端口类型 
   [[3]]poExAttrList          QAsnNVSList OPTIONAL /# 扩展属性（名字和值） 
    } 
END 
*/

public class QAsnL3vpnRouteInfo implements FStruct{

  /**
   * Created up front because deserialize decodes into this existing object, as it does for port.
   */
  public QAsnUniResID vrfKey=new QAsnUniResID();
  public /*OCTET STRING*/byte[] destination;
  public /*OCTET STRING*/byte[] mask;
  public /*OCTET STRING*/byte[] nextHop;
  /**
   * Each of these four integers keeps -1 when deserialize gets a null integer for it.
   */
  public /*Integer32*/int protcolType=-1;
  public /*Integer32*/int priority=-1;
  public /*Integer32*/int cost=-1;
  public /*Integer32*/int routeMode=-1;
  public /*OCTET STRING*/byte[] flag;
  public QAsnUniResID poTunnelKey=null;
  public QAsnUniResID port=new QAsnUniResID();
  /**
   * Held as a BigInteger, so unlike the other integers it goes to the encoder unconverted and
   * keeps the decoded value without narrowing to int.
   */
  public /*Integer32*/BigInteger poPtnCost=null;
  public /*Integer32*/Integer poPortType=null;
  public QAsnNVSList poExAttrList=null;

  public QAsnL3vpnRouteInfo(){}
  /**
   * arg's destination, mask, nextHop and flag must be non-null, since their lengths are read
   * unconditionally; each is copied into a fresh array so the copy does not share bytes with arg.
   */
  public QAsnL3vpnRouteInfo(final QAsnL3vpnRouteInfo arg){
  this.vrfKey=new QAsnUniResID(arg.vrfKey);
  this.destination = new byte[arg.destination.length];
  System.arraycopy(arg.destination, 0, this.destination, 0, arg.destination.length);
  this.mask = new byte[arg.mask.length];
  System.arraycopy(arg.mask, 0, this.mask, 0, arg.mask.length);
  this.nextHop = new byte[arg.nextHop.length];
  System.arraycopy(arg.nextHop, 0, this.nextHop, 0, arg.nextHop.length);
  this.protcolType=arg.protcolType;
  this.priority=arg.priority;
  this.cost=arg.cost;
  this.routeMode=arg.routeMode;
  this.flag = new byte[arg.flag.length];
  System.arraycopy(arg.flag, 0, this.flag, 0, arg.flag.length);
  if(arg.poTunnelKey!=null)
  this.poTunnelKey=new QAsnUniResID(arg.poTunnelKey);
  this.port=new QAsnUniResID(arg.port);
  // BigInteger and Integer are immutable, so the copy safely shares these references; null checks
  // keep absent fields absent.
  if(arg.poPtnCost!=null)
  this.poPtnCost=arg.poPtnCost;
  if(arg.poPortType!=null)
  this.poPortType=arg.poPortType;
  if(arg.poExAttrList!=null)
  this.poExAttrList=new QAsnNVSList(arg.poExAttrList);
  }
  /**
   * Writes all fields inside one sequence closed by finishedBy with the number from
   * serializeSequence; the order here is the contract deserialize relies on.
   */
  public void serialize(Encoder enc) throws FStruException{
    int seq_nr = enc.serializeSequence();
  this.vrfKey.serialize(enc);
  enc.serializeOctetString(this.destination);
  enc.serializeOctetString(this.mask);
  enc.serializeOctetString(this.nextHop);
  // The four required integers go out back to back, so deserialize must read them in this exact
  // order: protcolType, priority, cost, routeMode.
  enc.serializeInteger(BigInteger.valueOf(this.protcolType));
  enc.serializeInteger(BigInteger.valueOf(this.priority));
  enc.serializeInteger(BigInteger.valueOf(this.cost));
  enc.serializeInteger(BigInteger.valueOf(this.routeMode));
  enc.serializeOctetString(this.flag);
     // Optional fields are written only when non-null, each after setNextImplicit with its tag;
     // poTunnelKey falls before the required port.
     if(poTunnelKey!=null){
  enc.setNextImplicit(Encoder.buildTag(2,0));
  this.poTunnelKey.serialize(enc); }
  this.port.serialize(enc);
     if(poPtnCost!=null){
  enc.setNextImplicit(Encoder.buildTag(2,1));
  enc.serializeInteger(this.poPtnCost);}
     if(poPortType!=null){
  enc.setNextImplicit(Encoder.buildTag(2,2));
  enc.serializeInteger(BigInteger.valueOf(this.poPortType));}
     if(poExAttrList!=null){
  enc.setNextImplicit(Encoder.buildTag(2,3));
  this.poExAttrList.serialize(enc); }
  enc.finishedBy(seq_nr);
  }
  /**
   * Decodes into this object in place, reading fields in serialize's order; optional fields are
   * probed with isNextOptional at the same positions where serialize may have written them.
   */
  public void deserialize(Decoder dec) throws
  FStruException{
    int seq_nr = dec.deserializeSequence();
  this.vrfKey.deserialize(dec);
  this.destination=dec.deserializeOctetString();
  this.mask=dec.deserializeOctetString();
  this.nextHop=dec.deserializeOctetString();
  {
     // intValue keeps only the low 32 bits of a larger value, e.g. 4294967301 (2^32 + 5) gives 5;
     // a null result leaves the field at -1 for a new object.
     BigInteger bi =dec.deserializeInteger();
    if (null != bi){
      this.protcolType= bi.intValue();
    }
  }
  {
     BigInteger bi =dec.deserializeInteger();
    if (null != bi){
      this.priority= bi.intValue();
    }
  }
  {
     BigInteger bi =dec.deserializeInteger();
    if (null != bi){
      this.cost= bi.intValue();
    }
  }
  {
     BigInteger bi =dec.deserializeInteger();
    if (null != bi){
      this.routeMode= bi.intValue();
    }
  }
  this.flag=dec.deserializeOctetString();
    // poTunnelKey is created only when isNextOptional returns false for tag (2,0), then decoded
    // under that implicit tag.
    if(!dec.isNextOptional(Decoder.buildTag(2,0))){
    this.poTunnelKey=new QAsnUniResID();
    dec.setNextImplicit(Decoder.buildTag(2,0));
    this.poTunnelKey.deserialize(dec); }
  this.port.deserialize(dec);
    // poPtnCost takes deserializeInteger's result directly with no preset, so a null result leaves
    // it null even though its tag was present.
    if(!dec.isNextOptional(Decoder.buildTag(2,1))){
  dec.setNextImplicit(Decoder.buildTag(2,1));
  this.poPtnCost=dec.deserializeInteger();}
    if(!dec.isNextOptional(Decoder.buildTag(2,2))){
    // Preset to 0, so a present tag with a null integer gives 0 rather than null, unlike
    // poPtnCost.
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
    dec.finishedBy(seq_nr);
  }
  /**
   * Prints each field on its own line at indent+2 spaces with a trailing comma, nested values at
   * that deeper indent, and skips absent optional fields. The closing brace is printed at indent
   * with no newline; with indent 0 the fields start after two spaces.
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
  os.print("protcolType = ");
  os.print(this.protcolType);
  os.println(',');
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("priority = ");
  os.print(this.priority);
  os.println(',');
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("cost = ");
  os.print(this.cost);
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
  if(this.poPtnCost!=null){
  {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
  os.print("poPtnCost = ");
  os.print(this.poPtnCost.toString());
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
  os.println();}
  {for(int ii=0;ii<indent;++ii) os.print(' ');}
  os.print('}');
  }
  public void print(PrintStream os){
    print(os,0);
  }
  /**
   * Captures print(os, 0) in a byte buffer; the stream is closed first so everything is flushed,
   * then decoded with the platform default charset.
   */
  public String toString(){
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
