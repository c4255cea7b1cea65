/*
 * Carries two raw byte strings and moves them through an FStruct encoder and decoder as one
 * SEQUENCE, always host interface first and the second string after it. A caller either fills the
 * public fields and calls serialize, or creates an empty instance and calls deserialize to fill
 * them. print and toString render the same two values as indented text.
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
 * { strHostInterface OCTET STRING <br>
 * strAMEsn OCTET STRING <br>
 * } <br>
 */
public class QAsnAmInfo implements FStruct {
  public byte[] strHostInterface;
  public byte[] strAMEsn;

  public QAsnAmInfo() {
  }

  /**
   * Makes a deep copy of both arrays. If either field of arg is null, it throws
   * NullPointerException.
   */
  public QAsnAmInfo(QAsnAmInfo arg) {
    strHostInterface = new byte[arg.strHostInterface.length];
    System.arraycopy(arg.strHostInterface, 0, strHostInterface, 0,
        arg.strHostInterface.length);
    strAMEsn = new byte[arg.strAMEsn.length];
    System.arraycopy(arg.strAMEsn, 0, strAMEsn, 0, arg.strAMEsn.length);
  }

  /**
   * The field order must match deserialize, because the decoder reads the strings back by
   * position. The number from serializeSequence is handed back to finishedBy after the fields are
   * written.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strHostInterface);
    enc.serializeOctetString(strAMEsn);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strHostInterface = dec.deserializeOctetString();
    strAMEsn = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  /**
   * Fields go at indent+2 spaces and the closing brace at indent, with no final newline. For
   * example, indent 2 puts the fields at column 4 and "}" at column 2.
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strHostInterface = ");
    String temp = FStruFormat.convertToString(strHostInterface);
    os.print(temp);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strAMEsn = ");
    temp = FStruFormat.convertToString(strAMEsn);
    os.print(temp);
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Closing the PrintStream flushes it into the buffer before the text is read. The bytes are
   * decoded with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
