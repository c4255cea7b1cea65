/*
 * Groups a monitored object, start and end times as byte strings, an arbitrary-size isEnd integer
 * and a list of small integers into one SEQUENCE, encoded and decoded in that order. The nested
 * moID and eventIDList encode and decode themselves inside the outer sequence between its opening
 * call and its finishedBy call, so their positions in serialize and deserialize must match.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPfmUATMonObjEidMML implements FStruct {
  public QAsnPfmUATMonObjMML moID;
  public byte[] startTime;
  public byte[] endTime;
  public BigInteger isEnd;
  public QAsnTinyIntList eventIDList;

  public QAsnPfmUATMonObjEidMML() 
  {

    // moID and eventIDList start as empty objects so that deserialize can fill them in place;
    // startTime, endTime and isEnd stay null until they are decoded or assigned.
    moID=new QAsnPfmUATMonObjMML();

    eventIDList=new QAsnTinyIntList();
  } 

  public QAsnPfmUATMonObjEidMML(final QAsnPfmUATMonObjEidMML arg) 
  {
    moID=new QAsnPfmUATMonObjMML(arg.moID);
    // arg.startTime and arg.endTime must be non-null; the copies are independent arrays, while
    // isEnd is shared with arg.
    startTime=new byte[arg.startTime.length];
    System.arraycopy(arg.startTime,0,startTime,0,arg.startTime.length);
    endTime=new byte[arg.endTime.length];
    System.arraycopy(arg.endTime,0,endTime,0,arg.endTime.length);
    isEnd=arg.isEnd;
    // The event list is duplicated through QAsnTinyIntList's own copy constructor, not shared with
    // arg.
    eventIDList=new QAsnTinyIntList(arg.eventIDList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
          int seq_nr=enc.serializeSequence();
    moID.serialize(enc);
          enc.serializeOctetString(startTime);
          enc.serializeOctetString(endTime);
          enc.serializeInteger(isEnd);
    eventIDList.serialize(enc);
          enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
          int seq_nr=dec.deserializeSequence();
    moID.deserialize(dec);
    startTime=dec.deserializeOctetString();
    endTime=dec.deserializeOctetString();
    isEnd=dec.deserializeInteger();
    eventIDList.deserialize(dec);
          dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) 
  {
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("moID = ");
    moID.print(os,indent+2);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("startTime = ");
    os.print(FStruFormat.convertToString(startTime));
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("endTime = ");
    os.print(FStruFormat.convertToString(endTime));
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("isEnd = ");
    // isEnd must be non-null here because toString is called on it.
    os.print(isEnd.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("eventIDList = ");
    eventIDList.print(os,indent+2);
    os.println();
    for (int ii=0;ii<indent;ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) 
  {
    print(os,0);
  }

  public String toString() 
  {
    ByteArrayOutputStream baos=new ByteArrayOutputStream();
    PrintStream ps=new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
