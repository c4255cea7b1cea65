/*
 * Carries a request made of a user ID, a type and a list of object IDs, encoding it as one
 * sequence, decoding it back and printing it. The fields go out in the order userID, type, idList,
 * and deserialize consumes them in exactly that order. Adding or moving a field therefore means
 * editing serialize, deserialize and print together. toString reuses print and returns its output.
 */
package com.huawei.network.qasn.asnptnpw;

import com.huawei.network.qasn.asnptncommon.QAsnObjIDList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetQosPolicyReq implements FStruct {
  public int userID;
  public int type;
  public QAsnObjIDList idList;

  /**
   * -1 is the value a field keeps if the decoder later hands back null for it.
   */
  public QAsnGetQosPolicyReq()
  {
    userID = -1;
    type = -1;
    idList = new QAsnObjIDList();
  }

  /**
   * A null arg throws NullPointerException on the first field read. The list field gets a new
   * object built by the QAsnObjIDList copy constructor rather than arg's own reference.
   */
  public QAsnGetQosPolicyReq(QAsnGetQosPolicyReq arg)
  {
    userID = arg.userID;
    type = arg.type;
    idList = new QAsnObjIDList(arg.idList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(userID));

    enc.serializeInteger(BigInteger.valueOf(type));

    idList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    BigInteger userIDValue = dec.deserializeInteger();
    if (null != userIDValue)
      userID = userIDValue.intValue();

    // A type encoded beyond int range wraps, because intValue keeps the low 32 bits: 2147483648
    // reads back as -2147483648.
    BigInteger typeValue = dec.deserializeInteger();
    if (null != typeValue)
      type = typeValue.intValue();

    idList.deserialize(dec);


    dec.finishedBy(seq_nr);
  }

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
    os.print("type = ");
    os.print(type);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    // The nested list prints at indent + 2, so its own entries land two further spaces in. The
    // line break after it ends the idList entry before the brace.
    os.print("idList = ");
    idList.print(os, indent + 2);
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
