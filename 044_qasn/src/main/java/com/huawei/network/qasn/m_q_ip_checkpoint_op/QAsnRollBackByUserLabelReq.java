/*
 * Holds a rollback request made of a checkpoint info list, an integer isRollbackByUserLabel and an
 * optional attribute list, and encodes or decodes it as one SEQUENCE through the given Encoder or
 * Decoder. The list, the integer and the tagged attribute list are handled in that order by both
 * directions, so a change to one method needs the same change in the other. print gives an
 * indented text form and toString returns it.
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

public class QAsnRollBackByUserLabelReq implements FStruct
{
  public QAsnCheckPointInfoList checkPointByUserLabelList = new com.huawei.network.qasn.m_q_ip_checkpoint_model.QAsnCheckPointInfoList();
  /**
   * Holds -1 until set or decoded and is written to the encoding unchanged, so an unset value
   * still appears as -1.
   */
  public int isRollbackByUserLabel = -1;
  public QAsnNVSList poExAttrList = null;

  public QAsnRollBackByUserLabelReq()
  {
  }

  /**
   * The copy gets new list objects from the list copy constructors, and the integer is copied by
   * value; a null attribute list stays null.
   */
  public QAsnRollBackByUserLabelReq(QAsnRollBackByUserLabelReq arg)
  {
    this.checkPointByUserLabelList = new com.huawei.network.qasn.m_q_ip_checkpoint_model.QAsnCheckPointInfoList(arg.checkPointByUserLabelList);
    this.isRollbackByUserLabel = arg.isRollbackByUserLabel;
    if (arg.poExAttrList != null)
    this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    this.checkPointByUserLabelList.serialize(enc);

    // Written between the list and the optional attribute list; deserialize reads it at the same
    // position.
    enc.serializeInteger(BigInteger.valueOf(this.isRollbackByUserLabel));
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

    // If the decoder gives null, the field is not touched and keeps its prior value; large values
    // are truncated to 32 bits by intValue.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      this.isRollbackByUserLabel = bi.intValue();
      // Does not depend on the null check above; the list is allocated and decoded only when
      // isNextOptional reports false for this tag.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * Each field line is indented by indent plus 2 spaces and the closing brace by indent, so nested
   * prints line up under their parent.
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
    os.print("isRollbackByUserLabel = ");
    os.print(this.isRollbackByUserLabel);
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
   * Prints with indent 0 into a byte buffer and turns it into a String using the platform default
   * charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
