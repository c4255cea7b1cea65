/*
 * Holds a PG template made of four optional parts (parameter template, user label, owner, extended
 * attributes) and converts it to and from the encoder's sequence form; print and toString give a
 * readable dump. serialize writes only the parts that are set, each under its own implicit tag,
 * and deserialize expects them back in the same tag order 0 to 3. When a field is added or moved,
 * serialize, deserialize and print must change together.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNPGTemplate implements FStruct
{

  // PG 参数模板
  public QAsnQAsnOTNPGParaTemplate pgPara = null;
  // 用户标签
  public QAsnColumn userLabel = null;
  // 创建拥有者
  public QAsnColumn owner = null;
  // 扩展属性列表
  public QAsnColumn exAttribList = null;

  public QAsnOTNPGTemplate()
  {
  }

  /**
   * Each part that is non-null in arg goes through its own type's copy constructor, and parts that
   * are null in arg stay null here; a null arg throws NullPointerException on the first field
   * read.
   */
  public QAsnOTNPGTemplate(QAsnOTNPGTemplate arg)
  {
    if (arg.pgPara != null)
    { pgPara = new QAsnQAsnOTNPGParaTemplate(arg.pgPara); }
    if (arg.userLabel != null)
    { userLabel = new QAsnColumn(arg.userLabel); }
    if (arg.owner != null)
    { owner = new QAsnColumn(arg.owner); }
    if (arg.exAttribList != null)
    { exAttribList = new QAsnColumn(arg.exAttribList); }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The number returned here identifies the open sequence and must be passed to finishedBy after
    // the last field, or the sequence is never closed.
    int seq_nr = enc.serializeSequence();
    if (pgPara != null)
    {
      // The implicit tag is built from 2 and the field's index, 0 to 3 in this class. The decoder
      // uses these indexes to tell which optional parts are present, so each must match the one in
      // deserialize.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      pgPara.serialize(enc);
    }
    if (userLabel != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      userLabel.serialize(enc);
    }
    if (owner != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      owner.serialize(enc);
    }
    if (exAttribList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      exAttribList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // Reads the fields in tag order 0, 1, 2, 3, mirroring serialize; the closing finishedBy call
    // pairs with this sequence number.
    int seq_nr = dec.deserializeSequence();
    {
      // When isNextOptional reports true for this tag, the field is skipped and keeps its current
      // value (null on a fresh object). Otherwise a new object is created and filled from the
      // stream under the same implicit tag.
      if (dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
      }
      else
      {
        pgPara = new QAsnQAsnOTNPGParaTemplate();
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        pgPara.deserialize(dec);
      }
    }
    {
      if (dec.isNextOptional(Decoder.buildTag(2, 1)))
      {
      }
      else
      {
        userLabel = new QAsnColumn();
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        userLabel.deserialize(dec);
      }
    }
    {
      if (dec.isNextOptional(Decoder.buildTag(2, 2)))
      {
      }
      else
      {
        owner = new QAsnColumn();
        dec.setNextImplicit(Decoder.buildTag(2, 2));
        owner.deserialize(dec);
      }
    }
    {
      if (dec.isNextOptional(Decoder.buildTag(2, 3)))
      {
      }
      else
      {
        exAttribList = new QAsnColumn();
        dec.setNextImplicit(Decoder.buildTag(2, 3));
        exAttribList.deserialize(dec);
      }
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints each non-null part on its own line, indented by indent + 2 and followed by a comma, and
   * passes indent + 2 down to nested parts. The closing brace sits at indent with no newline after
   * it, so the caller adds any separator.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    if (pgPara != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      { os.print(' '); }
      os.print("pgPara = ");
      pgPara.print(os, indent + 2);
      os.println(',');
    }
    if (userLabel != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      { os.print(' '); }
      os.print("userLabel = ");
      userLabel.print(os, indent + 2);
      os.println(',');
    }
    if (owner != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      { os.print(' '); }
      os.print("owner = ");
      owner.print(os, indent + 2);
      os.println(',');
    }
    if (exAttribList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      { os.print(' '); }
      os.print("exAttribList = ");
      exAttribList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
    { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Captures print's output in a memory buffer; closing the PrintStream flushes it before the
   * buffer is turned into a String with the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return(baos.toString());
  }
}
