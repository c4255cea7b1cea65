/*
 * Packs a request of two integer identifiers, userID and neID, plus a boolean isRealRate into one
 * sequence, and reads and prints them in the same order.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnGetVuniGrpReq implements FStruct
{
  public BigInteger             userID;
  public BigInteger             neID;
  /**
   * Primitive, so it is always written and is false on a new object until set.
   */
  public boolean                isRealRate;

  public AsnEthPtnGetVuniGrpReq()
  {
  }

  /**
   * Shares the immutable BigInteger references and copies the boolean by value.
   */
  public AsnEthPtnGetVuniGrpReq(AsnEthPtnGetVuniGrpReq arg)
  {
    userID = arg.userID;
    neID = arg.neID;
    isRealRate = arg.isRealRate;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(neID);
    enc.serializeBoolean(isRealRate);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeInteger();
    neID = dec.deserializeInteger();
    isRealRate = dec.deserializeBoolean();
    dec.finishedBy(seq_nr);
  }

  /**
   * userID and neID must be non-null, because toString is called on them; isRealRate prints as
   * true or false.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID.toString());
    os.println(',');
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("neID = ");
    os.print(neID.toString());
    os.println(',');
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("isRealRate = ");
    os.print(isRealRate);os.println();
    for(int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
