/*
 * Holds a user ID, an EMS ID and a QAsnFlowIndex, and writes them as one sequence: the two
 * integers, then flowIndex's own nested sequence. deserialize reads the same three items in the
 * same order, updating this object in place. print produces indented text, and toString returns it
 * as a String through an in-memory stream.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDelFlowReq implements FStruct{

  public int userID =-1;//用户ID
  public int emsID = -1;//EMS ID

  public QAsnFlowIndex flowIndex;

  public QAsnDelFlowReq()
  {
  	userID =-1;//用户ID
  	emsID = -1;//EMS ID
  	flowIndex = new QAsnFlowIndex();
  }

  /**
   * Gives the copy its own QAsnFlowIndex made by QAsnFlowIndex's copy constructor, which copies
   * its three ints; a null arg throws NullPointerException.
   */
  public QAsnDelFlowReq(QAsnDelFlowReq arg)
  {
  	userID = arg.userID;
  	emsID = arg.emsID;
  	flowIndex = new QAsnFlowIndex(arg.flowIndex);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    enc.serializeInteger(BigInteger.valueOf(emsID));
    flowIndex.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    {
      BigInteger tmp = dec.deserializeInteger();
      // On a null integer userID keeps its prior value, -1 on a fresh object; intValue truncates
      // to 32 bits, so 2^32 + 7 is stored as 7.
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
    flowIndex.deserialize(dec);
    dec.finishedBy(seq_nr);
  }


  /**
   * For indent 0 this prints the header, then "  userID = ..." and "  emsID = ..." lines ending in
   * commas, then the nested flowIndex, and finally a closing brace at column 0 with no newline.
   */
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
    	os.print("flowIndex = ");
	flowIndex.print(os,indent+2);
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
} // QAsnDelFlowReq
