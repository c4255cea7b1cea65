/*
 * Carries a result structure and a vuniGrpList list as one sequence. serialize and deserialize
 * handle result first and the list second, and print shows both one indent level deeper.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVuniGrpList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnGetVuniGrpRsp implements FStruct
{
  public AsnSingleReturn        result = new AsnSingleReturn();
  public AsnEthPtnVuniGrpList   vuniGrpList = new AsnEthPtnVuniGrpList();

  public AsnEthPtnGetVuniGrpRsp()
  {
  }

  /**
   * Gives this object its own part instances, made by the parts' copy constructors from arg's
   * parts.
   */
  public AsnEthPtnGetVuniGrpRsp(AsnEthPtnGetVuniGrpRsp arg)
  {
    result = new AsnSingleReturn(arg.result);
    vuniGrpList = new AsnEthPtnVuniGrpList(arg.vuniGrpList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    vuniGrpList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // seq_nr ties the closing finishedBy call to this sequence, which is closed after both parts
    // have been read.
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    vuniGrpList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * A comma follows every field line but the last, which ends with a newline before the closing
   * brace at the caller's indent.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("result = ");
    result.print(os, (indent +2));
    os.println(',');
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("vuniGrpList = ");
    vuniGrpList.print(os, (indent +2));os.println();
    for(int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
