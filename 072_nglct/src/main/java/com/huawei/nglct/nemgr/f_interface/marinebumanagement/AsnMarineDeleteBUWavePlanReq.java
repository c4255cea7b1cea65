/*
 * Models a request that carries an integer user ID and a raw byte name, encoded as a sequence of
 * an integer and then an octet string. Both fields start null and are filled by deserialize, or by
 * the caller before serialize or print.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Arrays;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineDeleteBUWavePlanReq implements FStruct {
  public BigInteger userID;
  public byte[] buName;

  /**
   * BigInteger is immutable, so its reference is shared, while buName is copied so that later
   * changes to either array stay separate. arg.buName must not be null, because its length is
   * read.
   */
  public AsnMarineDeleteBUWavePlanReq(AsnMarineDeleteBUWavePlanReq arg) {
    userID = arg.userID;
    buName = Arrays.copyOf(arg.buName, arg.buName.length);
  }

  public AsnMarineDeleteBUWavePlanReq() {}

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);
    enc.serializeOctetString(buName);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    userID = dec.deserializeInteger();
    buName = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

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

    os.print("buName = ");
    os.print(new String(buName));
    os.println();

    for (ii = 0; ii < indent; ii++)
      os.print(' ');

    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
