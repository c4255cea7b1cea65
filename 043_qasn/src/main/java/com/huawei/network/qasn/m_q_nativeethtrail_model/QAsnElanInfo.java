/*
 * Holds a port information list, basic trail information and an optional list of extra attributes.
 * It converts this data to and from an encoded SEQUENCE and also prints it as indented text.
 * portInfoList and trailBasic are always written and read in that order. poExAttrList follows
 * under an implicit tag only when it is non-null. The constructor creates the two required
 * members, so deserialize can fill them directly.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <BR><B>Description:</B><BR>
 * <Verbatim>
 *  SEQUENCE{
 *    portInfoList QAsnElanPortInfoList,
 *    trailBasic   QAsnElanTrailBasicInfo,
 *    poExAttrList [0] QAsnNVSList OPTIONAL}
 * </Verbatim>
 */
public class QAsnElanInfo implements FStruct
{
  public QAsnElanPortInfoList portInfoList;
  public QAsnElanTrailBasicInfo trailBasic;
  /**
   * A null poExAttrList marks the optional attribute list as absent.
   */
  public QAsnNVSList poExAttrList;  


  public QAsnElanInfo()
  {
	// The two required members must exist before deserialize or serialize runs, since both methods
	// call into them without null checks.
	portInfoList = new QAsnElanPortInfoList();
	trailBasic = new QAsnElanTrailBasicInfo();
	poExAttrList = null;  
  }

  public QAsnElanInfo(QAsnElanInfo arg)
  {
    portInfoList = new QAsnElanPortInfoList(arg.portInfoList);
    trailBasic = new QAsnElanTrailBasicInfo(arg.trailBasic);
    // The attribute list is copied only if arg has one, and otherwise stays null.
    if(null != arg.poExAttrList)
        poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    portInfoList.serialize(enc);
    trailBasic.serialize(enc);
    if (poExAttrList != null) {
      // The implicit tag applies to the next element written, so it is set right before
      // poExAttrList.serialize.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    portInfoList.deserialize(dec);
    trailBasic.deserialize(dec);
    // The attribute list is decoded only when isNextOptional reports false. Otherwise the field
    // keeps its previous value, null on a new object.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      poExAttrList = new QAsnNVSList();
      // The same tag given to isNextOptional is set as implicit, so the element is read the way
      // serialize wrote it.
      dec.setNextImplicit(Decoder.buildTag(2,0));
      poExAttrList.deserialize(dec);
    }


    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    //portInfoList
    for (int ii=0; ii<indent+2; ++ii) os.print(' ');
    os.print("portInfoList = ");
    portInfoList.print(os, indent+2);
    os.println(',');

    //trailBasic
    for (int ii=0; ii<indent+2; ++ii) os.print(' ');
    os.print("trailBasic = ");
    trailBasic.print(os, indent+2);
    os.println(',');
    
    //poExAttrList
    if (poExAttrList != null) {
      for (int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent+2);
      os.println();
    } 

    for (int ii=0; ii<indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os,0);
  }

  public String toString()
  {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    PrintStream p = new PrintStream(bo);

    print(p);
    p.close();
    return bo.toString();
  }
}
