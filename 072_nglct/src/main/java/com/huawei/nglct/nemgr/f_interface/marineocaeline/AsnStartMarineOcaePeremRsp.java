/*
 * Wraps a single return result as the reply to a start request. It encodes and decodes that result
 * as the only member of a sequence and prints it inside a braced block. The print overload without
 * an indent starts at column 0.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnStartMarineOcaePeremRsp implements FStruct
{
  public AsnSingleReturn result = new AsnSingleReturn();


  public AsnStartMarineOcaePeremRsp()
  {
  }

  /**
   * The result is rebuilt through its own copy constructor, not shared with arg.
   */
  public AsnStartMarineOcaePeremRsp(AsnStartMarineOcaePeremRsp arg)
  {
    result = new AsnSingleReturn(arg.result);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    result.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    result.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("result = ");
    // Passes indent plus two, the same step every block here uses for nesting.
    result.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }
}
