/*
 * Describes one monitored object as nine integers in declaration order: three int identifiers, an
 * arbitrary-size pid, four arbitrary-size path values and an int result. Int fields are widened to
 * BigInteger on encode and narrowed back on decode, while BigInteger fields pass through
 * unchanged. It serves as the moID part of both QAsnPfmUATDataRecordMML and
 * QAsnPfmUATMonObjEidMML, which encode and decode it inside their own sequences.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmUATMonObjMML implements FStruct {
  public int oneID;
  public int neID;
  public int slotID;
  public BigInteger pid;
  public BigInteger pathid1;
  public BigInteger pathid2;
  public BigInteger pathid3;
  public BigInteger pathid4;
  public int result;

  public QAsnPfmUATMonObjMML() 
  {
    oneID=-1;
    neID=-1;
    slotID=-1;
    // Each int field starts at -1 and keeps that value when deserialize gets a null integer for
    // it; pid and the path values start null.
    result=-1;
  } 

  public QAsnPfmUATMonObjMML(final QAsnPfmUATMonObjMML arg) 
  {
    // ints and BigIntegers are immutable values, so this field-by-field copy leaves no mutable
    // state shared with arg.
    oneID=arg.oneID;
    neID=arg.neID;
    slotID=arg.slotID;
    pid=arg.pid;
    pathid1=arg.pathid1;
    pathid2=arg.pathid2;
    pathid3=arg.pathid3;
    pathid4=arg.pathid4;
    result=arg.result;
  }

  public void serialize(Encoder enc) throws FStruException
  {
          int seq_nr=enc.serializeSequence();
          // BigInteger.valueOf widens exactly, so an unset field is sent as the integer -1.
          enc.serializeInteger(BigInteger.valueOf(oneID));
          enc.serializeInteger(BigInteger.valueOf(neID));
          enc.serializeInteger(BigInteger.valueOf(slotID));
          enc.serializeInteger(pid);
          enc.serializeInteger(pathid1);
          enc.serializeInteger(pathid2);
          enc.serializeInteger(pathid3);
          enc.serializeInteger(pathid4);
          enc.serializeInteger(BigInteger.valueOf(result));
          enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
          int seq_nr=dec.deserializeSequence();
    // Each int field is overwritten only on a non-null integer, and intValue keeps the low 32
    // bits, so a decoded 4294967297 becomes 1.
    BigInteger bi=dec.deserializeInteger();
    if (null!=bi) {
      this.oneID=bi.intValue();
    } 
    BigInteger bi1=dec.deserializeInteger();
    if (null!=bi1) {
      this.neID=bi1.intValue();
    } 
    BigInteger bi2=dec.deserializeInteger();
    if (null!=bi2) {
      this.slotID=bi2.intValue();
    } 
    // Unlike the int fields, the BigInteger fields take the decoder's result directly with no null
    // check.
    pid=dec.deserializeInteger();
    pathid1=dec.deserializeInteger();
    pathid2=dec.deserializeInteger();
    pathid3=dec.deserializeInteger();
    pathid4=dec.deserializeInteger();
    BigInteger bi3=dec.deserializeInteger();
    if (null!=bi3) {
      this.result=bi3.intValue();
    } 
          dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) 
  {
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("oneID = ");
    os.print(oneID);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("slotID = ");
    os.print(slotID);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("pid = ");
    // pid and the four path values must be non-null to print, since toString is called on each.
    os.print(pid.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("pathid1 = ");
    os.print(pathid1.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("pathid2 = ");
    os.print(pathid2.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("pathid3 = ");
    os.print(pathid3.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("pathid4 = ");
    os.print(pathid4.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("result = ");
    os.print(result);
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
