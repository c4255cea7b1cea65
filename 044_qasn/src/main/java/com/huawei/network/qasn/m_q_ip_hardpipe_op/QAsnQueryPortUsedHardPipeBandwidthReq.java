/*
 * Encodes, decodes and prints a request made of a required port list and an optional list of extra
 * attributes, as a sequence on the fstru Encoder and Decoder. serialize and deserialize visit the
 * fields in the same order: portList first, then the optional list under an implicit tag built
 * from (2, 0). Keeping that order on both sides keeps the two sides matched. print writes a
 * brace-delimited text form, and toString captures that text into a string.
 */
package com.huawei.network.qasn.m_q_ip_hardpipe_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryPortUsedHardPipeBandwidthReq implements FStruct
{
  public QAsnUniResIDList portList;
  public QAsnNVSList poExAttrList;

  public QAsnQueryPortUsedHardPipeBandwidthReq() {
    this.portList = new QAsnUniResIDList();

    // Null marks the attribute list as absent, so serialize leaves it out and print skips its
    // line.
    this.poExAttrList = null;
  }

  public QAsnQueryPortUsedHardPipeBandwidthReq(QAsnQueryPortUsedHardPipeBandwidthReq arg) {
    // Each list is rebuilt through its own copy constructor, and a null attribute list in arg
    // stays null in the copy.
    this.portList = new QAsnUniResIDList(arg.portList);
    this.poExAttrList = null;
    if (arg.poExAttrList != null) {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.portList.serialize(enc);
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
    this.portList.deserialize(dec);
    // The attribute list is created and decoded only when isNextOptional reports false for the (2,
    // 0) tag. Otherwise the field is not touched, so it stays null on a new instance.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("portList = ");
    this.portList.print(os, indent + 2);
    os.println(',');
    if (this.poExAttrList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      this.poExAttrList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
