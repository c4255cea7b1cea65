/*
 * Carries an int userID, an arbitrary-size misID and a nested list, encoded as one SEQUENCE in
 * that field order. deserialize reads the same order, so reordering fields in one method needs the
 * same change in the other.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmThrRptDatMidMMLReq implements FStruct {
  public int userID;
  public BigInteger misID;
  public QAsnPfmThrRptDatMidMMLList objList;

  public QAsnPfmThrRptDatMidMMLReq() 
  {
    // The -1 stays when decoding yields no userID value, because deserialize only overwrites it on
    // a non-null integer.
    userID=-1;
    objList=new QAsnPfmThrRptDatMidMMLList();
  } 

  public QAsnPfmThrRptDatMidMMLReq(final QAsnPfmThrRptDatMidMMLReq arg) 
  {
    userID=arg.userID;
    misID=arg.misID;
    // Only the list object is new; its elements and misID are shared with arg.
    objList=new QAsnPfmThrRptDatMidMMLList(arg.objList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
          int seq_nr=enc.serializeSequence();
          enc.serializeInteger(BigInteger.valueOf(userID));
          enc.serializeInteger(misID);
    objList.serialize(enc);
          enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
          int seq_nr=dec.deserializeSequence();
    BigInteger bi=dec.deserializeInteger();
    if (null!=bi) {
      // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
      this.userID=bi.intValue();
    } 
    misID=dec.deserializeInteger();
    objList.deserialize(dec);
          dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) 
  {
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("misID = ");
    // misID must be set before printing, since toString is called on it directly.
    os.print(misID.toString());
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("objList = ");
    objList.print(os,indent+2);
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
