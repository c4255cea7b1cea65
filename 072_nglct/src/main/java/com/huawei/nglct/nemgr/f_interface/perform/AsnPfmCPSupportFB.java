/*
 * Groups an int cpType with an AsnPfmFBTagList and encodes the pair as one sequence, integer first
 * and list second. deserialize reads them in that same order, overwriting cpType and letting
 * fbList decode itself. print shows each component on its own "name = value" line, indented two
 * spaces past the caller's level.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmCPSupportFB implements FStruct
{

  // Components.
  public int cpType;
  public AsnPfmFBTagList fbList = new AsnPfmFBTagList();

  // Constructors
  public AsnPfmCPSupportFB()
  {}

  /**
   * cpType is copied by value, and fbList becomes a new list built from arg's list; arg must not
   * be null.
   */
  public AsnPfmCPSupportFB(final AsnPfmCPSupportFB arg)
  {
    super();  // Superclass is JAVA Object.
    cpType = arg.cpType;
    fbList = new AsnPfmFBTagList( arg.fbList );
  }

  // Methods
  public void serialize(final Encoder enc) throws FStruException
  {
    int seq_nr;

    seq_nr = enc.serializeSequence();
    enc.serializeInteger(cpType);
    fbList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException
  {
    int seq_nr;

    seq_nr = dec.deserializeSequence();
    // Must stay ahead of the list decode to match the order serialize writes them.
    cpType = dec.deserializeIntegerAsInt();
    // fbList is not emptied first, so tags decoded here are added to any it already holds.
    fbList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os, final int indent)
  {
    int ii;

    os.println("-- asn file name: AsnPfmCPSupportFB --");

    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<(indent+2); ii++)
        os.print(' ');
    os.print("cpType = ");
    os.print(cpType);
    os.println(',');
    for (ii=0; ii<(indent+2); ii++)
        os.print(' ');
    os.print("fbList = ");
    fbList.print(os, indent+2);
    os.println();
    for (ii=0; ii<indent; ii++)
        os.print(' ');
    os.print('}');
  }

  public void print(final PrintStream os)
  {
    print(os, 0);
  }
}
