/*
 * Request message asking for one cable by user number and cable ID, encoded as a SEQUENCE of two
 * integers in that order and printed as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetMarineElecCableReq
  implements FStruct
{
  public BigInteger userID;
  public BigInteger elecCableID;
  
  
  /**
   * Both fields start null; serialize and print need them set, and print calls toString on each.
   */
  public AsnGetMarineElecCableReq() {}
  
  public AsnGetMarineElecCableReq(AsnGetMarineElecCableReq arg)
  {
    this.userID = arg.userID;
    this.elecCableID = arg.elecCableID;
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // userID is written before elecCableID, and deserialize reads them in the same order; swapping
    // one side alone would swap the two values on decode.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.elecCableID);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeInteger();
    this.elecCableID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }
  
  /**
   * At indent 0 with userID 3 and elecCableID 9 the output is "{ -- SEQUENCE --", "  userID = 3,",
   * "  elecCableID = 9", then "}" with no trailing newline.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
	int ii;  
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("elecCableID = ");
    os.print(this.elecCableID.toString());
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
