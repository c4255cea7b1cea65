/*
 * Wraps a single mandatory octet string, strVlanLst, as a one-field sequence. serialize and
 * deserialize bracket it between the sequence start and finishedBy, and print shows the bytes
 * through FStruFormat.
 */
package com.huawei.network.qasn.m_q_ip_if_ext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnIsolatedVIDInfo implements FStruct {
  public byte[] strVlanLst; /* mandatory OCTETSTRING */

  /**
   * This constructor leaves strVlanLst null; it must be set before serialize, print or copying.
   */
  public AsnIsolatedVIDInfo() {
  }

  public AsnIsolatedVIDInfo(AsnIsolatedVIDInfo src) {
    // Copies the bytes into a new array so the two objects do not share it.
    strVlanLst = new byte[src.strVlanLst.length];
    System.arraycopy(src.strVlanLst, 0, strVlanLst, 0, src.strVlanLst.length);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strVlanLst);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strVlanLst = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints the bytes on one line indented by indent + 2 spaces, then puts the closing brace back
   * at indent.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("strVlanLst = ");
    os.print(FStruFormat.convertToString(strVlanLst));
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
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
