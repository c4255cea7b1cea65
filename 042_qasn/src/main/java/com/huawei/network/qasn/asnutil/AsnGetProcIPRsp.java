/*
 * Carries an IP address held as a byte string and an integer result, encoded as one sequence with
 * the address first. deserialize reads them back in that order, and print renders them as indented
 * text.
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

public class AsnGetProcIPRsp implements FStruct {

  public byte[] ipAddress;

  public BigInteger result;

  public AsnGetProcIPRsp() {
  }

  /**
   * The address bytes are copied into a fresh array so the copy does not share other's buffer.
   * result is shared because BigInteger is immutable.
   */
  public AsnGetProcIPRsp(AsnGetProcIPRsp other) {
    ipAddress = new byte[other.ipAddress.length];
    System.arraycopy(other.ipAddress, 0, ipAddress, 0, other.ipAddress.length);
    result = other.result;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(ipAddress);
    enc.serializeInteger(result);

    enc.finishedBy(seq_nr);
  }

  /**
   * The reads follow the order of serialize: the octet string first, then the integer.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    ipAddress = dec.deserializeOctetString();
    result = dec.deserializeInteger();

    dec.finishedBy(seq_nr);
  }

  /**
   * The address is formatted through FStruFormat.convertToString rather than printed as raw bytes.
   * result must be non-null.
   */
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ipAddress = ");
    os.print(FStruFormat.convertToString(ipAddress));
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
