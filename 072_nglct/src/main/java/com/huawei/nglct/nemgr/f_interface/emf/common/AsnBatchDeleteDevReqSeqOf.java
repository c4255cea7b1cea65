/*
 * An ordered list of delete-by-topology device requests that encodes as a sequence-of, one request
 * per element in list order. deserialize decodes requests until the decoder reports the sequence
 * finished, and print writes them comma-separated at two extra columns of indent. Every path that
 * reads elements casts them to AsnResIfDelDevByTopoReq, so the Vector must only hold that type.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchDeleteDevReqSeqOf extends Vector
        implements FStruct
{

    public AsnBatchDeleteDevReqSeqOf()
    {
    }

    public AsnBatchDeleteDevReqSeqOf (AsnBatchDeleteDevReqSeqOf arg)
    {

             Enumeration e = arg.elements();
             while (e.hasMoreElements()) {
                 // Adds the same references, so the copy shares its request objects with the
                 // source.
                 addElement((AsnResIfDelDevByTopoReq)e.nextElement());
             }


    }

    public void serialize(Encoder enc)
        throws FStruException
    {
            int seq_of_nr = enc.serializeSequenceOf();
            Enumeration e = elements();
            // A stored object of any other type makes the cast throw ClassCastException partway
            // through the sequence.
            while (e.hasMoreElements()) {
                ((AsnResIfDelDevByTopoReq)e.nextElement()).serialize(enc);
            }
            enc.finishedBy(seq_of_nr);
    }

    
    public void deserialize(Decoder dec)
        throws FStruException
    {
            int seq_of_nr = dec.deserializeSequenceOf();
            // An empty encoded sequence adds nothing; decoded requests are appended after any the
            // list already holds.
            while (!dec.finishedBy(seq_of_nr)) {
                AsnResIfDelDevByTopoReq tmp = new AsnResIfDelDevByTopoReq();
                tmp.deserialize(dec);
                addElement(tmp);
            }
    }
    
    //
    // Print the content of this instance.
    //
    public void  print (PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnBatchDeleteDevReqSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnResIfDelDevByTopoReq)e.nextElement()).print (os, indent + 2);
            // Only the last request ends with a newline; the others get the comma printed on the
            // next pass, so no comma follows the last entry.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print (' ');
        }
        os.print ('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
