/*
 * Holds one response entry made of five octet-string fields, converts it to and from the
 * structured encoding, and gives an indented text dump of it. serialize opens a sequence and
 * writes instID, srcNetAddr, dstNetAddr, srcMask and dstMask in that order before closing it.
 * deserialize reads the fields back in the same order, so the two field lists must always change
 * together. toString sends print's output into a memory buffer.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetIPFPMInfoRspItem implements FStruct {

  public byte[] instID;
  public byte[] srcNetAddr;
  public byte[] dstNetAddr;
  public byte[] srcMask;
  public byte[] dstMask;

  public QAsnGetIPFPMInfoRspItem() {
  }

  /**
   * Deep copy: each array gets its own new buffer, so later edits to arg's arrays do not reach
   * this object. Every array in arg must be non-null, because its length is read first.
   */
  public QAsnGetIPFPMInfoRspItem(QAsnGetIPFPMInfoRspItem arg) {
    instID = new byte[arg.instID.length];
    System.arraycopy(arg.instID, 0, this.instID, 0, arg.instID.length);
    srcNetAddr = new byte[arg.srcNetAddr.length];
    System.arraycopy(arg.srcNetAddr, 0, this.srcNetAddr, 0, arg.srcNetAddr.length);
    dstNetAddr = new byte[arg.dstNetAddr.length];
    System.arraycopy(arg.dstNetAddr, 0, this.dstNetAddr, 0, arg.dstNetAddr.length);
    srcMask = new byte[arg.srcMask.length];
    System.arraycopy(arg.srcMask, 0, this.srcMask, 0, arg.srcMask.length);
    dstMask = new byte[arg.dstMask.length];
    System.arraycopy(arg.dstMask, 0, this.dstMask, 0, arg.dstMask.length);
  }

  public void serialize(Encoder enc) throws FStruException {
    // The number returned here marks the open sequence and must be passed to finishedBy to close
    // it. The fields written in between become the sequence's members.
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(instID);
    enc.serializeOctetString(srcNetAddr);
    enc.serializeOctetString(dstNetAddr);
    enc.serializeOctetString(srcMask);
    enc.serializeOctetString(dstMask);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    instID = dec.deserializeOctetString();
    srcNetAddr = dec.deserializeOctetString();
    dstNetAddr = dec.deserializeOctetString();
    srcMask = dec.deserializeOctetString();
    dstMask = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints the opening brace and its tag on the current line, then one field per line indented by
   * indent + 2 spaces, with a comma after each field except the last. The closing brace goes at
   * indent spaces with no newline, so a caller can follow it with a comma. With indent 2, each
   * field line starts after 4 spaces.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("instID = ");
    os.print(FStruFormat.convertToString(instID));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("srcNetAddr = ");
    os.print(FStruFormat.convertToString(srcNetAddr));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("dstNetAddr = ");
    os.print(FStruFormat.convertToString(dstNetAddr));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("srcMask = ");
    os.print(FStruFormat.convertToString(srcMask));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("dstMask = ");
    os.print(FStruFormat.convertToString(dstMask));
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }

  /**
   * Closing the PrintStream flushes it before the buffer is turned into a String with the platform
   * default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
