/*
 * Holds a request with a user ID, an operation type, a policy index list and a filter attribute,
 * and turns it to and from one encoded sequence through the fstru Encoder and Decoder. serialize
 * and deserialize walk the fields in the same order (userID, iOperType, olstIndex, iFilterAttr),
 * and that order must stay the same on both sides. print writes an indented text form, and
 * toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_qos_op;

import com.huawei.network.qasn.m_q_ip_qos_model.QAsnQosPolicyIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetQoSPolicyReq
  implements FStruct
{
  public int userID;
  public int iOperType;
  public QAsnQosPolicyIndexList olstIndex;
  public int iFilterAttr;

  public QAsnGetQoSPolicyReq()
  {
    // -1 marks an int field that was never set, and deserialize keeps it when the decoder yields
    // null for that field.
    this.userID = -1;
    this.iOperType = -1;
    this.olstIndex = new QAsnQosPolicyIndexList();
    this.iFilterAttr = -1;
  }
  public QAsnGetQoSPolicyReq(QAsnGetQoSPolicyReq arg) {
    this.userID = arg.userID;
    this.iOperType = arg.iOperType;
    // The index list is copied through its own copy constructor, so the new request does not hold
    // arg's list object.
    this.olstIndex = new QAsnQosPolicyIndexList(arg.olstIndex);
    this.iFilterAttr = arg.iFilterAttr;
  }

  public void serialize(Encoder enc) throws FStruException {
    // The number returned here is passed to finishedBy to close this sequence after the last
    // field.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));

    enc.serializeInteger(BigInteger.valueOf(this.iOperType));

    this.olstIndex.serialize(enc);

    enc.serializeInteger(BigInteger.valueOf(this.iFilterAttr));

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    BigInteger userIDValue = dec.deserializeInteger();
    if (null != userIDValue)
    {
      // intValue keeps only the low 32 bits, so an encoded value outside int range wraps instead
      // of failing.
      this.userID = userIDValue.intValue();
    }

    BigInteger iOperTypeValue = dec.deserializeInteger();
    if (null != iOperTypeValue)
    {
      this.iOperType = iOperTypeValue.intValue();
    }

    this.olstIndex.deserialize(dec);

    BigInteger iFilterAttrValue = dec.deserializeInteger();
    if (null != iFilterAttrValue)
    {
      this.iFilterAttr = iFilterAttrValue.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    // Each field line is indented two spaces deeper than the enclosing level, so with indent 0 a
    // field name starts at column 2.
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("iOperType = ");
    os.print(this.iOperType);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("olstIndex = ");
    this.olstIndex.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("iFilterAttr = ");
    os.print(this.iFilterAttr);
    os.println();

    // The closing brace returns to the caller's indent and ends with no newline, so the caller
    // decides what follows it.
    for (int ii = 0; ii < indent; ii++) os.print(' ');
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
}
