/*
 * Carries a host name as bytes and an integer result, encoded as one sequence with the name first.
 * deserialize reads the fields in the order serialize writes them, and print and toString give an
 * indented text form.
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

public class AsnGetHostInfoRsp implements FStruct {

  public byte[] hostName;

  public BigInteger result;

  public AsnGetHostInfoRsp() {
  }

  /**
   * The host name bytes are copied into a new array, while result is shared because BigInteger
   * values cannot change. This throws NullPointerException if other.hostName is null.
   */
  public AsnGetHostInfoRsp(AsnGetHostInfoRsp other) {
    hostName = new byte[other.hostName.length];
    System.arraycopy(other.hostName, 0, hostName, 0, other.hostName.length);
    result = other.result;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(hostName);
    enc.serializeInteger(result);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    hostName = dec.deserializeOctetString();
    result = dec.deserializeInteger();

    dec.finishedBy(seq_nr);
  }

  /**
   * result must be non-null because its toString() is called directly. The last field ends with a
   * plain newline instead of a comma, so the closing brace sits on its own line.
   */
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("hostName = ");
    os.print(FStruFormat.convertToString(hostName));
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    os.print(result.toString());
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
