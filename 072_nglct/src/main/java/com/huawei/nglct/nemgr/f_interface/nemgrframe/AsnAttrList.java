/*
 * Ordered list of AsnAttrNameValue pairs encoded as a SEQUENCE OF; serialize, deserialize and
 * print each walk the elements in order and let every pair handle itself. Elements are cast to
 * AsnAttrNameValue on each pass, so only that type may be stored.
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
public class AsnAttrList extends Vector implements FStruct
{
  
    public AsnAttrList ()
    {
    }

    /**
     * The new list holds the same AsnAttrNameValue objects as arg, not copies of them.
     */
    public AsnAttrList (AsnAttrList arg)
    {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    addElement ((AsnAttrNameValue)e.nextElement());
}

    public void serialize (Encoder enc)
         throws FStruException
    {
    int seq_of_nr;

      seq_of_nr = enc.serializeSequenceOf ();
      for (Enumeration e = elements (); e.hasMoreElements ();)
        ((AsnAttrNameValue) e.nextElement ()).serialize (enc);
      enc.finishedBy (seq_of_nr);
    }

    public void deserialize (Decoder dec)
         throws FStruException
    {
    int seq_of_nr;
    AsnAttrNameValue tmp;


      // Pairs are decoded until finishedBy reports the end and are appended to the current
      // contents.
      seq_of_nr = dec.deserializeSequenceOf ();
      while (!dec.finishedBy (seq_of_nr))
      { tmp = new AsnAttrNameValue ();
      tmp.deserialize (dec);
      addElement (tmp);
      }
    }

    public void print (PrintStream os, int indent)
    {
    boolean nonePrinted = true;

       os.println ("-- asn file name: AsnAttrList --");
       os.println ('{'+" -- SEQUENCE OF --");
       // With two pairs at indent 0, each is printed after two spaces; the first is followed by a
       // comma and a line break, the second by a line break, and then the closing brace.
       for (Enumeration e = elements (); e.hasMoreElements ();)
       {
         if (!nonePrinted) os.println (',');
         nonePrinted = false;
         for (int ii = 0; ii < indent+2; ii++) os.print (' ');
         ((AsnAttrNameValue) e.nextElement ()).print (os, indent+2);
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
