/*
 * Holds one attribute as a pair of raw byte strings, a name and a value, and encodes both as octet
 * strings inside a SEQUENCE. deserialize replaces both arrays with what the decoder returns, in
 * the same order that serialize writes them. print shows each array through FormatedOutputStream
 * and falls back to fixed placeholder text if that write throws an IOException.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnAttrNameValue implements FStruct
{
  
    public byte[] name;
    public byte[] value;

    public AsnAttrNameValue ()
    {
    }

    /**
     * Allocates and fills new arrays, so the copy does not share byte storage with arg; both of
     * arg's arrays must be non-null.
     */
    public AsnAttrNameValue (AsnAttrNameValue arg)
    {
      name = new byte[arg.name.length];
      System.arraycopy (arg.name, 0, name, 0, arg.name.length);
        value = new byte[arg.value.length];
        System.arraycopy (arg.value, 0, value, 0, arg.value.length);
  }

    public void serialize (Encoder enc)
         throws FStruException
    {
    int seq_nr;

      seq_nr = enc.serializeSequence ();
      enc.serializeOctetString (name);
      enc.serializeOctetString (value);
      enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec)
         throws FStruException
    {
    int seq_nr;


      seq_nr = dec.deserializeSequence ();
      name = dec.deserializeOctetString ();
      value = dec.deserializeOctetString ();
      dec.finishedBy (seq_nr);
    }

    public void print (PrintStream os, int indent)
    {
       os.println ("-- asn file name: AsnAttrNameValue --");
       os.println ('{'+" -- SEQUENCE --");
       for (int ii = 0; ii < indent+2; ii++) os.print (' ');
       os.print ("name = ");
       // On failure only the name is replaced by the placeholder, and printing carries on with the
       // value field.
       try { new FormatedOutputStream (os).write (name); }
       catch (IOException ex) { os.print ("( unprintable OCTET STRING value )"); }
       os.println (',');
       for (int ii = 0; ii < indent+2; ii++) os.print (' ');
       os.print ("value = ");
       try { new FormatedOutputStream (os).write (value); }
       catch (IOException ex) { os.print ("( unprintable OCTET STRING value )"); }
       os.println ();
       for (int ii = 0; ii < indent; ii++) os.print (' ');
       os.print ('}');
    }

    public void print (PrintStream os)
    {
      print(os, 0);
    }

}
