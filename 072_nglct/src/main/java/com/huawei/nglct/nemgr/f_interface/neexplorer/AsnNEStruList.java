/*
 * Ordered list of AsnNEStru records, encoded as a SEQUENCE OF in which each element handles its
 * own encoding, decoding and printing. The Vector is untyped and every pass casts its elements to
 * AsnNEStru, so any other element type fails with a ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.neexplorer;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNEStruList extends Vector implements FStruct
{
  
    public AsnNEStruList ()
    {
    }

    /**
     * Copies element references only, so this list and arg share the same AsnNEStru objects.
     */
    public AsnNEStruList (AsnNEStruList arg)
    {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    addElement ((AsnNEStru)e.nextElement());
}

    public void serialize (Encoder enc)
         throws FStruException
    {
    int seq_of_nr;

      seq_of_nr = enc.serializeSequenceOf ();
      for (Enumeration e = elements (); e.hasMoreElements ();)
        ((AsnNEStru) e.nextElement ()).serialize (enc);
      enc.finishedBy (seq_of_nr);
    }

    public void deserialize (Decoder dec)
         throws FStruException
    {
    int seq_of_nr;
    AsnNEStru tmp;


      // Reads elements until the decoder reports the end of the sequence and appends them after
      // any already held; an empty sequence adds none.
      seq_of_nr = dec.deserializeSequenceOf ();
      while (!dec.finishedBy (seq_of_nr))
      { tmp = new AsnNEStru ();
      tmp.deserialize (dec);
      addElement (tmp);
      }
    }

    public void print (PrintStream os, int indent)
    {
    boolean nonePrinted = true;

       os.println ("-- asn file name: AsnNEStruList --");
       os.println ('{'+" -- SEQUENCE OF --");
       // A comma closes every element but the last, which gets a newline instead; an empty list
       // prints the two header lines followed directly by the closing brace.
       for (Enumeration e = elements (); e.hasMoreElements ();)
       {
         if (!nonePrinted) os.println (',');
         nonePrinted = false;
         for (int ii = 0; ii < indent+2; ii++) os.print (' ');
         ((AsnNEStru) e.nextElement ()).print (os, indent+2);
         if (!e.hasMoreElements ()) os.println ();
       }
       for (int ii = 0; ii < indent; ii++) os.print (' ');
       os.print ('}');
    }

    public void print (PrintStream os)
    {
      print(os, 0);
    }

}
