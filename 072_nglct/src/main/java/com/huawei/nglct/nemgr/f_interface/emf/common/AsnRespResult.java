/*
 * Wraps a single integer error code as an FStruct SEQUENCE with one INTEGER field and prints it as
 * a one-field block.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRespResult implements FStruct {

  public int iErrorCode;

  public AsnRespResult(){
  }

  public AsnRespResult(AsnRespResult arg){
    this.iErrorCode = arg.iErrorCode;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    {
      // iErrorCode is the only field, so encoding and decoding agree on exactly one integer.
      enc.serializeInteger(this.iErrorCode);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // The sequence handle goes back to finishedBy, and the boolean that call returns is not used
    // here.
    int seq_nr = dec.deserializeSequence();
    this.iErrorCode = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("-- asn file name: AsnRespResult --");
    os.println("{ -- SEQUENCE --");
    {
      // The field line is indented two spaces more than the closing brace.
      for(int ii = 0; ii < indent + 2;ii++) os.print(' ');
    }
    os.print("iErrorCode = ");
    os.print(iErrorCode);
    os.println();
    for(int ii = 0; ii < indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    this.print(os, 0);
  }

}
