/*
 * Encodes a request of four integers, userID, neID, slotID and subslotID, as one SEQUENCE. Unlike
 * the int-based requests, it holds each value as a BigInteger, so decoded values are not narrowed
 * to 32 bits. print renders all four fields as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelNeSubCircuitPackReq implements FStruct {

  /**
   * These fields start as null in a default-constructed object, so they must be assigned or
   * deserialized before print, which calls toString on each of them.
   */
  public BigInteger userID;
  public BigInteger neID;
  public BigInteger slotID;
  public BigInteger subslotID;

  public AsnDelNeSubCircuitPackReq() {}

  /**
   * Copies the BigInteger references themselves. Since BigInteger is immutable, sharing them
   * between the two objects cannot let one object change the other.
   */
  public AsnDelNeSubCircuitPackReq(AsnDelNeSubCircuitPackReq arg) {
    userID = arg.userID;
    neID = arg.neID;
    slotID = arg.slotID;
    subslotID = arg.subslotID;
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(neID);
    enc.serializeInteger(slotID);
    enc.serializeInteger(subslotID);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // deserializeInteger returns a BigInteger, so a value such as 2^40 is kept whole instead of
    // being forced into an int.
    userID = dec.deserializeInteger();
    neID = dec.deserializeInteger();
    slotID = dec.deserializeInteger();
    subslotID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(userID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("slotID = ");
    os.print(slotID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("subslotID = ");
    os.print(subslotID.toString());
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
