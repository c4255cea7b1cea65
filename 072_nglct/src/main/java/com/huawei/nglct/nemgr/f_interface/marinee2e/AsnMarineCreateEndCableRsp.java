/*
 * Response that wraps a single AsnSingleReturn result and encodes it as a one-element fstru
 * SEQUENCE. result starts as a fresh object, deserialize fills it in place, and the copy
 * constructor copies it through AsnSingleReturn's own copy constructor.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineCreateEndCableRsp
  implements FStruct
{
  // attributes
  public AsnSingleReturn result = new AsnSingleReturn();

  // constructors
  public AsnMarineCreateEndCableRsp() {}
  public AsnMarineCreateEndCableRsp(AsnMarineCreateEndCableRsp arg) {result = new AsnSingleReturn(arg.result);}

  // methods
  public void serialize(Encoder enc)
     throws FStruException
  {
    // start
    int seq_nr = enc.serializeSequence();
    // elements
    this.result.serialize(enc);
    // finish
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
     throws FStruException
  {
    // start
    int seq_nr = dec.deserializeSequence();
    // elements
    this.result.deserialize(dec);
    // finish
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    // start
    os.println("{ -- SEQUENCE --");
    // elements
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("result = ");
  	// The nested result prints its own braces at indent+2; the newline after it puts the closing
  	// brace on its own line.
  	result.print(os, indent+2);
  	os.println();
    // finish
  	for(int ii=0;ii<indent;ii++){os.print(' ');}
    os.print('}');
  }

  public void print(PrintStream os)
  { print(os, 0); }
}
