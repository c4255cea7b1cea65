/*
 * Holds three integers, frrNode, frrNEID and switchStatus, and encodes them as a SEQUENCE of three
 * INTEGERs in that fixed order, which deserialize reads back in the same order. print writes each
 * field as an indented "name = value" line, and toString returns that text.
 */
package com.huawei.network.qasn.asnptnmplsdynamictunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFRRSwitchStatus implements FStruct {
  public int frrNode;
  public int frrNEID;
  public int switchStatus;

  public QAsnFRRSwitchStatus() {
    // -1 is the unset value, and deserialize keeps it for any field whose integer the decoder
    // returns as null.
    frrNode = -1;
    frrNEID = -1;
    switchStatus = -1;
  }

  public QAsnFRRSwitchStatus(QAsnFRRSwitchStatus arg) {
    this.frrNode = arg.frrNode;
    this.frrNEID = arg.frrNEID;
    this.switchStatus = arg.switchStatus;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // This order must match deserialize, because the three INTEGERs are read back by position.
    enc.serializeInteger(BigInteger.valueOf(this.frrNode));
    enc.serializeInteger(BigInteger.valueOf(this.frrNEID));
    enc.serializeInteger(BigInteger.valueOf(this.switchStatus));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      // Only the low 32 bits survive intValue, so a decoded 4294967295 becomes -1, the same as the
      // unset value.
      this.frrNode = bi.intValue();
    }
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {
      this.frrNEID = bi1.intValue();
    }
    BigInteger bi2 = dec.deserializeInteger();
    if (null != bi2) {
      this.switchStatus = bi2.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("frrNode = ");
    os.print(this.frrNode);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("frrNEID = ");
    os.print(this.frrNEID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("switchStatus = ");
    os.print(this.switchStatus);
    // The last field ends with a bare newline rather than a comma, and the closing brace is left
    // without one so an enclosing print can continue after it.
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
