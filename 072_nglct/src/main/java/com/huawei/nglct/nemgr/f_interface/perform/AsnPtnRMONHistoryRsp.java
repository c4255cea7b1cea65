/*
 * Pairs a single return status with a list of history results in one SEQUENCE, status first. Both
 * members are created by the default constructor and are filled in place by deserialize, so this
 * object can be decoded straight after construction.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPtnRMONHistoryRsp implements FStruct
{
  public AsnPtnRMONHistoryRsp() {
    super();
    result = new AsnSingleReturn();
    historyList = new AsnPtnRMONHistoryResultList();
  }

  /**
   * The result is copied through its own copy constructor. The list copy is shallow, so the
   * history records themselves are shared with arg.
   */
  public AsnPtnRMONHistoryRsp(AsnPtnRMONHistoryRsp arg)
  {
    result = new AsnSingleReturn(arg.result);
    historyList = new AsnPtnRMONHistoryResultList(arg.historyList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    historyList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Decodes into the existing result and historyList. Because historyList appends, decoding twice
   * into one instance accumulates records.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    historyList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("historyList = ");
    historyList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public AsnSingleReturn result;
  public AsnPtnRMONHistoryResultList historyList;
}
