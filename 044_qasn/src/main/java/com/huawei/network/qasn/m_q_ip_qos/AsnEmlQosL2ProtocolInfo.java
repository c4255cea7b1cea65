/*
 * Wraps a single byte string encoded as a one-field sequence. serialize and deserialize mirror
 * each other, and print shows the bytes through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosL2ProtocolInfo implements FStruct {
  public byte[] strProtocolValue;
  
  public AsnEmlQosL2ProtocolInfo() {}
  
  /**
   * Copies the bytes so the new object owns its own array. arg.strProtocolValue must be non-null,
   * since its length is read.
   */
  public AsnEmlQosL2ProtocolInfo(AsnEmlQosL2ProtocolInfo arg) {
    this.strProtocolValue = new byte[arg.strProtocolValue.length];
    System.arraycopy(arg.strProtocolValue, 0, this.strProtocolValue, 0, arg.strProtocolValue.length);
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(this.strProtocolValue);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // The decoded array replaces the field outright; nothing is copied into the old array.
    this.strProtocolValue = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }
  
  /**
   * At indent 0, the output is three lines: the header, "  strProtocolValue = " followed by the
   * formatted bytes, and "}".
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("strProtocolValue = ");
    os.print(FStruFormat.convertToString(this.strProtocolValue));
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' '); 
    os.print('}');
  }
  
  public void print(PrintStream os) {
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
