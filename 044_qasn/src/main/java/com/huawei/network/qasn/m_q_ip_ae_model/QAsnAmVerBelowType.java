/*
 * Combines a type byte string with a nested QAsnHostBelowVerLst list and encodes them as one
 * SEQUENCE, string first. The list field starts empty, so deserialize can fill it directly, and
 * print delegates to the list at a deeper indent. toString captures the same printed text as a
 * String.
 */
package com.huawei.network.qasn.m_q_ip_ae_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * SEQUENCE --<br>
 * { strAmType OCTET STRING <br>
 * lstHost - QAsnAmHostBelowVerLst <br>
 * } <br>
 */
public class QAsnAmVerBelowType implements FStruct {
  public byte[] strAmType;
  public QAsnAmHostBelowVerLst lstHost = new QAsnAmHostBelowVerLst();

  public QAsnAmVerBelowType() {
  }

  /**
   * Copies the bytes of strAmType, then builds the list with the QAsnAmHostBelowVerLst copy
   * constructor. A null strAmType in arg throws NullPointerException.
   */
  public QAsnAmVerBelowType(QAsnAmVerBelowType arg) {
    strAmType = new byte[arg.strAmType.length];
    System.arraycopy(arg.strAmType, 0, strAmType, 0, arg.strAmType.length);
    lstHost = new QAsnAmHostBelowVerLst(arg.lstHost);
  }

  /**
   * The order of the fields written here must equal the order read in deserialize, since the
   * decoder reads by position.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strAmType);
    lstHost.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strAmType = dec.deserializeOctetString();
    lstHost.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * At indent 0, "strAmType" and "lstHost" start at column 2, and the list body is printed with
   * indent 2.
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strAmType = ");
    String temp = FStruFormat.convertToString(strAmType);
    os.print(temp);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("lstHost = ");
    lstHost.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Closing ps flushes pending output into baos before the text is taken.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
