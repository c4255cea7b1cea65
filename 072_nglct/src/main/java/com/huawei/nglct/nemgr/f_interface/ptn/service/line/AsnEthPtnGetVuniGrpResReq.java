/*
 * Packs two integer identifiers, userID and neID, into one sequence, writes and reads them in that
 * order, and prints them as indented lines.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnGetVuniGrpResReq implements FStruct
{
  public BigInteger             userID;
  public BigInteger             neID;

  public AsnEthPtnGetVuniGrpResReq()
  {
  }

  /**
   * Copies the BigInteger references, which suffices because BigInteger is immutable.
   */
  public AsnEthPtnGetVuniGrpResReq(AsnEthPtnGetVuniGrpResReq arg)
  {
    userID = arg.userID;
    neID = arg.neID;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(neID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeInteger();
    neID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * Both fields must be non-null when printing, as toString is called on each. With indent 0, the
   * field lines get two spaces and the closing brace gets none.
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
    os.print(neID.toString());os.println();
    for(int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
