/*
 * Holds four integers as one ASN.1-style SEQUENCE and moves them through the FStruct encoder and
 * decoder. serialize opens a sequence, writes unitType, swState, protectedUnit and indication in
 * that fixed order, and closes it with the number the open call returned. deserialize reads them
 * back in the same order, so the two methods must change together. print renders the same fields
 * as an indented text block.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnIFSWState
      implements FStruct
{
  public int unitType;
  public int swState;
  public int protectedUnit;
  public int indication;

  public AsnIFSWState()
  {
  }

  /**
   * Copies all four fields; a null arg throws NullPointerException on the first field read.
   */
  public AsnIFSWState(AsnIFSWState arg)
  {
    this.unitType = arg.unitType;
    this.swState = arg.swState;
    this.protectedUnit = arg.protectedUnit;
    this.indication = arg.indication;
  }

  public void serialize(Encoder enc)
          throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.unitType);
    enc.serializeInteger(this.swState);
    enc.serializeInteger(this.protectedUnit);
    enc.serializeInteger(this.indication);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
          throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // The fields carry no tags and are read purely by position, matching the write order in
    // serialize.
    this.unitType = ((int)dec.deserializeIntegerAsInt());
    this.swState = ((int)dec.deserializeIntegerAsInt());
    this.protectedUnit = ((int)dec.deserializeIntegerAsInt());
    this.indication = ((int)dec.deserializeIntegerAsInt());
    dec.finishedBy(seq_nr);
  }

  /**
   * The opening line gets no leading indent because the caller has already placed the cursor.
   * Fields go at indent + 2 and the closing brace at indent, with no trailing newline, so with
   * indent 2 each field line starts after four spaces.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("unitType = ");

    os.print(this.unitType);os.println(',');
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("swState = ");

    os.print(this.swState);os.println(',');
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("protectedUnit = ");

    os.print(this.protectedUnit);os.println(',');
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("indication = ");

    os.print(this.indication);os.println();
    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
