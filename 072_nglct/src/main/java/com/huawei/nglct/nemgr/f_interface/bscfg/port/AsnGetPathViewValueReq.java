/*
 * Carries a request of five integers, encoded and decoded as one sequence in a fixed order. The
 * copy constructor copies all five values. print lays fields out one per line under an opening
 * brace.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetPathViewValueReq implements FStruct
{

  public int userID;

  /** Task progress of the request is reported under this mission. */
  public int missionID;

  public int itemID;

  public int neID;

  public int slotID;

  public AsnGetPathViewValueReq()
  {
  }

  /**
   * All fields are plain ints, so the new object is fully independent of arg.
   */
  public AsnGetPathViewValueReq(AsnGetPathViewValueReq arg)
  {
    userID = arg.userID;
    missionID = arg.missionID;
    itemID = arg.itemID;
    neID = arg.neID;
    slotID = arg.slotID;
  }

  /**
   * The order userID, missionID, itemID, neID, slotID is the wire layout and must match deserialize.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(missionID);
    enc.serializeInteger(itemID);
    enc.serializeInteger(neID);
    enc.serializeInteger(slotID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // The five integers are read back by position, so this order must be the same as in serialize.
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeIntegerAsInt();
    missionID = dec.deserializeIntegerAsInt();
    itemID = dec.deserializeIntegerAsInt();
    neID = dec.deserializeIntegerAsInt();
    slotID = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii;
    // Fields are printed at indent + 2 and separated by comma lines. The last one ends with a
    // plain newline before the closing brace at indent.
    os.println("{ -- SEQUENCE --");
    for(ii = 0; ii < indent + 2; ++ii)
    {
        os.print(' ');
    }
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for(ii = 0; ii < indent + 2; ++ii)
    {
        os.print(' ');
    }
    os.print("itemID = ");
    os.print(itemID);
    os.println(',');
    for(ii = 0; ii < indent + 2; ++ii)
    {
        os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for(ii = 0; ii < indent + 2; ++ii)
    {
        os.print(' ');
    }
    os.print("slotID = ");
    os.print(slotID);
    os.println();
    for(ii = 0; ii < indent; ++ii)
    {
        os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
