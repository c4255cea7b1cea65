/*
 * Wraps an int enumeration value for the fstru encoder and names the known role codes as
 * constants. Encoding, decoding and printing all work on the raw int.
 */
package com.huawei.network.qasn.m_q_ip_hgmp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeployClstRoleTypeEnum
  implements FStruct
{
  public int value;
  public static final int EOTHSW = 0;
  public static final int ECOSW = 10001;
  public static final int EMSW = 10002;
  public static final int EBKSW = 10003;
  public static final int ECASW = 10016;
  public static final int EUNISW = 10017;

  /**
   * value keeps Java's default of 0, which equals EOTHSW.
   */
  public AsnDeployClstRoleTypeEnum()
  {
  }

  public AsnDeployClstRoleTypeEnum(int arg) {
    this.value = arg;
  }

  public AsnDeployClstRoleTypeEnum(AsnDeployClstRoleTypeEnum arg) {
    this.value = arg.value;
  }

  public void serialize(Encoder enc) throws FStruException {     enc.serializeEnumeration(this.value);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    // The decoded int is stored without being compared to the constants, so codes not listed here
    // pass through unchanged.
    this.value = dec.deserializeEnumeration();
  }

  public void print(PrintStream os, int indent)
  {
    // Prints the number rather than a constant name, and ignores indent.
    os.print(this.value);
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
