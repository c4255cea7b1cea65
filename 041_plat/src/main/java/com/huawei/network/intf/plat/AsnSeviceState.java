/*
 * Maps a SEQUENCE of three integers (status, status mask and position) onto public fields, and
 * encodes and decodes them in that order. The fields start null, so each must be assigned before
 * print. The copy constructor shares the BigInteger references, which amounts to a full copy
 * because BigInteger is immutable.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSeviceState implements FStruct {
  public BigInteger iStatus;
  public BigInteger iStatusMask;
  public BigInteger iPos;

  public AsnSeviceState() {
  }

  public AsnSeviceState(AsnSeviceState arg) {
    this.iStatus = arg.iStatus;
    this.iStatusMask = arg.iStatusMask;
    this.iPos = arg.iPos;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(this.iStatus);
    enc.serializeInteger(this.iStatusMask);
    enc.serializeInteger(this.iPos);
    enc.finishedBy(seq_nr);
  }

  /**
   * Reading must follow the write order exactly, because the three values are plain integers with
   * nothing on the wire to tell them apart.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iStatus = dec.deserializeInteger();
    this.iStatusMask = dec.deserializeInteger();
    this.iPos = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints one field per line at indent + 2, with commas after the first two, then the closing
   * brace at indent; at indent 0, for example, each body line starts with two spaces.
   */
  public void print(PrintStream ps, int indent) {
    ps.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("iStatus = ");
    ps.print(this.iStatus.toString());
    ps.println(',');

    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("iStatusMask = ");
    ps.print(this.iStatusMask.toString());
    ps.println(',');

    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("iPos = ");
    ps.print(this.iPos.toString());
    ps.println();

    for (int i = 0; i < indent; i++) {
      ps.print(' ');
    }
    ps.print('}');
  }

  public void print(PrintStream ps) {
    print(ps, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream print = new PrintStream(baos);
    print(print);
    print.close();
    return baos.toString();
  }
}
