/*
 * Pairs a host-name byte string with a nested QAsnAmInfoLst and encodes both inside one SEQUENCE,
 * the string first and the list second. The list field starts as an empty list, so deserialize
 * fills it in place. print passes the list a deeper indent so that the nested braces line up under
 * the field names.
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
 * { strAMHostName OCTET STRING <br>
 * lstAmInfo - QAsnAmInfoLst <br>
 * } <br>
 */
public class QAsnAmInterfaceBelowHost implements FStruct {
  public byte[] strAMHostName;
  public QAsnAmInfoLst lstAmInfo = new QAsnAmInfoLst();

  public QAsnAmInterfaceBelowHost() {
  }

  /**
   * Copies the host-name bytes, but copies the list through the QAsnAmInfoLst copy constructor,
   * which shares the entry objects. A null host name in arg throws NullPointerException.
   */
  public QAsnAmInterfaceBelowHost(QAsnAmInterfaceBelowHost arg) {
    strAMHostName = new byte[arg.strAMHostName.length];
    System.arraycopy(arg.strAMHostName, 0, strAMHostName, 0,
        arg.strAMHostName.length);
    lstAmInfo = new QAsnAmInfoLst(arg.lstAmInfo);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strAMHostName);
    lstAmInfo.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads in the same order serialize writes. The nested list appends to its current entries, so
   * decoding twice into one instance collects both sets of entries.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strAMHostName = dec.deserializeOctetString();
    lstAmInfo.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * The nested list prints at indent+2, so its closing brace sits at the field column. For
   * example, at indent 0 the fields start at column 2 and the list entries start at column 4.
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strAMHostName = ");
    String temp = FStruFormat.convertToString(strAMHostName);
    os.print(temp);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("lstAmInfo = ");
    lstAmInfo.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * The stream is closed before reading so that all printed text is flushed into the buffer.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
