/*
 * Groups a result, a list of standard power entries and a list of integer attribute IDs into one
 * response SEQUENCE. It encodes and decodes the three members in that fixed order by delegating to
 * their own serialize and deserialize methods. The constructors create all three members, and they
 * are used without null checks, so none may be null when encoding, decoding or printing.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// AsnSetStdPowNewRsp ::= SEQUENCE {
//       result AsnSingleReturn,
//       stdPowerList AsnStdPowNewList,
//       unsupportAttrIDList AsnSetStdPowNewRspSeqOf
//}
@Deprecated
public class AsnSetStdPowNewRsp implements FStruct
{
  public AsnSingleReturn result;
  public AsnStdPowNewList stdPowerList;
  public AsnSetStdPowNewRspSeqOf unsupportAttrIDList;

  public AsnSetStdPowNewRsp()
  {    result = new AsnSingleReturn();
    stdPowerList = new AsnStdPowNewList();
    unsupportAttrIDList = new AsnSetStdPowNewRspSeqOf();
  }
  /**
   * Builds each member through its own copy constructor; arg and its three members must be
   * non-null.
   */
  public AsnSetStdPowNewRsp(AsnSetStdPowNewRsp arg)
  {    result = new AsnSingleReturn(arg.result);
    stdPowerList = new AsnStdPowNewList(arg.stdPowerList);
    unsupportAttrIDList = new AsnSetStdPowNewRspSeqOf(arg.unsupportAttrIDList);
  }
  public void serialize(Encoder enc)
       throws FStruException
  {    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    stdPowerList.serialize(enc);
    unsupportAttrIDList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  /**
   * Decodes into the existing member objects rather than fresh ones, so unsupportAttrIDList
   * appends the decoded IDs after any entries it already holds.
   */
  public void deserialize(Decoder dec)
       throws FStruException
  {    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    stdPowerList.deserialize(dec);
    unsupportAttrIDList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  /**
   * Prints each member on its own line at indent + 2 and passes that indent on to the member's own
   * print, so nested lists are indented one level deeper.
   */
  public void print(java.io.PrintStream os, int indent)
    {    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("result = ");
    result.print(os, indent+2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("stdPowerList = ");
    stdPowerList.print(os, indent+2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("unsupportAttrIDList = ");
    unsupportAttrIDList.print(os, indent+2);
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }
  public void print(java.io.PrintStream os)
  {
    print(os, 0);
  }
}
