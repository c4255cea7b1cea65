/*
 * Carries a request made of two integers and a list of service IDs. It converts the request to and
 * from the Encoder and Decoder types as one sequence, and it can render it as indented text.
 * serialize writes userID, queryType and then the list, and deserialize reads them back in that
 * same order, so the two methods have to change together. print lays the fields out one per line,
 * and toString runs print into an in-memory buffer to return the same text.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPwReq implements FStruct {
  public int userID;
  public int queryType;
  public QAsnPwServiceIDList pwIdList;

  /**
   * Both ints start at -1. deserialize leaves a field at its prior value whenever the decoder
   * returns null for it, so a fresh object decoded that way still reports -1.
   */
  public QAsnGetPwReq()
  {
    userID = -1;
    queryType = -1;
    pwIdList = new QAsnPwServiceIDList();
  }

  public QAsnGetPwReq(QAsnGetPwReq arg)
  {
    userID = arg.userID;
    queryType = arg.queryType;
    pwIdList = new QAsnPwServiceIDList(arg.pwIdList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The number returned when the sequence opens is passed to finishedBy after the nested list,
    // pairing the open and the close of this sequence.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(userID));

    enc.serializeInteger(BigInteger.valueOf(queryType));

    pwIdList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    BigInteger userIDValue = dec.deserializeInteger();
    // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) is stored as 5.
    if (null != userIDValue)
      userID = userIDValue.intValue();

    BigInteger queryTypeValue = dec.deserializeInteger();
    if (null != queryTypeValue)
      queryType = queryTypeValue.intValue();

    pwIdList.deserialize(dec);


    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 0 this prints "{ -- SEQUENCE --", then "  userID = -1," and "  queryType = -1," at
   * two spaces, then the list at indent 2, then a closing brace at column 0 with no newline after
   * it.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("queryType = ");
    os.print(queryType);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwIdList = ");
    pwIdList.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++)
    {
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
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
