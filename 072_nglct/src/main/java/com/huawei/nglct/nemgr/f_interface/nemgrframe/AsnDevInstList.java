/*
 * Ordered list of AsnDevInst entries encoded as a SEQUENCE OF; each pass over the untyped Vector
 * casts elements to AsnDevInst and lets them encode, decode or print themselves. An empty list
 * encodes as an empty sequence and prints just the header lines and the closing brace.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDevInstList extends Vector implements FStruct
{
  
    public AsnDevInstList ()
    {
    }

    /**
     * Copies references, not AsnDevInst objects, so a change to an element shows in both lists.
     */
    public AsnDevInstList (AsnDevInstList arg)
    {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    addElement ((AsnDevInst)e.nextElement());
}

    public void serialize (Encoder enc)
         throws FStruException
    {
    int seq_of_nr;

      seq_of_nr = enc.serializeSequenceOf ();
      for (Enumeration e = elements (); e.hasMoreElements ();)
        ((AsnDevInst) e.nextElement ()).serialize (enc);
      enc.finishedBy (seq_of_nr);
    }

    public void deserialize (Decoder dec)
         throws FStruException
    {
    int seq_of_nr;
    AsnDevInst tmp;


      seq_of_nr = dec.deserializeSequenceOf ();
      // Elements are appended after any existing contents until the decoder reports the end of the
      // sequence.
      while (!dec.finishedBy (seq_of_nr))
      { tmp = new AsnDevInst ();
      tmp.deserialize (dec);
      addElement (tmp);
      }
    }

    public void print (PrintStream os, int indent)
    {
    boolean nonePrinted = true;

       os.println ("-- asn file name: AsnDevInstList --");
       os.println ('{'+" -- SEQUENCE OF --");
       for (Enumeration e = elements (); e.hasMoreElements ();)
       {
         if (!nonePrinted) os.println (',');
         nonePrinted = false;
         for (int ii = 0; ii < indent+2; ii++) os.print (' ');
         ((AsnDevInst) e.nextElement ()).print (os, indent+2);
         // The final entry gets a line break instead of a comma before the closing brace.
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
