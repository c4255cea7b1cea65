/*
 * Holds three integers, setType, slot and port, and encodes them as one SEQUENCE of three INTEGERs
 * in that order; deserialize reads them back in the same order. print lists them as indented "name
 * = value" lines, and toString captures that output as a String.
 */
package com.huawei.network.qasn.asnptnmplsdynamictunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnByPassLinkStru implements FStruct {
  public int setType;
  public int slot;
  public int port;

  public QAsnByPassLinkStru() {
    // Each field starts at -1, and deserialize leaves that -1 in place for any integer the decoder
    // returns as null.
    setType = -1;
    slot = -1;
    port = -1;
  }

  public QAsnByPassLinkStru(QAsnByPassLinkStru arg) {
    this.setType = arg.setType;
    this.slot = arg.slot;
    this.port = arg.port;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.setType));
    enc.serializeInteger(BigInteger.valueOf(this.slot));
    enc.serializeInteger(BigInteger.valueOf(this.port));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    // intValue keeps the low 32 bits, so out-of-range values wrap; for example, 2147483648 becomes
    // -2147483648.
    if (null != bi) {
      this.setType = bi.intValue();
    }
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {
      this.slot = bi1.intValue();
    }
    BigInteger bi2 = dec.deserializeInteger();
    if (null != bi2) {
      this.port = bi2.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    // At indent 0 with setType 1, slot 3 and port 7, the output is the header, then "  setType =
    // 1,", "  slot = 3,", "  port = 7" and "}", with no trailing newline, so a caller that nests
    // it adds its own.
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("setType = ");
    os.print(this.setType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("slot = ");
    os.print(this.slot);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("port = ");
    os.print(this.port);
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
