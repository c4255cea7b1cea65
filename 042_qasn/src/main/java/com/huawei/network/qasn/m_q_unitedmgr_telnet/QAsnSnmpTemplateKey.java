package com.huawei.network.qasn.m_q_unitedmgr_telnet;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSnmpTemplateKey implements FStruct 
    {
  public QAsnSnmpTemplateKey () {
  }

  /**
   * System.arraycopy gives the copy its own name bytes. The version reference is shared, and since
   * BigInteger is immutable, changes cannot flow between the two objects.
   */
  public QAsnSnmpTemplateKey (QAsnSnmpTemplateKey src) {
    szProfileName = new byte[src.szProfileName.length];
    System.arraycopy(src.szProfileName, 0, szProfileName, 0, src.szProfileName.length);
    iVersion = src.iVersion;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(szProfileName);
    enc.serializeInteger(iVersion);
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the name first and then the version, mirroring serialize, and overwrites both fields.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    szProfileName = dec.deserializeOctetString();
    iVersion = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * At indent 0 the output is four lines: the header, the two-space name line ending in a comma, "
   * iVersion = 2" for version 2, and "}" with no trailing newline.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("szProfileName = ");
    os.print(FStruFormat.convertToString(szProfileName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iVersion = ");
    // iVersion must be set before printing, or toString() on it throws NullPointerException.
    os.print(iVersion.toString());
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }


  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }    

  public byte[] szProfileName;
  public BigInteger iVersion;
};
