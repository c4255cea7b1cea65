/*
 * Request that carries a user ID and one AsnMarineEndCable, encoded as an fstru SEQUENCE in that
 * order. userID starts null, while marineEndCable starts as an empty object that deserialize fills
 * in place. print shows the nested end cable indented two spaces deeper than this request.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineCreateEndCableReq
  implements FStruct
{
  // attributes
  public BigInteger userID;
  public AsnMarineEndCable marineEndCable = new AsnMarineEndCable();

  // constructors
  public AsnMarineCreateEndCableReq() {}
  /**
   * Shares the immutable userID but copies the end cable through its own copy constructor, so the
   * two requests do not share it.
   */
  public AsnMarineCreateEndCableReq(AsnMarineCreateEndCableReq arg)
  {
    userID = (BigInteger)arg.userID;
    marineEndCable = new AsnMarineEndCable(arg.marineEndCable);
  }

  // methods
  public void serialize(Encoder enc)
     throws FStruException
  {
    // start
    int seq_nr = enc.serializeSequence();
    // elements
    enc.serializeInteger(this.userID);
    this.marineEndCable.serialize(enc);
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
    // Decodes into the existing marineEndCable, so it must stay non-null, as the field initializer
    // ensures.
    this.marineEndCable.deserialize(dec);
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
  	// A request whose userID was never set throws NullPointerException here.
  	os.print(userID.toString());
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("marineEndCable = ");
  	marineEndCable.print(os, indent+2);
  	os.println();
    // finish
  	for(int ii=0;ii<indent;ii++){os.print(' ');}
    os.print('}');
  }

  public void print(PrintStream os)
  { print(os, 0); }
}
