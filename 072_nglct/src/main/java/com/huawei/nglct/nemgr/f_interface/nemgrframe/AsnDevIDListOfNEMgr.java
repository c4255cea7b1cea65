/*
 * Groups a process ID, a list of device IDs, an integer process state and a server byte string
 * into one SEQUENCE. serialize and deserialize visit the four fields in the same fixed order and
 * nest the encodings of AsnProcID and AsnDevIDList inside this sequence, so a change to one order
 * must be mirrored in the other. print lists the same fields, using indent+2 for the nested
 * structures.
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
public class AsnDevIDListOfNEMgr implements FStruct
{
  
    /**
     * Both nested fields start non-null, so deserialize can fill them in place without allocating.
     */
    public AsnProcID procID = new AsnProcID ();
    public AsnDevIDList devIDList = new AsnDevIDList ();
    public int procState;
    public byte[] server;

    public AsnDevIDListOfNEMgr ()
    {
    }

    /**
     * procID and devIDList are rebuilt through their copy constructors, and server is copied into
     * a new array, so arg.server must be non-null.
     */
    public AsnDevIDListOfNEMgr (AsnDevIDListOfNEMgr arg)
    {
      procID = new AsnProcID (arg.procID);
      devIDList = new AsnDevIDList (arg.devIDList);
      procState = arg.procState;
      server = new byte[arg.server.length];
      System.arraycopy (arg.server, 0, server, 0, arg.server.length);
  }

    public void serialize (Encoder enc)
         throws FStruException
    {
    int seq_nr;

      seq_nr = enc.serializeSequence ();
      procID.serialize (enc);
      devIDList.serialize (enc);
      enc.serializeInteger (procState);
      enc.serializeOctetString (server);
      enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec)
         throws FStruException
    {
    int seq_nr;


      seq_nr = dec.deserializeSequence ();
      procID.deserialize (dec);
      // The device list is read by the list's own deserialize, which appends to whatever it
      // already holds.
      devIDList.deserialize (dec);
      procState = (int) dec.deserializeIntegerAsInt ();
      server = dec.deserializeOctetString ();
      dec.finishedBy (seq_nr);
    }

    public void print (PrintStream os, int indent)
    {
       os.println ("-- asn file name: AsnDevIDListOfNEMgr --");
       os.println ('{'+" -- SEQUENCE --");
       for (int ii = 0; ii < indent+2; ii++) os.print (' ');
       os.print ("procID = ");
       procID.print (os, indent+2);
       os.println (',');
       for (int ii = 0; ii < indent+2; ii++) os.print (' ');
       os.print ("devIDList = ");
       devIDList.print (os, indent+2);
       os.println (',');
       for (int ii = 0; ii < indent+2; ii++) os.print (' ');
       os.print ("procState = ");
       os.print (procState);
       os.println (',');
       for (int ii = 0; ii < indent+2; ii++) os.print (' ');
       os.print ("server = ");
       try { new FormatedOutputStream (os).write (server); }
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
