/*
 * Wraps one ENUMERATED integer with the named values INVALID, DEFAULT, BVLAN, UVLAN and MVLAN. The
 * same int is what serialize writes, deserialize reads and print shows.
 */
package com.huawei.network.qasn.m_q_ip_vlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnVlanAttribEnum implements FStruct {
  /**
   * Holds whatever int it was given or decoded, even outside 0 to 4. The no-arg constructor leaves
   * it 0, which is INVALID.
   */
  public int value;

  public AsnVlanAttribEnum () {}

  public static final int INVALID = 0;
  public static final int DEFAULT = 1;
  public static final int BVLAN = 2;
  public static final int UVLAN = 3;
  public static final int MVLAN = 4;

  public AsnVlanAttribEnum (int arg) {
    value = arg;
  }

  public AsnVlanAttribEnum (AsnVlanAttribEnum arg) {
    value = arg.value;
  }

  public void serialize (Encoder enc) throws FStruException {
    enc.serializeEnumeration (value);
  }

  public void deserialize (Decoder dec) throws FStruException {
    value = dec.deserializeEnumeration();
  }

  /**
   * Shows the number, not the name, so MVLAN prints as 4. indent is unused.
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
