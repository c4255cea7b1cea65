/*
 * Holds a delete request made of a checkpoint info list and an optional attribute list, and writes
 * or reads it as an encoded SEQUENCE through the given Encoder or Decoder. The list always comes
 * first; the attribute list follows only when present and is marked with a tag that both
 * directions build from the same arguments. print and toString give an indented text form of the
 * same fields.
 */
package com.huawei.network.qasn.m_q_ip_checkpoint_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_checkpoint_model.QAsnCheckPointInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteCheckPointByCommitIDReq implements FStruct
{
  public QAsnCheckPointInfoList checkPointByCommitIDList = new com.huawei.network.qasn.m_q_ip_checkpoint_model.QAsnCheckPointInfoList();
  public QAsnNVSList poExAttrList = null;

  public QAsnDeleteCheckPointByCommitIDReq()
  {
  }

  /**
   * The info list is rebuilt through its copy constructor; the attribute list is copied only when
   * the source has one, otherwise it stays null.
   */
  public QAsnDeleteCheckPointByCommitIDReq(QAsnDeleteCheckPointByCommitIDReq arg)
  {
    this.checkPointByCommitIDList = new com.huawei.network.qasn.m_q_ip_checkpoint_model.QAsnCheckPointInfoList(arg.checkPointByCommitIDList);
    if (arg.poExAttrList != null)
    this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The sequence number ties this opening call to the finishedBy call below, so any field added
    // later must be written between them.
    int seq_nr = enc.serializeSequence();

    this.checkPointByCommitIDList.serialize(enc);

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

    this.checkPointByCommitIDList.deserialize(dec);

      // The list is built only when isNextOptional reports false for this tag; when it reports
      // true, poExAttrList stays as it was, which is null on a fresh object.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poExAttrList = new QAsnNVSList();
      // Sets the implicit tag before deserialize so the list is read under the tag serialize
      // applied.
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
    os.print("checkPointByCommitIDList = ");
    this.checkPointByCommitIDList.print(os, indent + 2);
    os.println(',');

    // When no attribute list is present, the info list line with its trailing comma is the last
    // field line before the closing brace.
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
   * Collects print output with indent 0 into memory and decodes it with the platform default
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
