/*
 * Holds a BigInteger result code and a byte-string comment, encoded as one two-field sequence. The
 * code is written and read first, then the comment. print shows both fields as indented text,
 * which toString returns.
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

public class QAsnResult implements FStruct 
    {
  public QAsnResult () {
  }

  /**
   * The comment bytes are copied, so the copy can be changed on its own. The code reference is
   * shared, and since BigInteger is immutable, no change can pass between the two. A null
   * src.strComment throws NullPointerException.
   */
  public QAsnResult (QAsnResult src) {
    iCode = src.iCode;
    strComment = new byte[src.strComment.length];
    System.arraycopy(src.strComment, 0, strComment, 0, src.strComment.length);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iCode);
    enc.serializeOctetString(strComment);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    iCode = dec.deserializeInteger();
    strComment = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iCode = ");
    // iCode must be non-null here, because toString() is called on it directly.
    os.print(iCode.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strComment = ");
    os.print(FStruFormat.convertToString(strComment));
    // The last field ends with a bare newline instead of a comma, so no comma comes before the
    // closing brace.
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

  public BigInteger iCode;
  public byte[] strComment;
};
