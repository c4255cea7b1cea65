/*
 * Holds a reply made of a result and a board description, and moves it through the FStruct encoder
 * and decoder as one SEQUENCE. serialize and deserialize both visit result and then brdDscrp
 * inside a single sequence frame, and print renders the same two fields as an indented text block.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asnbasecircuitpack.AsnDyncBrdType;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateVNEBrdRsp implements FStruct {

  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnDyncBrdType brdDscrp = new AsnDyncBrdType();

  public AsnCreateVNEBrdRsp() {}

  /**
   * Gives the copy new nested objects, built by their own copy constructors, instead of sharing
   * the instances held by arg.
   */
  public AsnCreateVNEBrdRsp(AsnCreateVNEBrdRsp arg) {
    result = new AsnSingleReturn(arg.result);
    brdDscrp = new AsnDyncBrdType(arg.brdDscrp);
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    // The number returned here identifies the open sequence and must be passed back to finishedBy
    // to close it. result is written before brdDscrp, and deserialize reads them in that same
    // order.
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    brdDscrp.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    brdDscrp.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("brdDscrp = ");
    brdDscrp.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  @Override
  public void print(PrintStream os) {
    print(os, 0);
  }
}
