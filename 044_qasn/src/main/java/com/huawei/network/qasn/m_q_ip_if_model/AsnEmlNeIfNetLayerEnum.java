/*
 * Stores a single layer code as an integer that is encoded and decoded as an enumeration and
 * printed as a plain number. The copy constructor copies that integer.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfNetLayerEnum implements FStruct {

  // public constants
  public static final int UNDEFINE = -1;
  public static final int L2       = 1;
  public static final int L3       = 2;

  // public methods : constructor(s)
  public AsnEmlNeIfNetLayerEnum() {
  }

  public AsnEmlNeIfNetLayerEnum(final int arg) {
    this.value = arg;
  }

  public AsnEmlNeIfNetLayerEnum(final AsnEmlNeIfNetLayerEnum arg) {
    this.value = arg.value;
  }

  public void serialize(final Encoder enc) throws FStruException {
    enc.serializeEnumeration(this.value);
  }

  public  void deserialize(final Decoder dec) throws FStruException {
    this.value = dec.deserializeEnumeration();
  }

  public void print(final PrintStream os, final int indent) {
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
