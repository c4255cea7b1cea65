/*
 * Holds a list of AsnMEPInfo records that encodes and decodes as an ASN.1 SEQUENCE OF through the
 * fstru Encoder and Decoder, and prints it in nested brace form. serialize writes each element in
 * list order between serializeSequenceOf and finishedBy, and deserialize appends decoded records
 * until the decoder reports the sequence done.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMEPInfoList extends Vector implements FStruct
{

  public AsnMEPInfoList()
  {
  } // constructor

  public AsnMEPInfoList (AsnMEPInfoList arg)
  {
    // Shallow copy: the new list holds the same AsnMEPInfo objects as arg.
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
      this.addElement((AsnMEPInfo) e.nextElement());
    }
  } // copy constructor

  public void serialize (Encoder enc)  throws  FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      ((AsnMEPInfo) e.nextElement()).serialize( enc );
    }

    enc.finishedBy( seq_of_nr );
  }

  public void deserialize (Decoder dec)  throws  FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    // The end is checked before each decode, so an empty sequence adds nothing; decoded records
    // are appended to any existing contents.
    while (! dec.finishedBy( seq_of_nr ))
    {
      AsnMEPInfo tmp = new AsnMEPInfo();
      tmp.deserialize( dec );
      this.addElement(tmp);
    } // while

  }

  public void print (PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");

    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      // Commas go only between elements, and a newline follows the last one.
      if (!nonePrinted)
      {
        os.println(',');
      }
      nonePrinted = false;

      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      ((AsnMEPInfo) e.nextElement()).print (os, indent + 2);
      if (! e.hasMoreElements()) os.println();
    }

    for (int ii=0; ii < indent; ++ii)
      os.print(' ');
    os.print ('}');
  } // print

  public void print (PrintStream os)
  {
    print (os, 0);
  } // print
} // class AsnMEPInfoList
