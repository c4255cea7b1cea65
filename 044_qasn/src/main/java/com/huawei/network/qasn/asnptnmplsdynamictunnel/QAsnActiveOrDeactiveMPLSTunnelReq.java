/*
 * Carries a request made of an optional taskFlag byte array, an integer activeCmd and a
 * QAsnTunnelKeyList, and encodes them as one SEQUENCE in that fixed field order, which deserialize
 * must read back in the same order. The copy constructor, serialize, deserialize and print each
 * walk the three fields in turn, and toString routes print into a String.
 */
package com.huawei.network.qasn.asnptnmplsdynamictunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnActiveOrDeactiveMPLSTunnelReq implements FStruct {
  public byte [] taskFlag;
  public int activeCmd;
  public QAsnTunnelKeyList tunnelKeyList;

  public QAsnActiveOrDeactiveMPLSTunnelReq() {
    taskFlag = null;
    // -1 marks activeCmd as unset, and it stays -1 after deserialize if the decoder yields no
    // integer.
    activeCmd = -1;
    tunnelKeyList = new QAsnTunnelKeyList();
  }

  public QAsnActiveOrDeactiveMPLSTunnelReq(QAsnActiveOrDeactiveMPLSTunnelReq arg) {
    if (arg.taskFlag != null) {
      this.taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
    } else {
      this.taskFlag = null;
    }
    this.activeCmd = arg.activeCmd;
    // The byte array is duplicated, but the copied key list shares its element objects with arg.
    this.tunnelKeyList = new QAsnTunnelKeyList(arg.tunnelKeyList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // A null taskFlag is left out of the encoding entirely, while activeCmd is always written,
    // even as -1.
    if (this.taskFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.taskFlag);
    }
    enc.serializeInteger(BigInteger.valueOf(this.activeCmd));
    this.tunnelKeyList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // taskFlag is read under the implicit tag built from (2, 0) only when isNextOptional reports
    // false for that tag; otherwise it keeps its current value, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.taskFlag = dec.deserializeOctetString();
    }
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      // intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
      this.activeCmd = bi.intValue();
    }
    this.tunnelKeyList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    if (this.taskFlag != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("taskFlag = ");
      os.print(FStruFormat.convertToString(this.taskFlag));
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("activeCmd = ");
    os.print(this.activeCmd);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("tunnelKeyList = ");
    this.tunnelKeyList.print(os, indent + 2);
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
