/*
 * Wraps a single return structure as a one-field sequence. serialize and deserialize delegate to
 * that field between the sequence start and finish calls, and print shows it nested two spaces
 * deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnWithNoParamRsp implements FStruct
{
  public AsnSingleReturn  result = new AsnSingleReturn();

  public AsnWithNoParamRsp(){}

  public AsnWithNoParamRsp(AsnWithNoParamRsp arg)
  {
    result = new AsnSingleReturn(arg.result);
  }

  public void serialize(Encoder enc) throws FStruException{
    int seq_nr = enc.serializeSequence();
      result.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException{
    int seq_nr = dec.deserializeSequence();
      // result is decoded in place, so it must be non-null before deserialize runs.
      result.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: AsnWithNoParamRsp --");
    os.println("{ -- SEQUENCE --");
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("result = ");
      result.print(os, indent+2);
    // Ends the nested field's line. The closing brace is printed without a trailing newline, which
    // is left to the caller.
    os.println();
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
