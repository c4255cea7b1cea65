/*
 * Models a record of seven integers: a network element ID and three slot and port pairs, encoded
 * as a sequence of seven integers in declaration order. All fields start null and are set by
 * deserialize or by the caller. print lists each one as name = value, and toString returns that
 * text.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineLineStr implements FStruct {
  public BigInteger neID;
  public BigInteger lmuSlotID;
  public BigInteger lmuPortID;
  public BigInteger lasSlotID;
  public BigInteger lasPortID;
  public BigInteger lmiSlotID;
  public BigInteger lmiPortID;

  /**
   * Copies the seven references; BigInteger is immutable, so sharing them with arg still gives an
   * independent copy.
   */
  public AsnMarineLineStr(AsnMarineLineStr arg) {
    neID = (arg.neID);
    lmuSlotID = (arg.lmuSlotID);
    lmuPortID = (arg.lmuPortID);
    lasSlotID = (arg.lasSlotID);
    lasPortID = (arg.lasPortID);
    lmiSlotID = (arg.lmiSlotID);
    lmiPortID = (arg.lmiPortID);
  }

  public AsnMarineLineStr() {}

  @Override
  public void serialize(Encoder enc) throws FStruException {
    // This field order is the order on the wire and must stay identical to deserialize, which
    // reads the seven integers back only by position.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(neID);
    enc.serializeInteger(lmuSlotID);
    enc.serializeInteger(lmuPortID);
    enc.serializeInteger(lasSlotID);
    enc.serializeInteger(lasPortID);
    enc.serializeInteger(lmiSlotID);
    enc.serializeInteger(lmiPortID);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    neID = dec.deserializeInteger();
    lmuSlotID = dec.deserializeInteger();
    lmuPortID = dec.deserializeInteger();
    lasSlotID = dec.deserializeInteger();
    lasPortID = dec.deserializeInteger();
    lmiSlotID = dec.deserializeInteger();
    lmiPortID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * Each field line starts at indent plus two and ends with a comma, except the last. With indent
   * 0 the output is the header, seven lines such as "  neID = 5,", and a closing brace with no
   * trailing newline.
   */
  @Override
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("neID = ");
    os.print(neID.toString());
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("lmuSlotID = ");
    os.print(lmuSlotID.toString());
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("lmuPortID = ");
    os.print(lmuPortID.toString());
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("lasSlotID = ");
    os.print(lasSlotID.toString());
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("lasPortID = ");
    os.print(lasPortID.toString());
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("lmiSlotID = ");
    os.print(lmiSlotID.toString());
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("lmiPortID = ");
    os.print(lmiPortID.toString());
    os.println();

    for (ii = 0; ii < indent; ii++)
      os.print(' ');

    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Captures print at indent zero in a byte buffer and decodes it with the platform default
   * charset.
   */
  public String toString() {
    ByteArrayOutputStream bao = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bao);
    print(ps);
    return bao.toString();
  }
}
