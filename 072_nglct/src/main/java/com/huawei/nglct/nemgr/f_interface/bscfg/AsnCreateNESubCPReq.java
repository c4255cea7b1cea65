/*
 * Carries six integer fields as BigInteger and moves them through an fstru Encoder or Decoder as
 * one SEQUENCE in a fixed order. Unlike the int-based requests, deserialize reads each value with
 * deserializeInteger, so no value is narrowed to int. The copy constructor shares the BigInteger
 * references, which is enough because BigInteger is immutable.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateNESubCPReq
  implements FStruct
{
  public BigInteger userID;
  public BigInteger neID;
  public BigInteger dwdmNEID;
  public BigInteger slotID;
  public BigInteger subslotID;
  public BigInteger subCPType;

  /**
   * All six fields start null. print calls toString on each of them, so every field must be set
   * before printing, or it throws NullPointerException.
   */
  public AsnCreateNESubCPReq()
  {
  }

  public AsnCreateNESubCPReq(AsnCreateNESubCPReq arg)
  {
    this.userID = arg.userID;
    this.neID = arg.neID;
    this.dwdmNEID = arg.dwdmNEID;
    this.slotID = arg.slotID;
    this.subslotID = arg.subslotID;
    this.subCPType = arg.subCPType;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.neID);
    enc.serializeInteger(this.dwdmNEID);
    enc.serializeInteger(this.slotID);
    enc.serializeInteger(this.subslotID);
    enc.serializeInteger(this.subCPType);
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads back in the same order serialize writes; reordering one method without the other would
   * swap values between fields.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeInteger();
    this.neID = dec.deserializeInteger();
    this.dwdmNEID = dec.deserializeInteger();
    this.slotID = dec.deserializeInteger();
    this.subslotID = dec.deserializeInteger();
    this.subCPType = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * Has no "asn file name" header line, unlike AsnCreateNEReq; otherwise the layout is the same.
   * With indent 0, fields sit at two spaces and the unterminated '}' at column 0.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("userID = ");
    os.print(this.userID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("neID = ");
    os.print(this.neID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("dwdmNEID = ");
    os.print(this.dwdmNEID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("slotID = ");
    os.print(this.slotID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("subslotID = ");
    os.print(this.subslotID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("subCPType = ");
    os.print(this.subCPType.toString());
    os.println();

    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
