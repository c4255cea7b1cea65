/*
 * Wraps a single AsnSingleReturn result as a one-field SEQUENCE for the encoder and decoder, and
 * prints it as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelEquipmentRsp implements FStruct {

  public AsnSingleReturn result = new AsnSingleReturn();

  public AsnDelEquipmentRsp() {}

  /**
   * Builds a new AsnSingleReturn from arg's result rather than sharing that instance.
   */
  public AsnDelEquipmentRsp(AsnDelEquipmentRsp arg) {
    result = new AsnSingleReturn(arg.result);
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // The sequence frame is opened and closed around the single field, just as serialize frames
    // it.
    result.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    // The nested result gets indent + 2, the same depth used for this block's field line, while
    // the closing brace uses the caller's indent.
    result.print(os, indent + 2);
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
