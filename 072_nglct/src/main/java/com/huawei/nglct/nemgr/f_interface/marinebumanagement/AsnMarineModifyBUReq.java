/*
 * Models a request that holds a user ID, one nested entry and an integer switch value, encoded as
 * one sequence in that order. The default constructor allocates only the nested entry, because
 * deserialize fills it in place while it assigns the two integers fresh.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineModifyBUReq implements FStruct {
  public BigInteger userID;
  public AsnMarineBU bu;
  public BigInteger isSwitch;

  /**
   * The nested entry is rebuilt through its copy constructor, while the two BigIntegers are
   * immutable and shared.
   */
  public AsnMarineModifyBUReq(AsnMarineModifyBUReq arg) {
    userID = arg.userID;
    bu = new AsnMarineBU(arg.bu);
    isSwitch = arg.isSwitch;
  }

  public AsnMarineModifyBUReq() {
    bu = new AsnMarineBU();
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);
    bu.serialize(enc);
    enc.serializeInteger(isSwitch);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    userID = dec.deserializeInteger();
    bu.deserialize(dec);
    isSwitch = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * bu.print is given indent plus two and starts at the current column, and this method adds the
   * comma and line break after it.
   */
  @Override
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("userID = ");
    os.print(userID.toString());
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("bu = ");

    bu.print(os, indent + 2);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("isSwitch = ");
    os.print(isSwitch.toString());
    os.println();

    for (ii = 0; ii < indent; ii++)
      os.print(' ');

    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
