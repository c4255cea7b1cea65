/*
 * Converts a request made of a user number, a resource type and a resource ID list to and from the
 * fstru encoding, and prints it as indented text. serialize and deserialize walk the three fields
 * in the same fixed order inside one sequence, so the two methods must change together. The nested
 * fields handle their own encoding.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.network.qasn.m_q_inventory_pms_oam.QAsnOAMResourceType;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOAMResDetailReq implements FStruct {
  public int userID;                // INTEGER
  public QAsnOAMResourceType resType;
  public QAsnOAMResIDLst resIDLst;
   
  /**
   * The nested objects are created here so that serialize, deserialize and print can call them
   * without null checks. userID starts at -1.
   */
  public QAsnGetOAMResDetailReq() {
    userID = -1;
    resType = new QAsnOAMResourceType();
    resIDLst = new QAsnOAMResIDLst();
  }
   
  /**
   * Copies the nested values through their own copy constructors instead of sharing the objects.
   */
  public QAsnGetOAMResDetailReq(QAsnGetOAMResDetailReq arg) {
    this.userID = arg.userID;
    this.resType = new QAsnOAMResourceType(arg.resType);
    this.resIDLst = new QAsnOAMResIDLst(arg.resIDLst);
  }
   
  public void serialize(Encoder enc)
    throws FStruException {
    int _int_seq_nr_ = enc.serializeSequence();
    {
      enc.serializeInteger(BigInteger.valueOf(userID));
    }
    resType.serialize(enc);
    resIDLst.serialize(enc);
    // Closes the sequence opened above, using the number that serializeSequence returned.
    enc.finishedBy(_int_seq_nr_);
  }
   
  public void deserialize(Decoder dec)
    throws FStruException {
    int _int_seq_nr_ = dec.deserializeSequence();
    {
      BigInteger bi = dec.deserializeInteger();
      // A null result leaves userID unchanged, which is -1 on a fresh object. intValue keeps only
      // the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
      if (null != bi) {
        userID = bi.intValue();
      }
    }
    resType.deserialize(dec);
    resIDLst.deserialize(dec);
    dec.finishedBy(_int_seq_nr_);
  }
   
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<indent+2; ii++) {os.print(' '); }
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) {os.print(' '); }
    os.print("resType = ");
    resType.print(os, indent+2);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) {os.print(' '); }
    os.print("resIDLst = ");
    resIDLst.print(os, indent+2);
    os.println();
    for (ii=0; ii<indent; ii++) {os.print(' '); }
    os.print('}');
  }
   
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }
   
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
   
}
