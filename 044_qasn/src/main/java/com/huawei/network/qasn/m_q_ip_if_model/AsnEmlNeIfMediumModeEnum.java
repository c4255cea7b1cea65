/*
 * Wraps a single integer that is written and read as an encoded enumeration and printed as the
 * bare number. serialize, deserialize and the copy constructor all move only that one field. No
 * check against the named constants is made in either direction.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfMediumModeEnum implements FStruct {

  // public constants
  public static final int UNDEFINE   = -1;
  public static final int OTHER      = 1;
  public static final int COPPER     = 2;
  public static final int FIBER_100  = 3;
  public static final int FIBER_1000 = 4;

  // public methods : constructor(s)
  public AsnEmlNeIfMediumModeEnum() {
  }

  public AsnEmlNeIfMediumModeEnum(final int arg) {
    this.value = arg;
  }

  public AsnEmlNeIfMediumModeEnum(final AsnEmlNeIfMediumModeEnum arg) {
    this.value = arg.value;
  }

  public void serialize(final Encoder enc) throws FStruException {
    enc.serializeEnumeration(this.value);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    this.value = dec.deserializeEnumeration();
  }

  public void print(final PrintStream os, final int indent) {
    // indent is ignored because the output is a single token.
    os.print(this.value);
  }

  public void print(final PrintStream os) {
    this.print(os, 0);
  }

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
