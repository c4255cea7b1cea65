/*
 * Holds one record made of a nested monitored-object structure, three arbitrary-size integers and
 * two byte-string times. It converts to and from a SEQUENCE in the fixed order moID, evtID,
 * startTime, endTime, fbType, isEnd. serialize and deserialize walk that order step by step, and
 * moID encodes and decodes itself inside the outer sequence, so the two methods must change
 * together.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPfmUATDataRecordMML implements FStruct {
  public QAsnPfmUATMonObjMML moID;
  public BigInteger evtID;
  public byte[] startTime;
  public byte[] endTime;
  public BigInteger fbType;
  public BigInteger isEnd;

  public QAsnPfmUATDataRecordMML() 
  {
    // Only moID is created here; the integers and byte arrays stay null until they are set or
    // decoded.
    moID=new QAsnPfmUATMonObjMML();
  } 

  public QAsnPfmUATDataRecordMML(final QAsnPfmUATDataRecordMML arg) 
  {
    // The nested moID and both byte arrays get fresh copies while the BigInteger fields are
    // shared, so arg.startTime and arg.endTime must be non-null.
    moID=new QAsnPfmUATMonObjMML(arg.moID);
    evtID=arg.evtID;
    startTime=new byte[arg.startTime.length];
    System.arraycopy(arg.startTime,0,startTime,0,arg.startTime.length);
    endTime=new byte[arg.endTime.length];
    System.arraycopy(arg.endTime,0,endTime,0,arg.endTime.length);
    fbType=arg.fbType;
    isEnd=arg.isEnd;
  }

  public void serialize(Encoder enc) throws FStruException
  {
          int seq_nr=enc.serializeSequence();
    moID.serialize(enc);
          enc.serializeInteger(evtID);
          enc.serializeOctetString(startTime);
          enc.serializeOctetString(endTime);
          enc.serializeInteger(fbType);
          enc.serializeInteger(isEnd);
          enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
          int seq_nr=dec.deserializeSequence();
    // moID is filled in place in the object the constructor created rather than replaced.
    moID.deserialize(dec);
    evtID=dec.deserializeInteger();
    startTime=dec.deserializeOctetString();
    endTime=dec.deserializeOctetString();
    fbType=dec.deserializeInteger();
    isEnd=dec.deserializeInteger();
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
    os.print("evtID = ");
    os.print(evtID.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("startTime = ");
    // Byte arrays are printed through FStruFormat.convertToString rather than as raw array
    // references. evtID, fbType and isEnd must be non-null when printing, because toString is
    // called on each of them.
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
    os.print("fbType = ");
    os.print(fbType.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("isEnd = ");
    os.print(isEnd.toString());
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
