/*
 * Wraps one AsnSingleReturn result in a one-field SEQUENCE. serialize and deserialize delegate to
 * the result between opening and closing the sequence, and print nests the result's output at
 * indent+2 before the closing brace.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* asn file name: AsnCreateNERsp
*/
@Deprecated
public class AsnCreateNERsp
  implements FStruct
{
  public AsnSingleReturn result= new AsnSingleReturn();

  public AsnCreateNERsp()
  {
  }

  public AsnCreateNERsp(AsnCreateNERsp arg)
  {
    // Duplicates the result through AsnSingleReturn's copy constructor, so arg.result must be
    // non-null.
    this.result = new AsnSingleReturn(arg.result);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.result.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // The result is filled in place, which relies on the field initializer having created it
    // before decoding.
    this.result.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnCreateNERsp --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("result = ");
    this.result.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
