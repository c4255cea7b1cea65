/*
 * Carries three int fields, userID, neID and slotID, each defaulting to -1, and converts them to
 * and from an encoded SEQUENCE of three integers. serialize and deserialize walk the fields in the
 * same order. The int returned when the sequence is opened is passed to finishedBy to close it.
 * print lays the fields out one per line, indented two spaces past the given indent, and toString
 * returns that text.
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
public class QAsnGetBoardOccupiedSlotIDListReq implements FStruct
{

  /**
   * Member variables:
   */
  public int userID;
  public int neID;
  public int slotID;

  public QAsnGetBoardOccupiedSlotIDListReq()
  {
    // Initialize member variables

    userID = -1;
    neID = -1;
    slotID = -1;
  }

  public QAsnGetBoardOccupiedSlotIDListReq(QAsnGetBoardOccupiedSlotIDListReq arg)
  {

    // Copy member variables


    userID = arg.userID;
    neID = arg.neID;
    slotID = arg.slotID;
  }

  /**
   * Implementation of FStruct interface:
   */

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(slotID));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    { BigInteger bi = dec.deserializeInteger();
      // Each integer is read in the order serialize wrote it. A null BigInteger leaves the field
      // unchanged, and intValue drops any bits beyond the low 32.
      if (null != bi)
        userID = bi.intValue(); }
    { BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        neID = bi.intValue(); }
    { BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        slotID = bi.intValue(); }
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
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("slotID = ");
    os.print(slotID);
    // The last field ends with a bare newline instead of a comma. At indent 0 with all fields -1,
    // the output is "{ -- SEQUENCE --", "  userID = -1,", "  neID = -1,", "  slotID = -1" and "}",
    // with no newline after the brace.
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
