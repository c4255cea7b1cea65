/*
 * Holds a list of integer IDs as primitive ints in a Trove TIntArrayList and carries it through
 * the fstru encoder and decoder as a sequence-of integers. Encoding walks the values by index
 * between the sequence-of open and close. Decoding appends one int for each integer read until the
 * decoder reports the sequence finished, and print writes the values comma-separated at the given
 * indent.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmEvtIDList extends TIntArrayList implements FStruct
{

  // Constructors
  public AsnPfmEvtIDList()
  {}

  public AsnPfmEvtIDList(final AsnPfmEvtIDList arg)
  {
    // A null source yields an empty list
    int j = (arg != null) ? arg.size() : 0;
    for(int i = 0; i < j; i++)
    {
      add(arg.get(i));
    }
  }

  // Methods
  public void serialize(final Encoder enc) throws FStruException
  {
    int seq_of_nr;

    seq_of_nr = enc.serializeSequenceOf();
    // Values are written by index from 0 to size minus 1, so the encoded order is the list order.
    int j = size();

    for(int i=0; i<j; i++)
    {
      enc.serializeInteger(get(i));
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException
  {
    int seq_of_nr;

    seq_of_nr = dec.deserializeSequenceOf();

    // The list is not cleared here, so decoded IDs follow any that were already present.
    while (!dec.finishedBy(seq_of_nr))
    {
      int tmp = dec.deserializeIntegerAsInt();
      add(tmp);
    }
  }

  public void print(final PrintStream os, final int indent)
  {
    int i,ii;
    boolean nonePrinted = true;
    os.println("-- asn file name: AsnPfmEvtIDList --");

    os.println("{ -- SEQUENCE OF --");
    int j = size();
    for(i = 0; i<j; i++)
    {
      if (!nonePrinted)
          os.println(',');
      nonePrinted = false;

      for (ii=0; ii<(indent+2); ii++)
          os.print(' ');

      os.print(get(i));
      // Only the last value is followed by a newline; an empty list skips the loop and prints just
      // the two header lines and the brace.
      if (i == size()-1)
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
