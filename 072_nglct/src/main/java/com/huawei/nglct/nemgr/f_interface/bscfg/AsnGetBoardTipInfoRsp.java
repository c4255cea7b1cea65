/*
 * Holds an int and an AsnBoardTipInfoList and encodes them as one SEQUENCE, shelfID first and then
 * the list, and deserialize reads them back in that order.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetBoardTipInfoRsp
  implements FStruct
{
  public int shelfID;
  public AsnBoardTipInfoList boardInfoList = new AsnBoardTipInfoList();

  public AsnGetBoardTipInfoRsp()
  {
  }

  public AsnGetBoardTipInfoRsp(AsnGetBoardTipInfoRsp arg)
  {
    this.shelfID = arg.shelfID;
    // The int is copied by value and the list through its own copy constructor, so reassigning
    // either field of the copy later leaves arg's fields unchanged.
    this.boardInfoList = new AsnBoardTipInfoList(arg.boardInfoList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.shelfID);
    this.boardInfoList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.shelfID = dec.deserializeIntegerAsInt();
    this.boardInfoList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("shelfID = ");
    os.print(this.shelfID);
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("boardInfoList = ");
    // The nested print gets indent + 2 so that its contents sit under the field names. println
    // then ends the field's line before the closing brace at indent spaces.
    this.boardInfoList.print(os, indent + 2);
    os.println();
    for (int i = 0; i < indent; ++i) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
