/*
 * Holds two BigInteger values and a BoardInfoList and moves them through the FStruct encoder and
 * decoder as one SEQUENCE, in the fixed order userID, neID, boardList. deserialize must read in
 * the same order that serialize writes, or the fields would be swapped.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetBoardTipInfoReq
  implements FStruct
{
  public BigInteger userID;
  public BigInteger neID;
  public BoardInfoList boardList = new BoardInfoList();

  public AsnGetBoardTipInfoReq()
  {
  }

  public AsnGetBoardTipInfoReq(AsnGetBoardTipInfoReq arg)
  {
    this.userID = arg.userID;
    this.neID = arg.neID;
    // The BigInteger values are immutable, so sharing them is enough, while the list is rebuilt
    // through its own copy constructor.
    this.boardList = new BoardInfoList(arg.boardList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.neID);
    this.boardList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeInteger();
    this.neID = dec.deserializeInteger();
    this.boardList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("userID = ");
    os.print(this.userID.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("neID = ");
    os.print(this.neID.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("boardList = ");
    this.boardList.print(os, indent + 2);
    os.println();
    for (int i = 0; i < indent; ++i) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Returns only the low 32 bits of neID, so 4294967301 (2^32 + 5) gives 5. It throws
   * NullPointerException if neID was never set; print has the same precondition for both
   * BigInteger fields.
   */
  public int getNEID() {
    return this.neID.intValue();
  }
}
