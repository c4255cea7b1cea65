/*
 * Wraps an integer userID, an optional QAsnCPInfoTemplate and a mandatory QAsnCPInfoList, encoded
 * as a SEQUENCE in that order and printed as indented text. Only attrTemplate gets a tag override,
 * (2,0), so serialize and deserialize must keep the same order of steps.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Description: CP信息变更报告，已废弃.<br>
 */
@Deprecated
public class QAsnCPInfoChgRpt implements FStruct
{
  public QAsnCPInfoChgRpt(){}
  public int userID;
  public QAsnCPInfoTemplate attrTemplate = null;
  /**
   * Starts as an empty list so serialize always has a list to write. deserialize appends decoded
   * entries with addElement, so any entries already present stay in front of the decoded ones.
   */
  public QAsnCPInfoList cpInfoList = new QAsnCPInfoList();
                                
  public QAsnCPInfoChgRpt(QAsnCPInfoChgRpt arg)
  {
    this.userID = arg.userID;
    // Builds new template and list objects from arg's. The list copy shares its QAsnCPInfo
    // elements with arg.
    this.attrTemplate = new QAsnCPInfoTemplate(arg.attrTemplate);
    this.cpInfoList = new QAsnCPInfoList(arg.cpInfoList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID); 
    if (attrTemplate != null) { enc.setNextImplicit(Encoder.buildTag(2, 0));attrTemplate.serialize(enc); } 
    cpInfoList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
	
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeIntegerAsInt(); 
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) { attrTemplate = new QAsnCPInfoTemplate();dec.setNextImplicit(Decoder.buildTag(2, 0)); attrTemplate.deserialize(dec); } 
    this.cpInfoList.deserialize(dec); 
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnCPInfoChgRpt --");
    os.println("{ -- SEQUENCE --");
    
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("userID = ");
      os.print(this.userID);
      os.println(',');
      if (this.attrTemplate != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("attrTemplate = ");
      this.attrTemplate.print(os, indent+2);
    }
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("cpInfoList = ");
    this.cpInfoList.print(os, indent+2);
    os.println();
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
