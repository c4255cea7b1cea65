/*
 * Pairs one AsnQueryLineStr line with an integer status and encodes them as a two-element fstru
 * SEQUENCE, line first. Both fields start non-null, a fresh line and zero, so a default instance
 * can be printed or serialized at once. deserialize decodes into the existing line object instead
 * of replacing it.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnQueryLineStr;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineCableBindLine
  implements FStruct
{
  // attributes
  public AsnQueryLineStr line = new AsnQueryLineStr();
  public BigInteger status = BigInteger.ZERO;

  // constructors
  public AsnMarineCableBindLine()
  {
  }

  /**
   * The line is copied through its own copy constructor, while the immutable status BigInteger is
   * shared.
   */
  public AsnMarineCableBindLine(AsnMarineCableBindLine arg)
  {
    line = new AsnQueryLineStr(arg.line);
    status = arg.status;
  }

  // methods
  public void serialize(Encoder enc)
     throws FStruException
  {
    // start
    int seq_nr = enc.serializeSequence();
    // elements
    this.line.serialize(enc);
    enc.serializeInteger(this.status);
    // finish
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
     throws FStruException
  {
    // start
    int seq_nr = dec.deserializeSequence();
    // elements
    this.line.deserialize(dec);
    this.status = dec.deserializeInteger();
    // finish
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    // start
    os.println("{ -- SEQUENCE --");
    // elements
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("line = ");
  	line.print(os, indent+2);
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("status = ");
  	os.print(status.toString());
  	// status is the last element, so it ends with a plain newline instead of a comma.
  	os.println();
  	
    // finish
  	for(int ii=0;ii<indent;ii++){os.print(' ');}
    os.print('}');
  }

  public void print(PrintStream os)
  { print(os, 0); }
}
