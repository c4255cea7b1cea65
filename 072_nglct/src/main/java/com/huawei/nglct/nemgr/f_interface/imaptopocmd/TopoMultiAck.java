/*
 * Holds an overall integer result and a TopoMultiAckSetOf of per-object TopoSingleAck entries, and
 * encodes or decodes both as one SEQUENCE, result first, through the FStruct Encoder and Decoder.
 * print renders them as indented text, delegating the set's layout to TopoMultiAckSetOf.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class TopoMultiAck
    implements FStruct {

  public TopoMultiAck() {
  }

  /**
   * result is shared as an immutable BigInteger, while details gets a new set holding the same
   * entry objects as the argument's set.
   */
  public TopoMultiAck(TopoMultiAck arg) {
    result = arg.result;
    details = new TopoMultiAckSetOf(arg.details);
  }

  public void serialize(Encoder enc)
      throws FStruException {
    int seq_nr = enc.serializeSequence();
    // result goes first and details second, the order deserialize reads them in.
    enc.serializeInteger(result);
    details.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    result = dec.deserializeInteger();
    details.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    // result starts out null, so it must be set or decoded before printing.
    os.print(result.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("details = ");
    details.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public BigInteger result;
  /**
   * Created eagerly because deserialize adds decoded entries to this existing set.
   */
  public TopoMultiAckSetOf details = new TopoMultiAckSetOf();
}
