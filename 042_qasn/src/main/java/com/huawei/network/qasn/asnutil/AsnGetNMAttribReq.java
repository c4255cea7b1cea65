/*
 * Pairs two integers, userID then id, as a sequence for the fstru encoder and decoder, and prints
 * them as indented text. The order of the two calls in serialize and deserialize fixes the encoded
 * layout, so swapping it in only one method would mix up the two values.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetNMAttribReq implements FStruct {

  public BigInteger userID;

  public BigInteger id;

  public AsnGetNMAttribReq() {
  }

  /**
   * Both fields are shared references, which still gives a full copy because BigInteger is
   * immutable.
   */
  public AsnGetNMAttribReq(AsnGetNMAttribReq other) {
    userID = other.userID;
    id = other.id;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);
    enc.serializeInteger(id);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    userID = dec.deserializeInteger();
    id = dec.deserializeInteger();

    dec.finishedBy(seq_nr);
  }

  /**
   * Both fields are printed through toString(), so neither may be null when printing.
   */
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(userID.toString());
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("id = ");
    os.print(id.toString());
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
