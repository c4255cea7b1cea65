/*
 * Pairs an AsnPfmMonObjID with an AsnPfmFBTagList and encodes both as one sequence. serialize and
 * deserialize visit moID first and then fbList, so both sides must keep that order. print puts
 * each component on its own line, two spaces past the caller's indent, and lets each nested value
 * print itself.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmCPSupDynFB implements FStruct
{

  // Components.
  public AsnPfmMonObjID moID = new AsnPfmMonObjID();
  public AsnPfmFBTagList fbList = new AsnPfmFBTagList();

  // Constructors
  public AsnPfmCPSupDynFB()
  {}

  /**
   * Each component is rebuilt through its own copy constructor instead of sharing arg's objects;
   * arg must not be null.
   */
  public AsnPfmCPSupDynFB(final AsnPfmCPSupDynFB arg)
  {
    super();  // Superclass is JAVA Object.
    moID = new AsnPfmMonObjID( arg.moID );
    fbList = new AsnPfmFBTagList( arg.fbList );
  }

  // Methods
  public void serialize(final Encoder enc) throws FStruException
  {
    int seq_nr;

    seq_nr = enc.serializeSequence();
    moID.serialize(enc);
    fbList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException
  {
    int seq_nr;

    seq_nr = dec.deserializeSequence();
    moID.deserialize(dec);
    fbList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os, final int indent)
  {
    int ii;

    os.println("-- asn file name: AsnPfmCPSupDynFB --");

    // The header ignores indent, so when this is nested it continues the caller's line after its
    // "name = " text; only the closing brace uses indent.
    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<(indent+2); ii++)
        os.print(' ');
    os.print("moID = ");
    moID.print(os, indent+2);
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
