/*
 * Holds a user ID, an EMS ID, a QAsnCPIndex and a QAsnFlowAttr, and moves them to and from the
 * fstru encoding. serialize writes one sequence with the two integers first and then the two
 * nested structures. deserialize reads them back in that same order, so the two methods must
 * change together. print renders the same fields as indented text, and toString captures that text
 * as a String.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateFlowReq implements FStruct{

  public int userID =-1;//用户ID
  public int emsID = -1;//EMS ID

  public QAsnCPIndex cpIndex;
  public QAsnFlowAttr flowAttr;

  public QAsnCreateFlowReq()
  {
  	userID =-1;//用户ID
  	emsID = -1;//EMS ID
  	cpIndex= new QAsnCPIndex();
  	flowAttr= new QAsnFlowAttr();
  }

  /**
   * Copies the two IDs and builds new nested objects through their copy constructors, so the copy
   * and the source do not share cpIndex or flowAttr; a null arg throws NullPointerException.
   */
  public QAsnCreateFlowReq(QAsnCreateFlowReq arg)
  {
  	userID = arg.userID;
  	emsID = arg.emsID;
  	cpIndex= new QAsnCPIndex(arg.cpIndex); 
  	flowAttr= new QAsnFlowAttr(arg.flowAttr);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    enc.serializeInteger(BigInteger.valueOf(emsID));
    cpIndex.serialize(enc);
    flowAttr.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    {
      BigInteger tmp = dec.deserializeInteger();
      // A null integer leaves the field at its previous value, which is -1 after the default
      // constructor; intValue keeps only the low 32 bits, so 2^32 + 5 becomes 5.
      if(null != tmp){
        userID = tmp.intValue();
      }
    }
    {
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp){
        emsID = tmp.intValue();
      }
    }
    cpIndex.deserialize(dec);
    flowAttr.deserialize(dec);
    dec.finishedBy(seq_nr);
  }


  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("userID = ");
    	os.print(userID);
	os.println(',');
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("emsID = ");
    	os.print(emsID);
	os.println(',');
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("cpIndex = ");
	cpIndex.print(os,indent+2);
	os.println(',');
    { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
    	os.print("flowAttr = ");
	flowAttr.print(os,indent+2);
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
} // QAsnCreateFlowReq
