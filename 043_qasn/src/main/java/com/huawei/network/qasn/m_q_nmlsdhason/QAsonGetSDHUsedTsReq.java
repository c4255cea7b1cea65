/*
 * Holds a request made of a user number, a boolean flag and a port list, and encodes or decodes it
 * as one sequence through the FStruct Encoder and Decoder. The three fields go out and come back
 * in a fixed order (integer, boolean, list), and both sides must keep that order. print and
 * toString render the same fields as an indented text block.
 */
package com.huawei.network.qasn.m_q_nmlsdhason;

import com.huawei.network.qasn.qnmlasoncommon.QAsonPortIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonGetSDHUsedTsReq implements FStruct {

  public int userID = -1;
  public boolean isWhole;
  public QAsonPortIDList portList = new QAsonPortIDList();

  public QAsonGetSDHUsedTsReq() {
  }

  /**
   * Builds a new port list object from arg's list rather than sharing the reference, so replacing
   * the list on one object leaves the other alone.
   */
  public QAsonGetSDHUsedTsReq(QAsonGetSDHUsedTsReq arg) {
    userID = arg.userID;
    isWhole = arg.isWhole;
    portList = new QAsonPortIDList(arg.portList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    enc.serializeBoolean(isWhole);
    portList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi0 = dec.deserializeInteger();
    if (null != bi0) {
      // Runs only when the decoder returned a value; otherwise userID keeps what it held, which is
      // -1 for a fresh object.
      userID = bi0.intValue();
    }
    isWhole = dec.deserializeBoolean();
    portList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int i;
    os.println("{ -- SEQUENCE --");
    for (i = 0; i < indent + 2; i++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (i = 0; i < indent + 2; i++) {
      os.print(' ');
    }
    os.print("isWhole = ");
    os.print(isWhole);
    os.println(',');
    for (i = 0; i < indent + 2; i++) {
      os.print(' ');
    }
    os.print("portList = ");
    // The nested list prints at indent+2 and ends without a newline, which is why println follows
    // immediately.
    portList.print(os, indent + 2);
    os.println();
    for (i = 0; i < indent; i++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
