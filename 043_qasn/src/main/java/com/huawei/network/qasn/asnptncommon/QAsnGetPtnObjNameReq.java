/*
 * Carries a userID together with a QAsnPtnObjIDNameList and converts them to and from an encoded
 * SEQUENCE. The list part is handed to the list's own serialize and deserialize, between the
 * userID integer and finishedBy. print and toString give an indented text form, in which the list
 * prints itself two spaces further in.
 */
package com.huawei.network.qasn.asnptncommon;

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
public class QAsnGetPtnObjNameReq implements FStruct
{

  /**
   * Member variables:
   */
  public int userID;
  public QAsnPtnObjIDNameList objIDList;

  public QAsnGetPtnObjNameReq()
  {
    // Initialize member variables

    userID = -1;
    objIDList = new QAsnPtnObjIDNameList();
  }

  public QAsnGetPtnObjNameReq(QAsnGetPtnObjNameReq arg)
  {

    // Copy member variables


    userID = arg.userID;
    // The list is copied into a new QAsnPtnObjIDNameList, so the new request does not hold arg's
    // list object.
    objIDList = new QAsnPtnObjIDNameList(arg.objIDList);
  }

  /**
   * Implementation of FStruct interface:
   */

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    objIDList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    { BigInteger bi = dec.deserializeInteger();
      // A null decoded value leaves userID as it was. intValue truncates anything outside the
      // 32-bit int range.
      if (null != bi)
        userID = bi.intValue(); }
    // The list reads its part right after userID, the same order serialize writes it.
    objIDList.deserialize(dec);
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
    os.print("objIDList = ");
    objIDList.print(os, indent + 2);
    os.println();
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
