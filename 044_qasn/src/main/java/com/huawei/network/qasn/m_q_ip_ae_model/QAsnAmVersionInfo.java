/*
 * Pairs a type byte string with a QAsnStrList of version entries and encodes them as a SEQUENCE,
 * string first and list second. The list starts empty so that deserialize can read into it in
 * place. print nests the list two spaces deeper, and toString returns the same text.
 */
package com.huawei.network.qasn.m_q_ip_ae_model;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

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
 * lstAmVersion - QAsnStrList <br>
 * } <br>
 */
public class QAsnAmVersionInfo implements FStruct {
  public byte[] strAmType;
  public QAsnStrList lstAmVersion = new QAsnStrList();

  public QAsnAmVersionInfo() {
  }

  /**
   * The type bytes are copied into a new array, and the list comes from the QAsnStrList copy
   * constructor. A null strAmType in arg throws NullPointerException.
   */
  public QAsnAmVersionInfo(QAsnAmVersionInfo arg) {
    strAmType = new byte[arg.strAmType.length];
    System.arraycopy(arg.strAmType, 0, strAmType, 0, arg.strAmType.length);
    lstAmVersion = new QAsnStrList(arg.lstAmVersion);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strAmType);
    lstAmVersion.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the type string and then the list, matching the order in serialize. The list's own
   * deserialize fills the instance created at field initialisation.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strAmType = dec.deserializeOctetString();
    lstAmVersion.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * For indent 4, the field names start at column 6, the list is printed with indent 6, and the
   * closing brace sits at column 4.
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
    os.print("lstAmVersion = ");
    lstAmVersion.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * The PrintStream is closed so its buffered output reaches baos before toString decodes it with
   * the default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
