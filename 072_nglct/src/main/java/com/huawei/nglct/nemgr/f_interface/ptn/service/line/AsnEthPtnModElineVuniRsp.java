/*
 * Carries a result structure and one AsnEthPtnElineService as a single sequence, writing, reading
 * and printing result first and eline second.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnModElineVuniRsp implements FStruct
{
  public AsnSingleReturn        result = new AsnSingleReturn();
  /**
   * Starts as an empty entry so that deserialize can fill it in place.
   */
  public AsnEthPtnElineService  eline = new AsnEthPtnElineService();

  public AsnEthPtnModElineVuniRsp()
  {
  }

  /**
   * Creates new result and eline objects from arg's parts through their copy constructors instead
   * of sharing arg's references.
   */
  public AsnEthPtnModElineVuniRsp(AsnEthPtnModElineVuniRsp arg)
  {
    result = new AsnSingleReturn(arg.result);
    eline = new AsnEthPtnElineService(arg.eline);
  }

  /**
   * The order result then eline must match deserialize, since the decoder reads the fields in the
   * order they were written.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    eline.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    eline.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("result = ");
    result.print(os, (indent +2));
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
