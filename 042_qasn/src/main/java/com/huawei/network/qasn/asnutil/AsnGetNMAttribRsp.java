/*
 * Combines a nested AsnSingleReturn with name and memo byte strings, a boolean flag and an integer
 * address in one sequence. The nested value is written first inside the outer sequence, then the
 * other fields in declaration order, and deserialize mirrors this order exactly. print nests the
 * AsnSingleReturn dump two columns deeper, ahead of the other fields.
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

public class AsnGetNMAttribRsp implements FStruct {

  /**
   * This is created up front because deserialize fills it in place through result.deserialize
   * rather than assigning a new object.
   */
  public AsnSingleReturn result = new AsnSingleReturn();

  public byte[] name;

  public byte[] memo;

  public boolean isLocalNM;

  public BigInteger ipAddress;

  public AsnGetNMAttribRsp() {
  }

  /**
   * A separate AsnSingleReturn is built from other's through its copy constructor, and both byte
   * arrays are copied. isLocalNM is copied by value and the immutable ipAddress by reference.
   * other.name and other.memo must be non-null.
   */
  public AsnGetNMAttribRsp(AsnGetNMAttribRsp other) {
    result = new AsnSingleReturn(other.result);
    name = new byte[other.name.length];
    System.arraycopy(other.name, 0, name, 0, other.name.length);
    memo = new byte[other.memo.length];
    System.arraycopy(other.memo, 0, memo, 0, other.memo.length);
    isLocalNM = other.isLocalNM;
    ipAddress = other.ipAddress;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    result.serialize(enc);
    enc.serializeOctetString(name);
    enc.serializeOctetString(memo);
    enc.serializeBoolean(isLocalNM);
    enc.serializeInteger(ipAddress);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // This runs before the remaining reads because the nested value is the first element inside
    // the outer sequence.
    result.deserialize(dec);
    name = dec.deserializeOctetString();
    memo = dec.deserializeOctetString();
    isLocalNM = dec.deserializeBoolean();
    ipAddress = dec.deserializeInteger();

    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    // The nested dump starts on this line and ends with its brace at column indent+2, and the
    // comma then follows that brace directly.
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("name = ");
    os.print(FStruFormat.convertToString(name));
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("memo = ");
    os.print(FStruFormat.convertToString(memo));
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("isLocalNM = ");
    os.print(isLocalNM);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ipAddress = ");
    os.print(ipAddress.toString());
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
