/*
 * Carries an integer result followed by a version description in bytes, encoded as one sequence in
 * that order. It provides a copy constructor, indented printing and a toString derived from
 * printing.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnGetNemgrVerRsp implements FStruct {

  public BigInteger result;

  public byte[] versionDesc;

  public AsnGetNemgrVerRsp() {
  }

  /**
   * result is shared because BigInteger cannot change. versionDesc gets its own copy of the bytes,
   * so other.versionDesc must not be null.
   */
  public AsnGetNemgrVerRsp(AsnGetNemgrVerRsp other) {
    result = other.result;
    versionDesc = new byte[other.versionDesc.length];
    System.arraycopy(other.versionDesc, 0, versionDesc, 0,
        other.versionDesc.length);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(result);
    enc.serializeOctetString(versionDesc);

    enc.finishedBy(seq_nr);
  }

  /**
   * The integer is read before the octet string, and these reads must stay in the order serialize
   * writes the fields.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    result = dec.deserializeInteger();
    versionDesc = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
  }

  /**
   * For indent 4, the field lines start after six spaces and the closing brace after four. result
   * must be non-null for its toString() call.
   */
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    os.print(result.toString());
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("versionDesc = ");
    os.print(FStruFormat.convertToString(versionDesc));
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
}
