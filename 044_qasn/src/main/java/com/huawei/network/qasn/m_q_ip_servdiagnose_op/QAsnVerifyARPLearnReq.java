/*
 * Carries a request with userID, neID, next-hop bytes and a sink port, and moves it through
 * Encoder and Decoder as one sequence: integer, integer, octet string, then the nested port
 * structure. deserialize has to read those four in the order serialize writes them, between
 * opening the sequence and the finishedBy call with its number. The copy constructor gives the
 * copy its own byte array, so the two objects do not share one. print puts each field on its own
 * line and formats the bytes through FStruFormat.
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
import net.quarania.util.FStruFormat;

public class QAsnVerifyARPLearnReq
 implements FStruct
{

  public int userID;
  public int neID;
  /**
   * Unlike the other fields, the default constructor leaves this one null, so it stays null until
   * it is assigned or decoded.
   */
  public byte[] strNextHopIp;
  public QAsnUniResID oSnkInPort;

  /**
   * Default constructor
   */
  public QAsnVerifyARPLearnReq()
  {
    this.userID = -1;
    this.neID = -1;
    this.oSnkInPort = new QAsnUniResID();
  }

  /**
   * Copy constructor
   */
  public QAsnVerifyARPLearnReq(QAsnVerifyARPLearnReq arg)
  {
    this.userID = arg.userID;
    this.neID = arg.neID;
    // A null source array stays null in the copy; otherwise a new array of the same length
    // receives every byte.
    if (arg.strNextHopIp != null) {
      this.strNextHopIp = new byte[arg.strNextHopIp.length];
      System.arraycopy(arg.strNextHopIp, 0, this.strNextHopIp, 0, arg.strNextHopIp.length);
    }
    this.oSnkInPort = new QAsnUniResID(arg.oSnkInPort);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    enc.serializeInteger(BigInteger.valueOf(this.neID));
    // Passes the field to the encoder as it is, including when it has never been set.
    enc.serializeOctetString(this.strNextHopIp);
    this.oSnkInPort.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.userID = bi.intValue();
    }
    // The same local is reused for neID; a null result keeps -1 or whatever value was there
    // before.
    bi = dec.deserializeInteger();
    if (null != bi) {
      this.neID = bi.intValue();
    }
    this.strNextHopIp = dec.deserializeOctetString();
    this.oSnkInPort.deserialize(dec);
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
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strNextHopIp = ");
    os.print(FStruFormat.convertToString(this.strNextHopIp));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oSnkInPort = ");
    this.oSnkInPort.print(os, indent + 2);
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
