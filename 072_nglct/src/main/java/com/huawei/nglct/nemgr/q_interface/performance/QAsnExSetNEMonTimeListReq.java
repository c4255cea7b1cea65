/*
 * Pairs an integer userID with a QAsnExNEMonTimeInfoList and encodes both in one sequence, userID
 * first; it can also print them as indented text. deserialize must read in the order serialize
 * writes, and it fills the list made by the constructor in place.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExSetNEMonTimeListReq
implements
    FStruct
{

  public QAsnExSetNEMonTimeListReq(
  ) {
    super();
    neMonList = new QAsnExNEMonTimeInfoList();
  }
  /**
   * userID is copied by value, and the list is rebuilt through its own copy constructor.
   */
  public QAsnExSetNEMonTimeListReq(
      QAsnExSetNEMonTimeListReq arg
  ) {
    super();
    userID = arg.userID;
    neMonList = new QAsnExNEMonTimeInfoList(arg.neMonList);
  }

  public void serialize(
      Encoder enc
  )
      throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);
    neMonList.serialize(enc);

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
    neMonList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  /**
   * Prints userID and then the list at indent plus 2. Only userID is followed by a comma, and a
   * newline comes before the closing brace.
   */
  public void print(
      PrintStream os,
      int indent
  )
  {
    os.println("-- asn file name: QAsnExSetNEMonTimeListReq --");
    os.println("{ -- SEQUENCE --");

    int ii;
    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("neMonList = ");
    neMonList.print(os, indent+2);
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
  public /** SEQUENCE */QAsnExNEMonTimeInfoList neMonList;
}
