/*
 * Holds one record made of a BigInteger template id, a byte-string name and a nested
 * QAsnResTelnetPara, and moves it to and from an Encoder/Decoder as one sequence. serialize writes
 * the fields in the order id, name, nested parameters, and deserialize reads them back in that
 * same order. print renders the same three fields as indented text, and toString captures that
 * text as a String.
 */
package com.huawei.network.qasn.m_q_unitedmgr_telnet;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnResTelnetTmpl implements FStruct 
    {
  public QAsnResTelnetTmpl () {
  }

  /**
   * The name bytes and the nested parameters are copied deeply. The BigInteger id is shared, but
   * BigInteger is immutable, so neither copy can change the other. A null src.strTemplName throws
   * NullPointerException at the length read.
   */
  public QAsnResTelnetTmpl (QAsnResTelnetTmpl src) {
    iTemplID = src.iTemplID;
    strTemplName = new byte[src.strTemplName.length];
    System.arraycopy(src.strTemplName, 0, strTemplName, 0, src.strTemplName.length);
    oResTelnetPara = new QAsnResTelnetPara(src.oResTelnetPara);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iTemplID);
    enc.serializeOctetString(strTemplName);
    oResTelnetPara.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    iTemplID = dec.deserializeInteger();
    strTemplName = dec.deserializeOctetString();
    // Decodes into the object created by the field initializer instead of replacing it, so
    // oResTelnetPara must not be null when this runs.
    oResTelnetPara.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * At indent 0 each field line starts with two spaces and the closing brace sits at column 0 with
   * no trailing newline. iTemplID must be non-null, since toString() is called on it directly.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iTemplID = ");
    os.print(iTemplID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strTemplName = ");
    os.print(FStruFormat.convertToString(strTemplName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oResTelnetPara = ");
    oResTelnetPara.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }


  /**
   * Prints into an in-memory PrintStream, and closing it flushes the output before the bytes
   * become a String in the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }    

  public BigInteger iTemplID;
  public byte[] strTemplName;
  public QAsnResTelnetPara oResTelnetPara = new QAsnResTelnetPara ();
};
