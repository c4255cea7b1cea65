/*
 * Wraps one ENUMERATED integer with the named values ADMITALL and ADMITONLYVLANTAGGED. It is
 * encoded, decoded, printed and copied as that bare int.
 */
package com.huawei.network.qasn.m_q_ip_vlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnVlanAcceptFrameTypeEnum implements FStruct {
  /**
   * Any int is accepted by the constructors and by deserialize. The no-arg constructor leaves it
   * 0, which matches neither constant, so callers must set it.
   */
  public int value;

  public AsnVlanAcceptFrameTypeEnum () {}

  public static final int ADMITALL = 1;
  public static final int ADMITONLYVLANTAGGED = 2;

  public AsnVlanAcceptFrameTypeEnum (int arg) {
    value = arg;
  }

  public AsnVlanAcceptFrameTypeEnum (AsnVlanAcceptFrameTypeEnum arg) {
    value = arg.value;
  }

  public void serialize (Encoder enc) throws FStruException {
    enc.serializeEnumeration (value);
  }

  public void deserialize (Decoder dec) throws FStruException {
    value = dec.deserializeEnumeration();
  }

  /**
   * Prints the raw number, so ADMITONLYVLANTAGGED shows as 2. indent has no effect here.
   */
  public void print (PrintStream os, int indent) {
    os.print(value);
  }

  public void print (PrintStream os) {
    print (os, 0);
  }

  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }

}
