/*
 * Pairs an integer userID with a QAsnExNEMonTimeInfo and encodes both in one sequence, userID
 * first; it can also print them as indented text. deserialize reads in the same order serialize
 * writes and fills the nested object made by the constructor.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExSetNEMonTimeReq
implements
    FStruct
{

  public QAsnExSetNEMonTimeReq(
  ) {
    super();
    neMonTimeInfo = new QAsnExNEMonTimeInfo();
  }
  /**
   * userID is copied by value, and the nested object is rebuilt through its own copy constructor.
   */
  public QAsnExSetNEMonTimeReq(
      QAsnExSetNEMonTimeReq arg
  ) {
    super();
    userID = arg.userID;
    neMonTimeInfo = new QAsnExNEMonTimeInfo(arg.neMonTimeInfo);
  }

  public void serialize(
      Encoder enc
  )
      throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);
    neMonTimeInfo.serialize(enc);

    enc.finishedBy(seq_nr);
    return;
  }
  public void deserialize(
      Decoder dec
  )
      throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    userID = (int) dec.deserializeIntegerAsInt();
    neMonTimeInfo.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  /**
   * Prints userID and then the nested object at indent plus 2. Only userID is followed by a comma,
   * and a newline comes before the closing brace.
   */
  public void print(
      PrintStream os,
      int indent
  )
  {
    os.println("-- asn file name: QAsnExSetNEMonTimeReq --");
    os.println("{ -- SEQUENCE --");

    int ii;
    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("neMonTimeInfo = ");
    neMonTimeInfo.print(os, indent+2);
    os.println();

    for(ii=0; ii < indent; ii++)
    os.print(' ');
    os.print('}');
  }

  public void print(
      PrintStream os
  )
  {
    print(os, 0);
  }

  public int userID;
  public /** SEQUENCE */QAsnExNEMonTimeInfo neMonTimeInfo;
}
