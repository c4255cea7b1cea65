/*
 * Holds a request of a user id and one port identifier, and converts it to and from one encoded
 * sequence: the integer first, then the port structure, which encodes itself. serialize and
 * deserialize both wrap their work in the sequence number that the opening call returns and
 * finishedBy takes. print and toString give an indented text view of the same two fields.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyARPOverflowReq
 implements FStruct
{

  public int userID;
  public QAsnUniResID oPortInfo;

  /**
   * Default constructor
   */
  public QAsnVerifyARPOverflowReq()
  {
    this.userID = -1;
    // The port is created here so that serialize, deserialize and print can call it without a null
    // check; the copy constructor likewise builds a new one from the source's port.
    this.oPortInfo = new QAsnUniResID();
  }

  /**
   * Copy constructor
   */
  public QAsnVerifyARPOverflowReq(QAsnVerifyARPOverflowReq arg)
  {
    this.userID = arg.userID;
    this.oPortInfo = new QAsnUniResID(arg.oPortInfo);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    this.oPortInfo.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    // A null decoder result leaves userID at its previous value, which is -1 for a new object.
    if (null != bi) {
      this.userID = bi.intValue();
    }
    this.oPortInfo.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oPortInfo = ");
    this.oPortInfo.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
