/*
 * Converts a record of a number and two byte strings to and from the fstru encoding, and prints it
 * as indented text. serialize writes neID, strIFName and strIFFDN in one sequence, and deserialize
 * reads them back in that order, so the two methods must stay in step.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIFInfo implements FStruct {
  public int neID;                  // INTEGER
  public byte[] strIFName;          // OCTET STRING
  public byte[] strIFFDN;           // OCTET STRING
   
  /**
   * Only neID gets a default of -1. Both byte arrays stay null until they are assigned or decoded.
   */
  public QAsnIFInfo() {
    neID = -1;
  }
   
  /**
   * Duplicates both byte arrays so the copy owns its bytes. Reading arg's array lengths throws
   * NullPointerException when either array is null.
   */
  public QAsnIFInfo(QAsnIFInfo arg) {
    this.neID = arg.neID;
    this.strIFName = new byte[arg.strIFName.length];
    System.arraycopy(arg.strIFName, 0, this.strIFName, 0, arg.strIFName.length);
    this.strIFFDN = new byte[arg.strIFFDN.length];
    System.arraycopy(arg.strIFFDN, 0, this.strIFFDN, 0, arg.strIFFDN.length);
  }
   
  public void serialize(Encoder enc)
    throws FStruException {
    int _int_seq_nr_ = enc.serializeSequence();
    {
      enc.serializeInteger(BigInteger.valueOf(neID));
    }
    enc.serializeOctetString(strIFName);
    enc.serializeOctetString(strIFFDN);
    enc.finishedBy(_int_seq_nr_);
  }
   
  public void deserialize(Decoder dec)
    throws FStruException {
    int _int_seq_nr_ = dec.deserializeSequence();
    {
      BigInteger bi = dec.deserializeInteger();
      // A null result keeps the previous neID. Otherwise intValue keeps the low 32 bits, so a
      // decoded 4294967297 yields 1.
      if (null != bi) {
        neID = bi.intValue();
      }
    }
    // The decoded arrays replace any earlier arrays outright.
    strIFName = dec.deserializeOctetString();
    strIFFDN = dec.deserializeOctetString();
    dec.finishedBy(_int_seq_nr_);
  }
   
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<indent+2; ii++) {os.print(' '); }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) {os.print(' '); }
    os.print("strIFName = ");
    // FStruFormat.convertToString renders the bytes for display. The last field ends with a
    // newline, not a comma.
    os.print(FStruFormat.convertToString(strIFName));
    os.println(',');
    for (ii=0; ii<indent+2; ii++) {os.print(' '); }
    os.print("strIFFDN = ");
    os.print(FStruFormat.convertToString(strIFFDN));
    os.println();
    for (ii=0; ii<indent; ii++) {os.print(' '); }
    os.print('}');
  }
   
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }
   
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
   
}
