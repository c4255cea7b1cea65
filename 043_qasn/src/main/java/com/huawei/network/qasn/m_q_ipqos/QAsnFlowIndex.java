/*
 * Identifies one flow by three integers, neID, slotID and flowID, and encodes them as a sequence
 * in that order. deserialize reads the same order into this object, print writes an indented text
 * form, and toString returns it. QAsnDelFlowReq and QAsnFlowIndexList embed this type.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFlowIndex implements FStruct{
  public int neID;
  public int slotID;
  public int flowID;

  /**
   * All three parts start at -1 until they are set or decoded.
   */
  public QAsnFlowIndex()
  {
  	neID =-1;
  	slotID =-1;
  	flowID =-1;
  }	
  public QAsnFlowIndex(QAsnFlowIndex arg)
  {
  	neID =arg.neID;
  	slotID =arg.slotID;
  	flowID =arg.flowID;
  }	
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(slotID));
    enc.serializeInteger(BigInteger.valueOf(flowID));
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    {
      BigInteger tmp = dec.deserializeInteger();
      // A null integer keeps the current value, so a fresh object decoded without neID still has
      // -1; larger values are cut to their low 32 bits.
      if(null != tmp){
        neID = tmp.intValue();
      }
    }
    {
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp){
        slotID = tmp.intValue();
      }
    }
    {
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp){
        flowID = tmp.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }


  /**
   * With indent 0 this prints the header, then "  neID = ..." and "  slotID = ..." ending in
   * commas, then "  flowID = ..." with no comma, then a closing brace with no newline.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("neID = ");
    	os.print(neID);
	os.println(',');
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("slotID = ");
    	os.print(slotID);
	os.println(',');
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("flowID = ");
    	os.print(flowID);
	os.println();
    { int ii; for(ii=0; ii<indent;ii++){os.print(' '); } }
    os.print('}');
  } // method print(PrintStream, int)

  public void print(PrintStream os) {
    print(os,0);
  } // method print(PrintStream)

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  } // method toString()
} // QAsnFlowIndex
