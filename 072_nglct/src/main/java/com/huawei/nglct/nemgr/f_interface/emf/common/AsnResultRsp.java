/*
 * Carries one integer result as an FStruct SEQUENCE holding a single INTEGER, with a copy
 * constructor and an indented text dump.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResultRsp implements FStruct {

  public int result;

  public AsnResultRsp(){
  }

  public AsnResultRsp(AsnResultRsp arg){
    this.result = arg.result;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    {
      enc.serializeInteger(this.result);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // Opens the sequence, reads the one integer, then passes the handle to finishedBy without
    // using its boolean result.
    int seq_nr = dec.deserializeSequence();
    this.result = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("-- asn file name: AsnResultRsp --");
    os.println("{ -- SEQUENCE --");
    {
      // For indent 2, the field prints after four spaces and the brace after two.
      for(int ii = 0; ii < indent + 2;ii++) os.print(' ');
    }
    os.print("result = ");
    os.print(result);
    os.println();
    for(int ii = 0; ii < indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    this.print(os, 0);
  }

}
