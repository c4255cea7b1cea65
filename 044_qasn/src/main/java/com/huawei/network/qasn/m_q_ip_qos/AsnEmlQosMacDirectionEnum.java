/*
 * Holds one integer that the fstru encoder and decoder write and read as an enumeration, and that
 * prints as its bare number; SOURCE and DEST are the two named values.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosMacDirectionEnum implements FStruct {

  public static final int SOURCE = 1;
  public static final int DEST = 2;

  /**
   * Nothing checks this against SOURCE or DEST, so any int is stored and encoded as is; the
   * no-argument constructor leaves it 0, which matches neither constant.
   */
  public int value;

  public AsnEmlQosMacDirectionEnum() {
  }

  public AsnEmlQosMacDirectionEnum(int arg) {
     value = arg;
  }

  public AsnEmlQosMacDirectionEnum(AsnEmlQosMacDirectionEnum arg) {
     value = arg.value;
  }

  public void serialize(Encoder enc) throws FStruException {
      enc.serializeEnumeration(value);
  }

  public void deserialize(Decoder dec) throws FStruException {
      value = dec.deserializeEnumeration();
  }

  public void print(final PrintStream os, int indent) {
      os.print(value);
  }

  public void print(final PrintStream os) {
      this.print(os, 0);
  }

  public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream( baos );
      this.print(ps);
      ps.close();
      return baos.toString();
  }

}
