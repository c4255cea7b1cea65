/*
 * Holds a request of two int identifiers and a QAsnIntList, and moves it to and from an encoded
 * SEQUENCE through the fstru Encoder and Decoder. serialize writes userID, neID and then
 * portTypeList between serializeSequence and finishedBy. deserialize reads them back in that same
 * order, so the two methods must be changed together. print renders the fields as indented text,
 * and toString captures that text in a String.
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
public class QAsnGetAllVirPortReq implements FStruct
{

  /**
   * Member variables:
   */
  public int userID;
  public int neID;
  public QAsnIntList portTypeList;

  public QAsnGetAllVirPortReq()
  {
    // Initialize member variables

    userID = -1;
    neID = -1;
    // The list starts empty rather than null, so serialize, print and the copy constructor work on
    // a freshly built instance.
    portTypeList = new QAsnIntList();
  }

  public QAsnGetAllVirPortReq(QAsnGetAllVirPortReq arg)
  {

    // Copy member variables


    userID = arg.userID;
    neID = arg.neID;
    // The list is rebuilt through its own copy constructor, so the new request holds a separate
    // list object rather than the one inside arg.
    portTypeList = new QAsnIntList(arg.portTypeList);
  }

  /**
   * Implementation of FStruct interface:
   */

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    enc.serializeInteger(BigInteger.valueOf(neID));
    portTypeList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    { BigInteger bi = dec.deserializeInteger();
      // A null result leaves the field as it was, for example -1 from the default constructor.
      // intValue keeps only the low 32 bits, so a decoded 4294967295 becomes -1.
      if (null != bi)
        userID = bi.intValue(); }
    { BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        neID = bi.intValue(); }
    portTypeList.deserialize(dec);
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
    os.print("portTypeList = ");
    portTypeList.print(os, indent + 2);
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
