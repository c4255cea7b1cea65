/*
 * Holds a request made of three integer identifiers and an STP enable list. It converts the
 * request to and from its encoded SEQUENCE form through the Encoder and Decoder, and can also
 * write it out as indented text. deserialize reads the members in exactly the order serialize
 * writes them: userID, neID, slotID, then the list. Adding or reordering a member means changing
 * both methods together.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <BR><B>Description:</B><BR>
 * <Verbatim>
 *  SEQUENCE {
 *    userID                  INTEGER,
 *    neID                    INTEGER,
 *    slotID                  INTEGER,
 *    stpEnableList           QAsnSTPEnableList
 *  }
 * </Verbatim>
 */
public class QAsnSetSTPEnableReq implements FStruct
{
  /**
   * Each integer starts at -1. It keeps that value after deserialize whenever the decoder returns
   * null for it.
   */
  public int userID = -1;
  public int neID = -1;
  public int slotID = -1;
  public QAsnSTPEnableList stpEnableList = new QAsnSTPEnableList();


  public QAsnSetSTPEnableReq()
  {
  }

  public QAsnSetSTPEnableReq(QAsnSetSTPEnableReq arg)
  {
    userID = arg.userID;
    neID = arg.neID;
    slotID = arg.slotID;
    // The list is rebuilt through its own copy constructor, so the copy does not hold arg's list
    // object.
    stpEnableList = new QAsnSTPEnableList(arg.stpEnableList);

  }

  public void serialize(Encoder enc) throws FStruException
  {
    // seq_nr identifies the SEQUENCE opened here, and finishedBy(seq_nr) closes it after the last
    // member, so every member written in between falls inside this sequence.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(slotID));
    stpEnableList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    //userID
    bi = dec.deserializeInteger();
    if (null != bi) {
      // intValue keeps only the low 32 bits. A decoded value of 2^31, for example, becomes
      // -2147483648.
      userID = bi.intValue();
    }
    //neID
    bi = dec.deserializeInteger();
    if (null != bi) {
      neID = bi.intValue();
    }
    //slotID
    bi = dec.deserializeInteger();
    if (null != bi) {
      slotID = bi.intValue();
    }
    //stpEnableList
    stpEnableList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    //userID
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    //neID
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    //slotID
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("slotID = ");
    os.print(slotID);
    os.println(',');
    //stpEnableList
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("stpEnableList = ");
    // The list is printed with indent + 2, so its own closing brace lines up under the field name.
    stpEnableList.print(os, indent + 2);
    os.println();

    for(int ii = 0; ii < indent; ++ii)
      os.print(' ');
    // No newline follows the closing brace, which lets an enclosing printer add a comma or line
    // break after it.
    os.print('}');
  }


  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    PrintStream p = new PrintStream(bo);

    print(p);

    // Closing flushes the PrintStream, so bo holds all printed text before it is turned into a
    // String with the platform default charset.
    p.close();

    return bo.toString();
  }
}
