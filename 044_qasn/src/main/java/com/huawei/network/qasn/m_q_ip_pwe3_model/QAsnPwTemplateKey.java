/*
 * Holds the key of one template record: an int neID, an optional poVrID and a templateName byte
 * string. It encodes and decodes these as a SEQUENCE in that order, and it prints them as indented
 * text in the same style as the record it keys.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPwTemplateKey implements FStruct {

  public QAsnPwTemplateKey() {
  }

  /**
   * src.templateName must be non-null; neID and poVrID are copied as values or shared immutable
   * Integers, and the name bytes go into a new array.
   */
  public QAsnPwTemplateKey(QAsnPwTemplateKey src) {
    this.neID = src.neID;
    if (src.poVrID != null) {
      poVrID = src.poVrID;
    }
    templateName = new byte[src.templateName.length];
    System.arraycopy(src.templateName, 0, this.templateName, 0, src.templateName.length);
  }

  public void serialize(Encoder enc)
    throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    // The optional poVrID sits between the two required fields, so the write order here and the
    // read order in deserialize must stay in step; a null poVrID writes nothing.
    if (poVrID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poVrID));
    }
    enc.serializeOctetString(templateName);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException {
    int seq_nr = dec.deserializeSequence();
    {
      // A null integer from the decoder leaves neID at its current value; larger values are cut to
      // their low 32 bits by intValue.
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        neID = tmp.intValue();
      }
    }
    // The value is read only when isNextOptional returns false for tag (2, 0); otherwise poVrID
    // keeps its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poVrID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      {
        BigInteger tmp = (BigInteger) dec.deserializeInteger();
        if (null != tmp) {
          poVrID = tmp.intValue();
        }
      }
    }
    templateName = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    if (poVrID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poVrID = ");
      os.print(poVrID.toString());
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("templateName = ");
    os.print(FStruFormat.convertToString(templateName));
    // templateName is the last line, so it ends with a newline and no comma.
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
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

  /**
   * Declaration order differs from the encoded order; serialize and deserialize alone fix the wire
   * order.
   */
  public byte[] templateName;
  public int neID = -1;
  public Integer poVrID = null;
}
