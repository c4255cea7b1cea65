/*
 * Carries a result structure followed by a vuniList list as one sequence, and hands the encoding,
 * decoding and printing of each part to the part itself.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVifList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnGetVuniGrpResRsp implements FStruct
{
  /**
   * Both parts start as empty objects, so deserialize fills these existing instances instead of
   * creating new ones.
   */
  public AsnSingleReturn        result = new AsnSingleReturn();
  public AsnEthPtnVifList       vuniList = new AsnEthPtnVifList();

  public AsnEthPtnGetVuniGrpResRsp()
  {
  }

  /**
   * Builds new parts from arg's parts through their copy constructors.
   */
  public AsnEthPtnGetVuniGrpResRsp(AsnEthPtnGetVuniGrpResRsp arg)
  {
    result = new AsnSingleReturn(arg.result);
    vuniList = new AsnEthPtnVifList(arg.vuniList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    vuniList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    vuniList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Each part prints itself at indent plus 2, so nested output steps in by two spaces per level.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("result = ");
    result.print(os, (indent +2));
    os.println(',');
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("vuniList = ");
    vuniList.print(os, (indent +2));os.println();
    for(int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
