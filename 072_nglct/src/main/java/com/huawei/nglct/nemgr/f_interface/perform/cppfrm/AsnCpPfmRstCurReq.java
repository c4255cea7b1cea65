/*
 * Carries a request made of two big-integer identifiers and a list of AsnCpPfmRstCur records.
 * serialize writes them as one SEQUENCE in the fixed order userID, missionID, list, and
 * deserialize reads them back in that same order. print renders the three fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCpPfmRstCurReq
implements FStruct
{
  public AsnCpPfmRstCurReq()
  {
    ;
  }

  /**
   * userID and missionID are shared BigInteger references, while the list is a new
   * AsnCpPfmRstCurList whose elements are still shared with arg.
   */
  public AsnCpPfmRstCurReq(AsnCpPfmRstCurReq arg)
  {
    userID = arg.userID;
    missionID = arg.missionID;
    rstCurList = new AsnCpPfmRstCurList(arg.rstCurList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The field order here must match deserialize exactly, because the decoder reads the fields by
    // position.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(missionID);
    rstCurList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeInteger();
    missionID = dec.deserializeInteger();
    // Decodes into the existing list, so any elements already in it stay in front of the decoded
    // ones.
    rstCurList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("userID = ");
    // userID and missionID must be set before printing, because toString is called on them
    // directly.
    os.print(userID.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("missionID = ");
    os.print(missionID.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("rstCurList = ");
    rstCurList.print(os, indent + 2);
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
  public AsnCpPfmRstCurList rstCurList = new AsnCpPfmRstCurList();
}
