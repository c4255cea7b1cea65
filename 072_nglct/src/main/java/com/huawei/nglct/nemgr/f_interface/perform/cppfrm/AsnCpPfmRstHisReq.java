/*
 * Carries a request made of two big-integer identifiers and a list of AsnCpPfmRstHis records.
 * serialize writes them as one SEQUENCE in the order userID, missionID, list, and deserialize
 * reads them back in that order. print renders the three fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCpPfmRstHisReq
implements FStruct
{
  public AsnCpPfmRstHisReq()
  {
    ;
  }

  /**
   * The identifiers are shared references, and rstHisList is a new list holding the same record
   * objects as arg.
   */
  public AsnCpPfmRstHisReq(AsnCpPfmRstHisReq arg)
  {
    userID = arg.userID;
    missionID = arg.missionID;
    rstHisList = new AsnCpPfmRstHisList(arg.rstHisList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // Keep this order identical to deserialize, because the fields are decoded by position.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(missionID);
    rstHisList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeInteger();
    missionID = dec.deserializeInteger();
    // Decodes into the existing list, so earlier contents are kept ahead of the decoded records.
    rstHisList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("userID = ");
    // Both identifiers must be non-null before printing, since toString is called on them.
    os.print(userID.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("missionID = ");
    os.print(missionID.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("rstHisList = ");
    rstHisList.print(os, indent + 2);
    os.println();
    for(int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    print(os, 0);
  }

  public java.math.BigInteger userID;
  public java.math.BigInteger missionID;
  public AsnCpPfmRstHisList rstHisList = new AsnCpPfmRstHisList();
}
