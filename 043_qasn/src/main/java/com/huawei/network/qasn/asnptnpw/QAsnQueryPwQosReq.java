/*
 * Builds a request made of a required userID, a list of service identifiers and an optional
 * queryType, where null means absent. serialize writes userID and the list, then writes queryType
 * only when it is set, under an implicit tag built from (2, 0). deserialize reads userID and the
 * list first and then checks the decoder for that tag. The list must be read before that check,
 * because the optional field comes last in the sequence.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryPwQosReq implements FStruct
{
  public int userID = -1;
  /**
   * Never null; deserialize appends decoded identifiers to this list.
   */
  public QAsnPwServiceIDList pwIdList = new QAsnPwServiceIDList();
  public Integer queryType = null;

  public QAsnQueryPwQosReq()
  {
  }

  /**
   * The list is rebuilt through its copy constructor, but that constructor adds the same
   * QAsnPwServiceID objects, so the identifiers stay shared with arg.
   */
  public QAsnQueryPwQosReq(QAsnQueryPwQosReq arg)
  {
    this.userID = arg.userID;
    this.pwIdList = new QAsnPwServiceIDList(arg.pwIdList);
    if (arg.queryType != null)
      this.queryType = arg.queryType;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    this.pwIdList.serialize(enc);
    if (this.queryType != null) {
      // The tag must be set immediately before the integer, so that the decoder's isNextOptional
      // check with the same tag can recognise it.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.queryType.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      this.userID = bi.intValue();
    this.pwIdList.deserialize(dec);
    // queryType is read only when isNextOptional returns false; otherwise it stays as it was,
    // which is null on a fresh request.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // Ensures queryType is non-null, and so counts as present, even if the decoder then returns
      // null for the value.
      this.queryType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1)
        this.queryType = bi1.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * When queryType is absent, the comma after pwIdList still ends that line and the closing brace
   * follows on the next line.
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
    os.print("pwIdList = ");
    this.pwIdList.print(os, indent + 2);
    os.println(',');
    if (this.queryType != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("queryType = ");
      os.print(this.queryType.toString());

      os.println();
    }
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
