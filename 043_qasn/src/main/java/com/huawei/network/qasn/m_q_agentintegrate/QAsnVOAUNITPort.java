/*
 * Carries three raw byte strings and encodes them as one SEQUENCE of three octet strings in the
 * order voaNameIn, voaNameout, voaValue. deserialize reads them back in that same order, so the
 * two methods must change together. print renders each array through FStruFormat inside a
 * bracketed block, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_agentintegrate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVOAUNITPort implements FStruct {
  public QAsnVOAUNITPort (){
  }
  /**
   * Makes independent copies of all three arrays, so later changes to arg's bytes don't reach the
   * new object; all three arrays of arg must be non-null because their lengths are read.
   */
  public QAsnVOAUNITPort (QAsnVOAUNITPort arg){
    voaNameIn = new byte[arg.voaNameIn.length];
    System.arraycopy(arg.voaNameIn, 0, voaNameIn, 0, arg.voaNameIn.length);
    voaNameout = new byte[arg.voaNameout.length];
    System.arraycopy(arg.voaNameout, 0, voaNameout, 0, arg.voaNameout.length);
    voaValue = new byte[arg.voaValue.length];
    System.arraycopy(arg.voaValue, 0, voaValue, 0, arg.voaValue.length);
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(voaNameIn);
    enc.serializeOctetString(voaNameout);
    enc.serializeOctetString(voaValue);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Each field is replaced as soon as it is decoded, so an exception partway through leaves the
    // earlier fields new and the later ones as they were.
    voaNameIn = dec.deserializeOctetString();
    voaNameout = dec.deserializeOctetString();
    voaValue = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("voaNameIn = ");
      os.print(FStruFormat.convertToString(voaNameIn));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("voaNameout = ");
      os.print(FStruFormat.convertToString(voaNameout));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("voaValue = ");
      os.print(FStruFormat.convertToString(voaValue));
      // voaValue is the only field without a trailing comma, since it is always the last one
      // printed.
      os.println();
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    this.print(os, 0);
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
  /**
   * All three arrays start as null, so a default-built instance needs them set before it is passed
   * to the copy constructor.
   */
  public byte[] voaNameIn;
  public byte[] voaNameout;
  public byte[] voaValue;
}
