/*
 * Carries a trunk-link request made of a user ID, an EMS ID and a QAsnTrunkLinkIndexList, and
 * converts it to and from the FStru encoding as one SEQUENCE. serialize and deserialize handle the
 * fields in the same order (userID, emsID, then indexList), so reordering one side breaks the
 * other. Both open the sequence, keep the number that call returns, and pass it to finishedBy at
 * the end. print renders an indented text form, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_trunklink_corba;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTrunkLinkIndexToUniqueIDReq
  implements FStruct
{
  public int userID;
  public BigInteger emsID;
  public QAsnTrunkLinkIndexList indexList;
  
  public QAsnTrunkLinkIndexToUniqueIDReq()
  {
    // -1 marks a user ID that has not been set; emsID stays null until it is assigned or decoded.
    this.userID = -1;
    
    this.indexList = new QAsnTrunkLinkIndexList();
  }
  
  public QAsnTrunkLinkIndexToUniqueIDReq(QAsnTrunkLinkIndexToUniqueIDReq arg)
  {
    this.userID = arg.userID;
    this.emsID = arg.emsID;
    
    // The index list is rebuilt through its own copy constructor, while the emsID reference is
    // shared, which is harmless because BigInteger is immutable.
    this.indexList = new QAsnTrunkLinkIndexList(arg.indexList);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    enc.serializeInteger(this.emsID);
    
    this.indexList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    // A null result keeps userID at its current value; intValue keeps only the low 32 bits, so
    // 4294967301 would become 5.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.userID = bi.intValue();
    }
    this.emsID = dec.deserializeInteger();
    
    this.indexList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("emsID = ");
    // emsID must be non-null by now, because toString is called on it directly.
    os.print(this.emsID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("indexList = ");
    this.indexList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
