/*
 * Packs userID, neID and one nested AsnEthPtnElineService into a single sequence, and the nested
 * entry encodes itself as its own inner sequence inside this one. Fields are written and read in
 * the same order and printed one per indented line.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class  AsnEthPtnModElineVuniReq implements FStruct
{
  public BigInteger             userID;
  public BigInteger             neID;
  public AsnEthPtnElineService  eline = new AsnEthPtnElineService();

  public AsnEthPtnModElineVuniReq()
  {
  }

  /**
   * The identifiers share immutable BigInteger references, while eline gets a new object built by
   * its copy constructor.
   */
  public AsnEthPtnModElineVuniReq(AsnEthPtnModElineVuniReq arg)
  {
    userID = arg.userID;
    neID = arg.neID;
    eline = new AsnEthPtnElineService(arg.eline);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(neID);
    eline.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeInteger();
    neID = dec.deserializeInteger();
    eline.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * userID and neID must be non-null here because toString is called on them; eline prints itself
   * two spaces deeper.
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
    os.print("eline = ");
    eline.print(os, (indent +2));os.println();
    for(int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
