/*
 * One entry of a cable error list: two integers, index and result, encoded as a SEQUENCE in that
 * order and printed as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnElecCableError
  implements FStruct
{
  public BigInteger index;
  public BigInteger result;
  
  
  /**
   * Both fields stay null until set or decoded; print calls toString on each, so both must be set
   * first.
   */
  public AsnElecCableError() {}
  
  /**
   * Sharing the BigInteger references with arg is enough for a full copy because BigInteger values
   * are immutable.
   */
  public AsnElecCableError(AsnElecCableError arg)
  {
    this.index = arg.index;
    this.result = arg.result;
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.index);
    enc.serializeInteger(this.result);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.index = dec.deserializeInteger();
    this.result = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }
  
  /**
   * For index 2 and result 0 at indent 4 the lines are "{ -- SEQUENCE --", six spaces and "index =
   * 2,", six spaces and "result = 0", then four spaces and "}".
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
	int ii;  
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("index = ");
    os.print(this.index.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    os.print(this.result.toString());
    os.println();
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
