/*
 * Groups an int cpType with an AsnPfmEventIDList and encodes them as one sequence, writing the
 * integer first and then the list. deserialize reads them back in the same order, replacing cpType
 * and asking evtList to decode into itself. print writes both as "name = value" lines, two spaces
 * deeper than the caller's indent.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmCPSupportEvt implements FStruct
{

  // Components.
  public int cpType;
  public AsnPfmEventIDList evtList = new AsnPfmEventIDList();

  // Constructors
  public AsnPfmCPSupportEvt()
  {}

  /**
   * cpType is copied by value and evtList is rebuilt as a new list from arg's entries, so the
   * copies are separate objects.
   */
  public AsnPfmCPSupportEvt(final AsnPfmCPSupportEvt arg)
  {
    super();  // Superclass is JAVA Object.
    cpType = arg.cpType;
    evtList = new AsnPfmEventIDList( arg.evtList );
  }

  // Methods
  public void serialize(final Encoder enc) throws FStruException
  {
    int seq_nr;

    seq_nr = enc.serializeSequence();
    enc.serializeInteger(cpType);
    evtList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException
  {
    int seq_nr;

    seq_nr = dec.deserializeSequence();
    // Reads the integer straight into an int, so cpType must be decoded before evtList to match
    // the order serialize uses.
    cpType = dec.deserializeIntegerAsInt();
    // evtList is not cleared first, so decoding into an object that already holds events adds to
    // them.
    evtList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os, final int indent)
  {
    int ii;

    os.println("-- asn file name: AsnPfmCPSupportEvt --");

    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<(indent+2); ii++)
        os.print(' ');
    os.print("cpType = ");
    os.print(cpType);
    os.println(',');
    for (ii=0; ii<(indent+2); ii++)
        os.print(' ');
    os.print("evtList = ");
    evtList.print(os, indent+2);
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
