/*
 * Request that names what to delete by three integers, userID, stationID and fiberID, encoded as
 * an fstru SEQUENCE in exactly that order. All three start null and must be set before print,
 * which calls toString on each. deserialize reads them back in the same order serialize writes
 * them, so the two methods must change together.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineDeleteEndCableReq
  implements FStruct
{
  // attributes
  public BigInteger userID;
  public BigInteger stationID;
  public BigInteger fiberID;

  // constructors
  public AsnMarineDeleteEndCableReq()
  {
  }

  /**
   * All three values are immutable BigIntegers, so sharing the references gives an independent
   * copy.
   */
  public AsnMarineDeleteEndCableReq(AsnMarineDeleteEndCableReq arg)
  {
    userID = arg.userID;
    stationID = arg.stationID;
    fiberID = arg.fiberID;
  }

  // methods
  public void serialize(Encoder enc)
     throws FStruException
  {
    // start
    int seq_nr = enc.serializeSequence();
    // elements
    enc.serializeInteger(this.userID);
    // Order here must match deserialize, since fields are read by position; swapping stationID and
    // fiberID in one method alone would swap their values on the receiving side.
    enc.serializeInteger(this.stationID);
    enc.serializeInteger(this.fiberID);
    // finish
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
     throws FStruException
  {
    // start
    int seq_nr = dec.deserializeSequence();
    // elements
    this.userID = dec.deserializeInteger();
    this.stationID = dec.deserializeInteger();
    this.fiberID = dec.deserializeInteger();
    // finish
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    // start
    os.println("{ -- SEQUENCE --");
    // elements
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("userID = ");
  	os.print(userID.toString());
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("stationID = ");
  	os.print(stationID.toString());
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("fiberID = ");
  	os.print(fiberID.toString());
  	// fiberID is the last element, so it ends with a plain newline instead of a comma before the
  	// closing brace.
  	os.println();
    // finish
  	for(int ii=0;ii<indent;ii++){os.print(' ');}
    os.print('}');
  }

  public void print(PrintStream os)
  { print(os, 0); }
}
