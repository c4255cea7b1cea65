/*
 * Holds a request made of an optional taskFlag byte array and a QAsnMplsTunnelList, encoded as a
 * SEQUENCE in which the tagged taskFlag, when present, comes before the list. deserialize checks
 * for the optional tag first and then hands the rest to the list, and print and toString render
 * the same two fields.
 */
package com.huawei.network.qasn.asnptnmplsdynamictunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateMPLSTunnelReq implements FStruct {
  public byte [] taskFlag;
  public QAsnMplsTunnelList listMPLSTunnel;

  public QAsnCreateMPLSTunnelReq() {
    taskFlag = null;
    listMPLSTunnel = new QAsnMplsTunnelList();
  }

  public QAsnCreateMPLSTunnelReq(QAsnCreateMPLSTunnelReq arg) {
    // taskFlag gets its own array, so later edits to arg's bytes do not show here; the list copy
    // is built by QAsnMplsTunnelList's copy constructor.
    if (arg.taskFlag != null) {
      this.taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
    } else {
      this.taskFlag = null;
    }
    this.listMPLSTunnel = new QAsnMplsTunnelList(arg.listMPLSTunnel);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // Encoder and decoder both use the tag built from (2, 0) for taskFlag, so changing only one
    // side breaks round-tripping; a null taskFlag writes nothing.
    if (this.taskFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.taskFlag);
    }
    this.listMPLSTunnel.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.taskFlag = dec.deserializeOctetString();
    }
    this.listMPLSTunnel.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    // taskFlag appears in the text only when it is non-null, and FStruFormat.convertToString
    // formats it.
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
    os.print("listMPLSTunnel = ");
    this.listMPLSTunnel.print(os, indent + 2);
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
