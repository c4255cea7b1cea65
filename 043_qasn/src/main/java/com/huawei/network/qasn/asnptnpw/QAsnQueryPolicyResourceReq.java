/*
 * Builds a request of two integers, userID and type, both -1 when unset, plus a list of NE
 * identifiers. serialize writes userID, type and the list as one sequence in that order, and
 * deserialize reads them back in the same order. The list encodes and decodes itself between the
 * two sequence markers. print and toString render the request as indented text.
 */
package com.huawei.network.qasn.asnptnpw;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryPolicyResourceReq implements FStruct
{
  public int userID = -1;
  public int type = -1;
  /**
   * Built eagerly, so it is never null and deserialize can fill it in place.
   */
  public QAsnNEIDList neIDList = new QAsnNEIDList();
  public QAsnQueryPolicyResourceReq()
  {
  }

  public QAsnQueryPolicyResourceReq(QAsnQueryPolicyResourceReq arg)
  {
    this.userID = arg.userID;
    this.type = arg.type;
    // The list is rebuilt through its own copy constructor rather than shared with arg.
    this.neIDList = new QAsnNEIDList(arg.neIDList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    enc.serializeInteger(BigInteger.valueOf(this.type));
    this.neIDList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Each integer keeps its current value when the decoder returns null, which is -1 on a fresh
    // request.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      this.userID = bi.intValue();
    bi = dec.deserializeInteger();
    if (null != bi)
      this.type = bi.intValue();
    this.neIDList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * The nested list is printed at indent+2, and its closing brace is followed by the newline
   * written here.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("type = ");
    os.print(this.type);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("neIDList = ");
    this.neIDList.print(os, indent + 2);

    os.println();
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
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
}
