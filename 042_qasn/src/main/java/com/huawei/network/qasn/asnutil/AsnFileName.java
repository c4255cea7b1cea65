/*
 * Wraps a single byte-string filename as a one-field sequence for the fstru encoder and decoder,
 * with a copy constructor, an indented text dump and a toString built from that dump.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnFileName implements FStruct {

  public byte[] filename;

  public AsnFileName() {
  }

  /**
   * A new array is allocated and other's bytes are copied into it, so the two objects never share
   * a buffer; other.filename must not be null.
   */
  public AsnFileName(AsnFileName other) {
    filename = new byte[other.filename.length];
    System.arraycopy(other.filename, 0, filename, 0, other.filename.length);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(filename);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    filename = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
  }

  /**
   * For indent 0 this prints "{ -- SEQUENCE --", then a line with two spaces and "filename = ...",
   * then "}" with no trailing newline. AsnFileNameList adds its own comma or newline after that
   * brace.
   */
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("filename = ");
    os.print(FStruFormat.convertToString(filename));
    os.println();

    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
};
