/*
 * Wraps an enumeration value as a plain int, with named constants for up, down and testing, and
 * passes it unchanged to the encoder and from the decoder.
 */
package com.huawei.network.qasn.m_q_ip_if_ext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEnumNEIFVlanIfAdminStatus implements FStruct {
  public int value;
  public static final int UP = 1;
  public static final int DOWN = 2;
  public static final int TESTING = 3;

  public AsnEnumNEIFVlanIfAdminStatus() {
    // Zero is none of the named constants, so a default instance holds no listed status.
    value = 0;
  }

  public AsnEnumNEIFVlanIfAdminStatus(int arg) {
    value = arg;
  }

  public AsnEnumNEIFVlanIfAdminStatus(AsnEnumNEIFVlanIfAdminStatus src) {
    value = src.value;
  }

  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(value);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // Any decoded int is stored as is; nothing compares it with the constants.
    value = dec.deserializeEnumeration();
  }

  public void print(PrintStream os, int indent) {
    // Prints the bare number and ignores both the indent and the constant names.
    os.print(value);
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
