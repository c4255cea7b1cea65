/*
 * Holds three int identifiers, userID, emsID and neID, encodes them as one sequence of three
 * integers, decodes them in the same order and prints them one per line. Each field starts at -1
 * and keeps its current value whenever the decoder yields no integer for it.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllTrafficDescriptorIDReq
  implements FStruct
{
  public int userID = -1;
  public int emsID = -1;
  public int neID = -1;

  public QAsnGetAllTrafficDescriptorIDReq()
  {
  }

  /**
   * All three fields are primitives, so copying them field by field gives a fully independent
   * object.
   */
  public QAsnGetAllTrafficDescriptorIDReq(QAsnGetAllTrafficDescriptorIDReq arg)
  {
    this.userID = arg.userID;
    this.emsID = arg.emsID;
    this.neID = arg.neID;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // seq_nr ties this opening to the finishedBy call that closes the sequence.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(this.userID));
    enc.serializeInteger(BigInteger.valueOf(this.emsID));
    enc.serializeInteger(BigInteger.valueOf(this.neID));

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    // bi is reused for each read; intValue narrows to the low 32 bits, so 2147483648 (2^31)
    // becomes -2147483648.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
    {
      this.userID = bi.intValue();
    }

    bi = dec.deserializeInteger();
    if (null != bi)
    {
      this.emsID = bi.intValue();
    }

    bi = dec.deserializeInteger();
    if (null != bi)
    {
      this.neID = bi.intValue();
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 0 and every field at -1, the output is the header, then three lines indented by
   * two spaces with the last one lacking a comma, then a closing brace with no trailing newline.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("emsID = ");
    os.print(this.emsID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("neID = ");
    os.print(this.neID);
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Renders print into an in-memory buffer; closing the stream flushes it before the bytes become
   * a String in the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
