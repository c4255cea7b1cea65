/*
 * Wraps one byte-string path as a single-field sequence, with copy, print and toString helpers
 * built the same way as the other message classes here.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnGetRemoteFileReq implements FStruct {

  public byte[] filePath;

  public AsnGetRemoteFileReq() {
  }

  /**
   * The path bytes are copied into a new array; other.filePath must not be null.
   */
  public AsnGetRemoteFileReq(AsnGetRemoteFileReq other) {
    filePath = new byte[other.filePath.length];
    System.arraycopy(other.filePath, 0, filePath, 0, other.filePath.length);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(filePath);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    filePath = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
  }

  /**
   * For indent 2, the field line starts after four spaces and the closing brace after two.
   */
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("filePath = ");
    os.print(FStruFormat.convertToString(filePath));
    os.println();

    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /**
   * Closing the PrintStream flushes it into the buffer before the text is read. The bytes are
   * turned into a String with the platform's default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
