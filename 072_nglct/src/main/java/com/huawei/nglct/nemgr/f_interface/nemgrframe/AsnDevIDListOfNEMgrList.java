/*
 * Ordered list of AsnDevIDListOfNEMgr entries encoded as a SEQUENCE OF, where each entry writes,
 * reads and prints its own nested sequence. Elements are stored in an untyped Vector and cast on
 * every pass, so only AsnDevIDListOfNEMgr instances may be added.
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
public class AsnDevIDListOfNEMgrList extends Vector implements FStruct
{
  
    public AsnDevIDListOfNEMgrList ()
    {
    }

    /**
     * Shallow copy: element references are added as they are, so both lists point to the same
     * entries.
     */
    public AsnDevIDListOfNEMgrList (AsnDevIDListOfNEMgrList arg)
    {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    addElement ((AsnDevIDListOfNEMgr)e.nextElement());
}

    public void serialize (Encoder enc)
         throws FStruException
    {
    int seq_of_nr;

      seq_of_nr = enc.serializeSequenceOf ();
      for (Enumeration e = elements (); e.hasMoreElements ();)
        ((AsnDevIDListOfNEMgr) e.nextElement ()).serialize (enc);
      enc.finishedBy (seq_of_nr);
    }

    public void deserialize (Decoder dec)
         throws FStruException
    {
    int seq_of_nr;
    AsnDevIDListOfNEMgr tmp;


      // Creating a new entry on each iteration keeps every appended element a distinct object;
      // decoding stops when finishedBy reports the end.
      seq_of_nr = dec.deserializeSequenceOf ();
      while (!dec.finishedBy (seq_of_nr))
      { tmp = new AsnDevIDListOfNEMgr ();
      tmp.deserialize (dec);
      addElement (tmp);
      }
    }

    public void print (PrintStream os, int indent)
    {
    boolean nonePrinted = true;

       os.println ("-- asn file name: AsnDevIDListOfNEMgrList --");
       os.println ('{'+" -- SEQUENCE OF --");
       for (Enumeration e = elements (); e.hasMoreElements ();)
       {
         // nonePrinted makes commas appear only between entries, never before the first.
         if (!nonePrinted) os.println (',');
         nonePrinted = false;
         for (int ii = 0; ii < indent+2; ii++) os.print (' ');
         ((AsnDevIDListOfNEMgr) e.nextElement ()).print (os, indent+2);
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
