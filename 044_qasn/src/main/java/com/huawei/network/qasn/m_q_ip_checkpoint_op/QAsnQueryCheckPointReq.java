/*
 * Holds a query request made of a checkpoint key list, an integer syncFlag and an optional
 * attribute list, and encodes or decodes it as one SEQUENCE through the given Encoder or Decoder.
 * Both directions handle the key list, then the integer, then the tagged optional list, and they
 * must stay in that order to match. print renders the fields as indented text and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_ip_checkpoint_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_checkpoint_model.QAsnCheckPointKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryCheckPointReq implements FStruct
{
  public QAsnCheckPointKeyList checkPointKeyList = new QAsnCheckPointKeyList();
  /**
   * Defaults to -1; that value is encoded as is when the caller never sets it.
   */
  public int syncFlag = -1;
  public QAsnNVSList poExAttrList = null;

  public QAsnQueryCheckPointReq()
  {
  }

  public QAsnQueryCheckPointReq(QAsnQueryCheckPointReq arg)
  {
    this.checkPointKeyList = new QAsnCheckPointKeyList(arg.checkPointKeyList);
    this.syncFlag = arg.syncFlag;
    if (arg.poExAttrList != null)
    this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    this.checkPointKeyList.serialize(enc);

    // The int is widened to a BigInteger for the encoder, so a negative value such as -1 is
    // written as a negative integer.
    enc.serializeInteger(BigInteger.valueOf(this.syncFlag));
    // optional attribute list, written with implicit context tag [0]
    if (this.poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.checkPointKeyList.deserialize(dec);

    // On a null result syncFlag keeps its earlier value; values outside the int range are cut to
    // their low 32 bits by intValue.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      this.syncFlag = bi.intValue();
      // Runs after the integer step in every case; only a false answer from isNextOptional makes a
      // new list and decodes it.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("checkPointKeyList = ");
    this.checkPointKeyList.print(os, indent + 2);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("syncFlag = ");
    os.print(this.syncFlag);
    os.println(',');

    // For example, with indent 4 the attribute line starts with six spaces, and the nested list
    // print also receives 6.
    if (this.poExAttrList != null) {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poExAttrList = ");
      this.poExAttrList.print(os, indent + 2);
      os.println();
    }
    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Uses print with indent 0, so the text starts at column zero and ends with the closing brace.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
