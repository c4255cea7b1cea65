/*
 * Request that encodes userID, neID and slotID in that order as one SEQUENCE, decodes them the
 * same way, and prints them one per line. All three start at BigInteger.ZERO, so a fresh request
 * encodes zeros rather than nulls.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Asks the NE for the board types a slot supports: a SEQUENCE of userID, neID, slotID.
 */
public class AsnGetNeSupportedCircuitPacksReq
  implements FStruct
{
  public BigInteger userID = BigInteger.ZERO;

  public BigInteger neID = BigInteger.ZERO;

  public BigInteger slotID = BigInteger.ZERO;

  public AsnGetNeSupportedCircuitPacksReq()
  {
  }

  /**
   * Shares the BigInteger references of arg, which is enough since BigInteger is immutable.
   */
  public AsnGetNeSupportedCircuitPacksReq(AsnGetNeSupportedCircuitPacksReq arg)
  {
    this.userID = arg.userID;
    this.neID = arg.neID;
    this.slotID = arg.slotID;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.neID);
    enc.serializeInteger(this.slotID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeInteger();
    this.neID = dec.deserializeInteger();
    this.slotID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    // With userID 1, neID 2, slotID 3 and indent 0, the output is this header, the brace line,
    // then '  userID = 1,', '  neID = 2,', '  slotID = 3' and '}' with no trailing newline; the
    // header is never indented.
    os.println("-- asn file name: AsnGetNeSupportedCircuitPacksReq --");
    os.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.println("userID = " + this.userID + ',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.println("neID = " + this.neID + ',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.println("slotID = " + this.slotID);
    for (int i = 0; i < indent; ++i) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
