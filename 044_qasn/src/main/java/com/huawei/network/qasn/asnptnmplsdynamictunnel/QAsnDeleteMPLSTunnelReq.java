/*
 * Holds a request made of an optional taskFlag byte array and a QAsnTunnelKeyList, encoded as one
 * SEQUENCE: taskFlag under an implicit tag only when it is non-null, then the key list.
 * deserialize mirrors that order, and print renders the fields as indented text that toString
 * captures.
 */
package com.huawei.network.qasn.asnptnmplsdynamictunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteMPLSTunnelReq implements FStruct {
  public byte [] taskFlag;
  public QAsnTunnelKeyList tunnelKeyList;

  public QAsnDeleteMPLSTunnelReq() {
    taskFlag = null;
    tunnelKeyList = new QAsnTunnelKeyList();
  }

  public QAsnDeleteMPLSTunnelReq(QAsnDeleteMPLSTunnelReq arg) {
    if (arg.taskFlag != null) {
      // The byte array is copied so the two objects do not share taskFlag; the key list is copied
      // through QAsnTunnelKeyList's copy constructor.
      this.taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
    } else {
      this.taskFlag = null;
    }
    this.tunnelKeyList = new QAsnTunnelKeyList(arg.tunnelKeyList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    if (this.taskFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.taskFlag);
    }
    this.tunnelKeyList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // When isNextOptional reports false for the tag built from (2, 0), taskFlag is read as an
    // octet string under that implicit tag; otherwise it is left as it was.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.taskFlag = dec.deserializeOctetString();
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
    os.print("tunnelKeyList = ");
    // The nested list prints at indent + 2, and the newline after it puts the closing brace on its
    // own line.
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
