/*
 * Holds a request made of a checkpoint info list, an integer bestEffort and an optional attribute
 * list, and converts it to and from an encoded SEQUENCE through the Encoder or Decoder it is
 * given. serialize and deserialize must visit the fields in the same order (list, integer, then
 * the tagged optional list) so each side reads what the other wrote. print renders the same fields
 * as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_checkpoint_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_checkpoint_model.QAsnCheckPointInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateCheckPointByUserLabelReq implements FStruct
{
  public QAsnCheckPointInfoList checkPointByUserLabelList = new com.huawei.network.qasn.m_q_ip_checkpoint_model.QAsnCheckPointInfoList();
  /**
   * Starts at -1 until it is set or decoded; serialize writes it unchanged, so an unset field is
   * still encoded as -1.
   */
  public int bestEffort = -1;
  public QAsnNVSList poExAttrList = null;

  public QAsnCreateCheckPointByUserLabelReq()
  {
  }

  /**
   * Gives the copy its own list objects, built through the list types' copy constructors; a null
   * attribute list in the source stays null here.
   */
  public QAsnCreateCheckPointByUserLabelReq(QAsnCreateCheckPointByUserLabelReq arg)
  {
    this.checkPointByUserLabelList = new com.huawei.network.qasn.m_q_ip_checkpoint_model.QAsnCheckPointInfoList(arg.checkPointByUserLabelList);
    this.bestEffort = arg.bestEffort;
    if (arg.poExAttrList != null)
    this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The returned number marks the open sequence and must be passed to finishedBy once every
    // field has been written.
    int seq_nr = enc.serializeSequence();

    this.checkPointByUserLabelList.serialize(enc);

    enc.serializeInteger(BigInteger.valueOf(this.bestEffort));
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

    this.checkPointByUserLabelList.deserialize(dec);

    // A null result leaves bestEffort at its previous value, which is -1 on a fresh object; a
    // value wider than 32 bits keeps only its low-order 32 bits through intValue.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      this.bestEffort = bi.intValue();
      // This check runs whether or not an integer was read; the list is created and decoded only
      // when isNextOptional reports false for the tag, otherwise poExAttrList keeps what it held.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 0 the output is the header line, then each field on its own line indented two
   * spaces and ending in a comma, then the attribute list with no comma when present, and a
   * closing brace with no newline so an enclosing print can add its own punctuation.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("checkPointByUserLabelList = ");
    this.checkPointByUserLabelList.print(os, indent + 2);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("bestEffort = ");
    os.print(this.bestEffort);
    os.println(',');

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
   * Renders through print into memory; PrintStream and ByteArrayOutputStream.toString both use the
   * platform default charset here.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
