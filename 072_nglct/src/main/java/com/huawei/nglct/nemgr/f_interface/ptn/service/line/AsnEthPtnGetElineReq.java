/*
 * Carries three integer identifiers, userID, missionID and neID, as one sequence. It writes and
 * reads them in that fixed order and prints them one per indented line.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class  AsnEthPtnGetElineReq implements FStruct
{
  public BigInteger             userID;
  public BigInteger             missionID;
  public BigInteger             neID;

  public AsnEthPtnGetElineReq()
  {
  }

  /**
   * BigInteger values are immutable, so copying the references gives a request that arg's later
   * field assignments do not affect.
   */
  public AsnEthPtnGetElineReq(AsnEthPtnGetElineReq arg)
  {
    userID = arg.userID;
    missionID = arg.missionID;
    neID = arg.neID;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(missionID);
    enc.serializeInteger(neID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeInteger();
    missionID = dec.deserializeInteger();
    neID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * All three fields must be set, because each is printed through toString and a null field throws
   * NullPointerException. Field lines are indented by indent plus 2 and the closing brace by
   * indent.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID.toString());
    os.println(',');
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("missionID = ");
    os.print(missionID.toString());
    os.println(',');
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("neID = ");
    os.print(neID.toString());os.println();
    for(int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
