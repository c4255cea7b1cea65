/*
 * Holds a subnet's address and mask as raw byte arrays and encodes them as a two-element SEQUENCE,
 * address first. AsnSubmapTab carries it as its optional element under tag 0. print renders both
 * with FStruFormat.convertToString, and toString captures that dump.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnSubnetTab implements FStruct {
  public byte[] strSubnetIP;
  public byte[] strSubnetMask;

  public AsnSubnetTab() {
  }

  /**
   * Both arrays are copied into fresh arrays, so the copy does not share bytes with the original.
   * Either array being null throws NullPointerException.
   */
  public AsnSubnetTab(AsnSubnetTab arg) {
    this.strSubnetIP = new byte[arg.strSubnetIP.length];
    System.arraycopy(arg.strSubnetIP, 0, this.strSubnetIP, 0, arg.strSubnetIP.length);
    this.strSubnetMask = new byte[arg.strSubnetMask.length];
    System.arraycopy(arg.strSubnetMask, 0, this.strSubnetMask, 0, arg.strSubnetMask.length);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strSubnetIP);
    enc.serializeOctetString(strSubnetMask);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // Reads the two octet strings in the order serialize writes them and stores the decoded arrays
    // directly in the fields.
    int seq_nr = dec.deserializeSequence();
    strSubnetIP = dec.deserializeOctetString();
    strSubnetMask = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for(int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strSubnetIP = ");
    os.print(FStruFormat.convertToString(strSubnetIP));
    os.println(',');

    for(int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strSubnetMask = ");
    os.print(FStruFormat.convertToString(strSubnetMask));
    // The last field ends without a comma, and the closing brace that follows is placed at the
    // caller's indent.
    os.println();

    for(int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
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
