/*
 * Encodes a request made of userID, missionID, an int list named ipList and an optional operType.
 * operType is a nullable Integer: serialize writes it only when it is non-null, under an implicit
 * tag built from (2, 0), and deserialize probes for that same tag before reading it. The fixed
 * fields travel in declaration order in both directions. print leaves out the operType line when
 * it is null.
 */
package com.huawei.network.qasn.asnptncommon;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class implements the FStruct interface.
 */
public class QAsnGetPortInfoByIpReq implements FStruct
{

  /**
   * Member variables:
   */
  public int userID;
  public int missionID;
  public QAsnIntList ipList;
  /**
   * null marks the optional field as absent, which leaves it out of both the encoding and the
   * printed text.
   */
  public Integer operType;

  public QAsnGetPortInfoByIpReq()
  {
    // Initialize member variables

    userID = -1;
    missionID = -1;
    ipList = new QAsnIntList();
    operType = null;
  }

  public QAsnGetPortInfoByIpReq(QAsnGetPortInfoByIpReq arg)
  {

    // Copy member variables


    userID = arg.userID;
    missionID = arg.missionID;
    ipList = new QAsnIntList(arg.ipList);
    // When arg.operType is null the field keeps its null default, so the copy stays absent too.
    if (arg.operType != null)
      operType = arg.operType;
  }

  /**
   * Implementation of FStruct interface:
   */

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    enc.serializeInteger(BigInteger.valueOf(missionID));
    ipList.serialize(enc);
    if (operType != null)
    {
      // The tag set here is the same one deserialize passes to isNextOptional and setNextImplicit,
      // so the two sides must be changed together.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(operType.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    { BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        userID = bi.intValue(); }
    { BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        missionID = bi.intValue(); }
    ipList.deserialize(dec);
    // operType is read only when isNextOptional returns false for its tag. Otherwise it keeps its
    // current value, which is null on a fresh instance.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Preset to 0 so that a null decoded integer still leaves operType non-null. That keeps it
      // marked present for a later serialize or print.
      operType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      { BigInteger bi = dec.deserializeInteger();
        if (null != bi)
          operType = bi.intValue(); }
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii;	/* Counter variable */
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("missionID = ");
    os.print(missionID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("ipList = ");
    ipList.print(os, indent + 2);
    os.println(',');
    if (operType != null)
    {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("operType = ");
      os.print(operType.toString());
      os.println();
    }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();

    return baos.toString();
  }
}
