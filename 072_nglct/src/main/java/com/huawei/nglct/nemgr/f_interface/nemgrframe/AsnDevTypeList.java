/*
 * Keeps device type codes as primitive ints in a TIntArrayList and encodes them as a SEQUENCE OF
 * integers, with the same layout as AsnDevIDList. deserialize appends decoded integers until the
 * decoder signals the end of the sequence.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDevTypeList extends TIntArrayList implements FStruct
{
  
    public AsnDevTypeList ()
    {
    }

    /**
     * A null arg is treated as size 0, which gives an empty list.
     */
    public AsnDevTypeList (AsnDevTypeList arg)
    {
      for (int i = 0, j = (arg != null) ? arg.size () : 0; i < j; i++)
      add (arg.get (i));
    }

    public void serialize (Encoder enc)
         throws FStruException
    {
    int seq_of_nr;

      seq_of_nr = enc.serializeSequenceOf ();
      for (int i = 0, j = this.size (); i < j; i++)
        enc.serializeInteger (get (i));
      enc.finishedBy (seq_of_nr);
    }

    public void deserialize (Decoder dec)
         throws FStruException
    {
    int seq_of_nr;
    int tmp;


      seq_of_nr = dec.deserializeSequenceOf ();
      // The loop ends as soon as finishedBy returns true, so an empty sequence adds nothing.
      while (!dec.finishedBy (seq_of_nr))
      { tmp = dec.deserializeIntegerAsInt ();
      add (tmp);
      }
    }

    public void print (PrintStream os, int indent)
    {
    boolean nonePrinted = true;

       os.println ("-- asn file name: AsnDevTypeList --");
       os.println ('{'+" -- SEQUENCE OF --");
       // For a single type 3 at indent 2, the body is four spaces, 3 and a newline, then two
       // spaces and the closing brace.
       for (int i = 0, j = this.size (); i < j; i++)
       {
         if (!nonePrinted) os.println (',');
         nonePrinted = false;
         for (int ii = 0; ii < indent+2; ii++) os.print (' ');
         os.print (get (i));
         if (i == this.size ()-1) os.println ();
       }
       for (int ii = 0; ii < indent; ii++) os.print (' ');
       os.print ('}');
    }

    public void print (PrintStream os)
    {
      print(os, 0);
    }

}
