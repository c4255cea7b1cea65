/*
 * Holds one integer that is written and read as an encoded enumeration and printed as its decimal
 * number. Copying and decoding touch only that field.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfMutiplexEnum implements FStruct {

  // public constants
  public static final int AU3 = 1;
  public static final int AU4 = 2;

  // public methods : constructor(s)
  public AsnEmlNeIfMutiplexEnum() {
  }

  public AsnEmlNeIfMutiplexEnum(final int arg) {
    this.value = arg;
  }

  public AsnEmlNeIfMutiplexEnum(final AsnEmlNeIfMutiplexEnum arg) {
    this.value = arg.value;
  }

  public void serialize(final Encoder enc) throws FStruException {
    enc.serializeEnumeration(this.value);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    this.value = dec.deserializeEnumeration();
  }

  public void print(final PrintStream os, final int indent) {
    os.print(this.value);
  }

  public void print(final PrintStream os) {
    this.print(os, 0);
  }

  /**
   * Sends print into an in-memory buffer. Closing the PrintStream flushes it before the bytes
   * become a String in the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

  // public data
  public int value;
};
