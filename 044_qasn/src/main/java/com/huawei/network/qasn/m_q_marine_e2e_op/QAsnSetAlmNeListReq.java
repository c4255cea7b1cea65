/*
 * Carries a request with a user ID and three network-element ID lists, and encodes or decodes it
 * as a SEQUENCE whose members are all written unconditionally in the order userID, allLosNeLst,
 * partLosNeLst, vAlarmPFELst. The no-argument constructor creates every list so deserialize can
 * fill them in place, and the copy constructor rebuilds each one. print lists the four fields at
 * indent+2, and toString returns that printout.
 */
package com.huawei.network.qasn.m_q_marine_e2e_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetAlmNeListReq implements FStruct {

  /* member data */

  /** 用户标识（北向接口用户无用） . */
  public int userID = -1;

  /** 可供业务快速切换的机房失电网元. */
  public QAsnNEIDList allLosNeLst = null;

  /** 丧失机房内冗余保护机房内失电网元. */
  public QAsnNEIDList partLosNeLst = null;

  /** vOpxc客户端告警影响的业务宿节点网元 . */
  public QAsnNEIDList vAlarmPFELst = null;

  /**
   * Constructor containing all mandatory members.
   */
  public QAsnSetAlmNeListReq() {
    allLosNeLst = new QAsnNEIDList();
    partLosNeLst = new QAsnNEIDList();
    vAlarmPFELst = new QAsnNEIDList();
  }

  /**
   * Constructor for performing a deep copy.
   * 
   * @param arg the instance to be copied
   */
  public QAsnSetAlmNeListReq(final QAsnSetAlmNeListReq arg) {
    // Each list is copied through its own copy constructor; userID is a primitive and is copied by
    // value.
    this.allLosNeLst = new QAsnNEIDList(arg.allLosNeLst);
    this.partLosNeLst = new QAsnNEIDList(arg.partLosNeLst);
    this.vAlarmPFELst = new QAsnNEIDList(arg.vAlarmPFELst);
    this.userID = arg.userID;
  }

  /* Methods inherited from FStruct interface */
  public void serialize(final Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // The int is wrapped in a BigInteger because serializeInteger takes its value in that form.
    enc.serializeInteger(BigInteger.valueOf(userID));
    allLosNeLst.serialize(enc);
    partLosNeLst.serialize(enc);
    vAlarmPFELst.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // A null result leaves userID unchanged; otherwise intValue keeps only the low 32 bits, so a
    // decoded 4294967301 (2^32 + 5) becomes 5.
    final BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      userID = bi.intValue();
    }

    // The lists are read in the same order serialize writes them, since the encoding carries no
    // tags to tell them apart.
    allLosNeLst.deserialize(dec);
    partLosNeLst.deserialize(dec);
    vAlarmPFELst.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("allLosNeLst = ");
    allLosNeLst.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("partLosNeLst = ");
    partLosNeLst.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("vAlarmPFELst = ");
    vAlarmPFELst.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(final PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    // use the print method to get the string representation
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();

    return baos.toString();
  }
}
