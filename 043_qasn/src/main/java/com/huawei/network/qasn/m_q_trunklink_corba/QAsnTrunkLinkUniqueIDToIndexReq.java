/*
 * Carries a request made of a user ID, an EMS ID and a QAsnStrList of unique IDs, and encodes or
 * decodes it as one FStru SEQUENCE. serialize writes userID, emsID and uniqueIDList in that order
 * between serializeSequence and finishedBy. deserialize reads back the same order between
 * deserializeSequence and finishedBy, so both sides must change together. print lays out the
 * fields with two extra spaces of indent per nesting level, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_trunklink_corba;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTrunkLinkUniqueIDToIndexReq
  implements FStruct
{
  public int userID;
  public BigInteger emsID;
  public QAsnStrList uniqueIDList;
  
  public QAsnTrunkLinkUniqueIDToIndexReq()
  {
    // -1 is the unset user ID, the unique-ID list starts empty, and emsID starts null.
    this.userID = -1;
    
    this.uniqueIDList = new QAsnStrList();
  }
  
  public QAsnTrunkLinkUniqueIDToIndexReq(QAsnTrunkLinkUniqueIDToIndexReq arg)
  {
    this.userID = arg.userID;
    this.emsID = arg.emsID;
    
    // The list gets its own copy through QAsnStrList's copy constructor; the BigInteger emsID can
    // be shared because it cannot change.
    this.uniqueIDList = new QAsnStrList(arg.uniqueIDList);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    enc.serializeInteger(this.emsID);
    
    this.uniqueIDList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    // If no integer is decoded, userID keeps its prior value; intValue drops bits above 32,
    // turning 4294967296 into 0.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.userID = bi.intValue();
    }
    this.emsID = dec.deserializeInteger();
    
    this.uniqueIDList.deserialize(dec);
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
    os.print(this.emsID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("uniqueIDList = ");
    // The nested list is printed two spaces deeper than this sequence's own indent.
    this.uniqueIDList.print(os, indent + 2);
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
