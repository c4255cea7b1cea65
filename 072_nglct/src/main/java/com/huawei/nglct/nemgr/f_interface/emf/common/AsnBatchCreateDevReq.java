/*
 * A batch of device-creation requests, held as a list and encoded as one sequence-of with one
 * request per element in list order. deserialize decodes requests until the decoder reports the
 * sequence finished, so the element count comes from the encoded data. serialize, print and the
 * copy constructor cast each element to AsnEmsIfCreateDevReq.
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
public class AsnBatchCreateDevReq extends Vector
    implements FStruct
{

    public AsnBatchCreateDevReq()
    {
    }

    public AsnBatchCreateDevReq (AsnBatchCreateDevReq arg)
    {

             Enumeration e = arg.elements();
             while (e.hasMoreElements()) {
                 // Copies references, not requests: changing a request object shows in both lists,
                 // while adding or removing elements affects only one.
                 addElement((AsnEmsIfCreateDevReq)((AsnEmsIfCreateDevReq)e.nextElement()));
             }


    }

    public void serialize(Encoder enc)
        throws FStruException
    {
            int seq_of_nr = enc.serializeSequenceOf();
            Enumeration e = elements();
            // Any element that is not an AsnEmsIfCreateDevReq makes the cast throw
            // ClassCastException, and the exception leaves the sequence without its finishedBy
            // call.
            while (e.hasMoreElements()) {
                ((AsnEmsIfCreateDevReq)e.nextElement()).serialize(enc);
            }
            enc.finishedBy(seq_of_nr);
    }

    
    public void deserialize(Decoder dec)
        throws FStruException
    {
            int seq_of_nr = dec.deserializeSequenceOf();
            // An encoded sequence with no elements ends the loop at once; decoded requests are
            // appended to whatever the list already holds.
            while (!dec.finishedBy(seq_of_nr)) {
                AsnEmsIfCreateDevReq tmp = new AsnEmsIfCreateDevReq();
                tmp.deserialize(dec);
                addElement(tmp);
            }
    }
    
    //
    // Print the content of this instance.
    //
    public void  print (PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnBatchCreateDevReq --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            // Each element is indented two columns deeper than the closing brace: at indent 4 an
            // element gets 6 spaces and the brace 4.
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnEmsIfCreateDevReq)e.nextElement()).print (os, indent + 2);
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
