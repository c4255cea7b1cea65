/*
 * Keeps an ordered list of AsnPfmCPSupDynFB entries and encodes it as a sequence-of, with one
 * element per item in list order. Each element serializes, deserializes and prints itself; this
 * class adds only the sequence-of framing and the separators. The handle from the opening call is
 * what closes the sequence on both the encoding and the decoding side.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmCPSupDynFBList extends Vector implements FStruct
{

  // Constructors
  public AsnPfmCPSupDynFBList()
  {}

  /**
   * Only references are copied, so changing an entry through either list is seen through the
   * other.
   */
  public AsnPfmCPSupDynFBList(final AsnPfmCPSupDynFBList arg)
  {
    Enumeration e = arg.elements();

    while(e.hasMoreElements())
    {
      addElement((AsnPfmCPSupDynFB)e.nextElement());
    }
  }

  // Methods
  public void serialize(final Encoder enc) throws FStruException
  {
    int seq_of_nr;

    // Every stored object must be an AsnPfmCPSupDynFB; any other object in this raw Vector makes
    // the cast below throw ClassCastException.
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();

    while(e.hasMoreElements())
    {
      ((AsnPfmCPSupDynFB)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException
  {
    int seq_of_nr;

    seq_of_nr = dec.deserializeSequenceOf();

    // Entries are appended, not replacing earlier contents, until the decoder reports the sequence
    // finished.
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnPfmCPSupDynFB tmp = new AsnPfmCPSupDynFB();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(final PrintStream os, final int indent)
  {
    int ii;
    boolean nonePrinted = true;
    os.println("-- asn file name: AsnPfmCPSupDynFBList --");

    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while(e.hasMoreElements())
    {
      if (!nonePrinted)
          os.println(',');
      nonePrinted = false;

      for (ii=0; ii<(indent+2); ii++)
          os.print(' ');
      ((AsnPfmCPSupDynFB)e.nextElement()).print( os, indent+2 );
      // With entries a and b at indent 0, this prints two spaces and a, then a comma and newline,
      // then two spaces and b, then a newline and the closing brace.
      if (!e.hasMoreElements())
          os.println();
    }
    for (ii=0; ii<indent; ii++)
        os.print(' ');
    os.print('}');
  }

  public void print(final PrintStream os)
  {
    print(os, 0);
  }
}
