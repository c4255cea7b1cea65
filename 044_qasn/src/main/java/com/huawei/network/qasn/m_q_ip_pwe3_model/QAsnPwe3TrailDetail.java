/*
 * Combines one trail's base attributes, its source and sink SAP lists and its PW detail list, plus
 * six optional parts, and encodes them as a single SEQUENCE. The four mandatory parts are written
 * and read first, in fixed order, by calling each part's own serialize and deserialize. The
 * optional parts follow, each written only when non-null and read only when its tag is next,
 * tagged with numbers 0 to 5. These numbers belong to this sequence alone and are separate from
 * the 0 to 7 used inside the nested base. print and toString give an indented text form of the
 * same structure.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWTrailSectionList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3TrailDetail implements  FStruct {

  /**
   * 基本信息
   */
  public QAsnPwe3TrailBase pwe3Base = new QAsnPwe3TrailBase();

  /**
   * 	srcSapList	QAsnSAPList	M
   */
  public QAsnSAPList srcSapList = new QAsnSAPList();

  /**
   * 	snkSapList	QAsnSAPList	M
   */
  public QAsnSAPList snkSapList = new QAsnSAPList();

  /**
   * 	pwList	QAsnPWDetailInfoList	M
   */
  public QAsnPWDetailInfoList pwList = new QAsnPWDetailInfoList();

  /**
   * 	srcLinkList	QAsnSrvLinkList	O
   */
  public QAsnSrvLinkList srcLinkList = null;

  /**
   * 	snkLinkList	QAsnSrvLinkList	O
   */
  public QAsnSrvLinkList snkLinkList = null;

  /**
   * poEesSrvAttr	QAsnPwe3EesSrvAttr	O	
   */
  public QAsnPwe3EesSrvAttr poEesSrvAttr = null;

  /**
   * poOperMask	BigInteger	O
   */
  public BigInteger poOperMask = null;

  /**
   * poExAttrList	QAsnNVSList	O	
   */
  public QAsnNVSList poExAttrList = null;

  /**
   * poPwTrailSectionList	QAsnPWTrailSectionList	O
   */
  public QAsnPWTrailSectionList poPwTrailSectionList = null;

  /** Construct a new object with default values */
  public QAsnPwe3TrailDetail() {
  }

  /** Copy constructor */
  public QAsnPwe3TrailDetail(QAsnPwe3TrailDetail arg) {
    // Each part is copied through its own copy constructor, so the copy holds new outer objects;
    // how deep each copy goes depends on that type. The four mandatory parts of arg must be
    // non-null.
    pwe3Base=new QAsnPwe3TrailBase(arg.pwe3Base);
    srcSapList=new QAsnSAPList(arg.srcSapList);
    snkSapList=new QAsnSAPList(arg.snkSapList);
    pwList=new QAsnPWDetailInfoList(arg.pwList);
    if(arg.srcLinkList!=null) {
      srcLinkList=new QAsnSrvLinkList(arg.srcLinkList);
    }
    if(arg.snkLinkList!=null) {
      snkLinkList=new QAsnSrvLinkList(arg.snkLinkList);
    }
    if(arg.poEesSrvAttr!=null) {
      poEesSrvAttr=new QAsnPwe3EesSrvAttr(arg.poEesSrvAttr);
    }
    // BigInteger is immutable, so the reference is shared.
    if(arg.poOperMask!=null) {
      poOperMask=arg.poOperMask;
    }
    if(arg.poExAttrList!=null) {
      poExAttrList=new QAsnNVSList(arg.poExAttrList);
    }
    if(arg.poPwTrailSectionList!=null) {
      poPwTrailSectionList=new QAsnPWTrailSectionList(arg.poPwTrailSectionList);
    }
  }

  /** Method for serializing the object */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    // Mandatory parts are written untagged in the order deserialize expects; changing the order on
    // one side only breaks decoding.
    pwe3Base.serialize(enc);

    srcSapList.serialize(enc);

    snkSapList.serialize(enc);

    pwList.serialize(enc);
    // Optional parts follow in tag order 0 to 5, each preceded by setNextImplicit; a null part is
    // skipped, so the encoding holds no element for it.
    if(srcLinkList!=null){
      enc.setNextImplicit(Encoder.buildTag(2,0));
      srcLinkList.serialize(enc);
    }

    if(snkLinkList!=null){
      enc.setNextImplicit(Encoder.buildTag(2,1));
      snkLinkList.serialize(enc);
    }

    if(poEesSrvAttr!=null){
      enc.setNextImplicit(Encoder.buildTag(2,2));
      poEesSrvAttr.serialize(enc);
    }

    if(poOperMask!=null){
      enc.setNextImplicit(Encoder.buildTag(2,3));
      enc.serializeInteger(poOperMask);
    }

    if(poExAttrList!=null){
      enc.setNextImplicit(Encoder.buildTag(2,4));

      poExAttrList.serialize(enc);

    }

    if(poPwTrailSectionList!=null){
      enc.setNextImplicit(Encoder.buildTag(2,5));

      poPwTrailSectionList.serialize(enc);

    }

    enc.finishedBy(seq_nr);
  }
  /** Method for deserializing the object */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    // The mandatory parts are decoded into the objects already held rather than new ones, so each
    // part's own deserialize decides whether old contents survive.
    pwe3Base.deserialize(dec);

    srcSapList.deserialize(dec);

    snkSapList.deserialize(dec);

    pwList.deserialize(dec);
    // For each optional part, a new object is created only when isNextOptional returns false for
    // its tag; otherwise the field keeps its prior value rather than being reset to null.
    if(!dec.isNextOptional(Decoder.buildTag(2,0))){
      srcLinkList = new QAsnSrvLinkList();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      srcLinkList.deserialize(dec);
    }
    if(!dec.isNextOptional(Decoder.buildTag(2,1))){
      snkLinkList = new QAsnSrvLinkList();
      dec.setNextImplicit(Decoder.buildTag(2,1));
      snkLinkList.deserialize(dec);
    }
    if(!dec.isNextOptional(Decoder.buildTag(2,2))){
      poEesSrvAttr = new QAsnPwe3EesSrvAttr();
      dec.setNextImplicit(Decoder.buildTag(2,2));
      poEesSrvAttr.deserialize(dec);
    }
    // poOperMask is decoded straight into a BigInteger, so no object has to be created first.
    if(!dec.isNextOptional(Decoder.buildTag(2,3))){
      dec.setNextImplicit(Decoder.buildTag(2,3));
      poOperMask = dec.deserializeInteger();

    }
    if(!dec.isNextOptional(Decoder.buildTag(2,4))){
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2,4));

      poExAttrList.deserialize(dec);

    }
    if(!dec.isNextOptional(Decoder.buildTag(2,5))){
      poPwTrailSectionList = new QAsnPWTrailSectionList();
      dec.setNextImplicit(Decoder.buildTag(2,5));

      poPwTrailSectionList.deserialize(dec);

    }
    // Closes the sequence opened at the top; the number from deserializeSequence ties the two
    // calls together.
    dec.finishedBy(seq_nr);
  }
  /** Method for printing the object */
  public void print(PrintStream os, int indent) {

    // Uses the same layout as the base print: field lines are indented by indent+2, nested parts
    // are printed with indent+2, and optional parts appear only when non-null.
    os.println("{ -- SEQUENCE --");

    for(int ii=0;ii<indent+2;ii++)
      os.print(' ');
    os.print("pwe3Base = ");
    pwe3Base.print(os,indent+2);
    os.println(',');

    for(int ii=0;ii<indent+2;ii++)
      os.print(' ');
    os.print("srcSapList = ");
    srcSapList.print(os,indent+2);
    os.println(',');

    for(int ii=0;ii<indent+2;ii++)
      os.print(' ');
    os.print("snkSapList = ");
    snkSapList.print(os,indent+2);
    os.println(',');

    for(int ii=0;ii<indent+2;ii++)
      os.print(' ');
    os.print("pwList = ");
    pwList.print(os,indent+2);
    os.println(',');
    if(srcLinkList!=null){
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("srcLinkList = ");
      srcLinkList.print(os,indent+2);
      os.println(',');
    }

    if(snkLinkList!=null){
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("snkLinkList = ");
      snkLinkList.print(os,indent+2);
      os.println(',');
    }

    if(poEesSrvAttr!=null){
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poEesSrvAttr = ");
      poEesSrvAttr.print(os,indent+2);
      os.println(',');
    }

    if(poOperMask!=null){
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }

    if(poExAttrList!=null){
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os,indent+2);
      os.println(',');
    }

    // The last optional part ends its line with a break instead of a comma; when it is null, the
    // line printed before it keeps its trailing comma.
    if(poPwTrailSectionList!=null){
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poPwTrailSectionList = ");
      poPwTrailSectionList.print(os,indent+2);
      os.println();
    }

    // The closing brace is indented by indent spaces with no line break after it, so an enclosing
    // print can add its own separator.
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
    // Renders through print into a buffer and returns the text decoded with the platform default
    // charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
