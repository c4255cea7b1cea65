/*
 * Holds four BigInteger values and encodes them as one SEQUENCE of INTEGERs in the order neID,
 * neType, cpType, slotID, reading them back in that same order. Unlike several neighbouring types,
 * print writes no header line, so its first output line is the opening brace.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetCpMenuReq
  implements FStruct
{
  public BigInteger neID;
  public BigInteger neType;
  public BigInteger cpType;
  public BigInteger slotID;

  public AsnGetCpMenuReq()
  {
  }

  /**
   * Shares the BigInteger objects, which is enough because BigInteger is immutable.
   */
  public AsnGetCpMenuReq(AsnGetCpMenuReq arg)
  {
    this.neID = arg.neID;
    this.neType = arg.neType;
    this.cpType = arg.cpType;
    this.slotID = arg.slotID;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.neID);
    enc.serializeInteger(this.neType);
    enc.serializeInteger(this.cpType);
    enc.serializeInteger(this.slotID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.neID = dec.deserializeInteger();
    this.neType = dec.deserializeInteger();
    this.cpType = dec.deserializeInteger();
    this.slotID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * Every field is printed with toString, and the fields start null. A request made with the
   * no-argument constructor and not yet filled therefore throws NullPointerException here.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("neID = ");
    os.print(this.neID.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("neType = ");
    os.print(this.neType.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("cpType = ");
    os.print(this.cpType.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("subBoardType = ");
    os.print(this.slotID.toString());
    // This is the last field, so println ends its line without a comma before the closing brace at
    // indent spaces.
    os.println();
    for (int i = 0; i < indent; ++i) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
