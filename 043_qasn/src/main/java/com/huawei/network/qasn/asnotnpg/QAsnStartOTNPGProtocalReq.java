/*
 * Holds a request made of a user ID and a list of protection groups, and encodes or decodes it as
 * an fstru SEQUENCE of userID followed by pgList, with no optional elements. deserialize has to
 * read in the order serialize writes. print and toString give an indented text form.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartOTNPGProtocalReq implements FStruct
{
  public QAsnOTNPGList pgList = new QAsnOTNPGList();
  /**
   * Keeps -1 after deserialize when the decoder yields null; a larger decoded value is cut to its
   * low 32 bits by intValue.
   */
  public int userID = -1;

  public QAsnStartOTNPGProtocalReq()
  {
  }

  public QAsnStartOTNPGProtocalReq(QAsnStartOTNPGProtocalReq arg)
  {
    userID = arg.userID;
    // The list goes through its copy constructor, so the two requests do not share it.
    pgList = new QAsnOTNPGList(arg.pgList);
  }

  @Override
  public void serialize(Encoder enc)
      throws FStruException
  {
    // seq_nr ties this sequence to the finishedBy call that closes it.
    int seq_nr = enc.serializeSequence();
    {
      // serialize INTEGER
      enc.serializeInteger(BigInteger.valueOf(userID));
      // serialize QAsnOTNPGList
      pgList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec)
      throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    {
      // deserialize INTEGER
      BigInteger userIdValue = dec.deserializeInteger();
      if (null != userIdValue)
      {
        userID = userIdValue.intValue();
      }

      // deserialize QAsnOTNPGList
      pgList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * Prints two field lines at indent + 2 spaces, with the list one level deeper, then the closing
   * brace at indent spaces and no trailing newline.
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
    os.print("pgList = ");
    pgList.print(
        os,
        indent + 2);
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
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
