/*
 * Holds a flow's attributes: ten integer settings, a QAsnTinyIntList of cvlan IDs and an optional
 * QAsnNVSList. All of them are encoded as one sequence. serialize writes the ten integers in
 * declaration order, then cvlanIDs, then poExAttrList under implicit tag (2, 0) only when it is
 * non-null. deserialize reads the same order, and it creates poExAttrList only when the decoder
 * reports that the optional item is present. print mirrors that order as indented text, skips the
 * optional list when it is null, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFlowAttr implements FStruct{
  public int flowType;
  public int portID;	
  public int portType;

  public int vbID;
  public int vlanID;
  public int priority;
  public int carID;
  public int cosID;
  
  public int flowshapingID;  //流量整形
  public int svlanID ;
  public QAsnTinyIntList cvlanIDs;
  public QAsnNVSList poExAttrList;

  /**
   * Every integer starts at -1. cvlanIDs starts as an empty list so that serialize and deserialize
   * can call into it at once. poExAttrList starts as null, which marks the optional item as
   * absent.
   */
  public QAsnFlowAttr()
  {
  	flowType =-1;
  	portID = -1;
  	portType =-1;
	vbID =-1;
	vlanID =-1;
	priority =-1;
	carID =-1;
	cosID =-1;
	flowshapingID=-1;  //流量整形
	svlanID = -1;
	cvlanIDs = new QAsnTinyIntList();
	poExAttrList = null;
  }
  public QAsnFlowAttr(QAsnFlowAttr arg)
  {
  	flowType =arg.flowType;
  	portID = arg.portID;
  	portType =arg.portType;
	vbID =arg.vbID;
	vlanID =arg.vlanID;
	priority =arg.priority;
	carID =arg.carID;
	cosID =arg.cosID;
	flowshapingID = arg.flowshapingID;//流量整形
	svlanID = arg.svlanID;
	cvlanIDs = new QAsnTinyIntList(arg.cvlanIDs);
	// When the source has no optional list the copy's field stays null, so the copy is encoded
	// without that item too.
	if (arg.poExAttrList != null)
	  {
	    poExAttrList = new QAsnNVSList(arg.poExAttrList);
	  }
  }	
  /**
   * The ten integers must stay in this order, and in the same order as in deserialize. The decoder
   * does not check field names, so swapping two lines here would silently swap their values on the
   * receiving side.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(flowType));
    enc.serializeInteger(BigInteger.valueOf(portID));
	enc.serializeInteger(BigInteger.valueOf(portType));
    enc.serializeInteger(BigInteger.valueOf(vbID));
    enc.serializeInteger(BigInteger.valueOf(vlanID));
    enc.serializeInteger(BigInteger.valueOf(priority));
    enc.serializeInteger(BigInteger.valueOf(carID));
    enc.serializeInteger(BigInteger.valueOf(cosID));
    enc.serializeInteger(BigInteger.valueOf(flowshapingID));
    enc.serializeInteger(BigInteger.valueOf(svlanID));
    cvlanIDs.serialize(enc);
    // optional field, written with an implicit tag only when present
    if (poExAttrList != null) {
	// The tag built here must equal the one passed to isNextOptional and setNextImplicit in
	// deserialize, or the receiver treats the item as absent or misreads it.
	enc.setNextImplicit(Encoder.buildTag(2, 0));
	poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    {
      BigInteger tmp = dec.deserializeInteger();
      // A null integer leaves flowType at its prior value, -1 on a fresh object; the same rule
      // holds for each integer block below, and intValue keeps only the low 32 bits.
      if(null != tmp){
        flowType= tmp.intValue();
      }
    }
    {
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp){
        portID= tmp.intValue();
      }
    }
	{
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp){
        portType= tmp.intValue();
      }
    }
    {
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp){
        vbID= tmp.intValue();
      }
    }
    {
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp){
        vlanID= tmp.intValue();
      }
    }
    {
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp){
        priority= tmp.intValue();
      }
    }
    {
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp){
        carID= tmp.intValue();
      }
    }
    {
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp){
        cosID= tmp.intValue();
      }
    }
	{
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp){
        flowshapingID= tmp.intValue();
      }
    }//流量整形
	 {
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp){
        svlanID= tmp.intValue();
      }
    }
	

    // cvlanIDs is decoded into the existing list object, so it must be non-null here.
    cvlanIDs.deserialize(dec);
    // optional field, only read when its tag is present
    if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
	// A fresh list replaces any earlier one whenever the item is present. When the item is absent
	// nothing is assigned, so an object that is decoded a second time keeps the list from the
	// earlier decode.
	poExAttrList = new QAsnNVSList();
	dec.setNextImplicit(Decoder.buildTag(2, 0));
	poExAttrList.deserialize(dec);
      }
    dec.finishedBy(seq_nr);
  }


  /**
   * Each field goes on its own line, two spaces deeper than indent. Nested lists are printed at
   * indent + 2, and the closing brace is printed without a newline.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("flowType = ");
    	os.print(flowType);
	os.println(',');
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("portID = ");
    	os.print(portID);
	os.println(',');
	{ int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("portType = ");
    	os.print(portType);
	os.println(',');
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("vbID = ");
    	os.print(vbID);
	os.println(',');
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("vlanID = ");
    	os.print(vlanID);
	os.println(',');
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("priority = ");
    	os.print(priority);
	os.println(',');
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("carID = ");
    	os.print(carID);
	os.println(',');
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("cosID = ");
    	os.print(cosID);
	os.println(',');
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("flowshapingID = ");
    	os.print(flowshapingID);
	os.println(',');//流量整形
	 { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("svlanID = ");
    	os.print(svlanID);
	os.println(',');
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("cvlanIDs = ");
	cvlanIDs.print(os,indent+2);
	os.println(',');
    // A null optional list prints nothing at all, not even a placeholder line.
    if (poExAttrList != null) 
      {
	{ int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
	os.print("poExAttrList = ");
	poExAttrList.print(os,indent+2);
	os.println();
      }
    { int ii; for(ii=0; ii<indent;ii++){os.print(' '); } }
    os.print('}');
  } // method print(PrintStream, int)

  public void print(PrintStream os) {
    print(os,0);
  } // method print(PrintStream)

  /**
   * PrintStream and ByteArrayOutputStream.toString use the platform default charset here, so
   * non-ASCII text in nested values depends on that setting.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  } // method toString()
} // QAsnFlowAttr
