/*
 * An ordered list of license entries that encodes as a sequence-of. serialize writes each element
 * in list order between the opening marker and finishedBy, and deserialize keeps decoding elements
 * until the decoder reports the sequence closed. The raw Vector accepts any object, but serialize,
 * print and the copy constructor cast every element to LicenseApplyInfo and throw
 * ClassCastException on any other type.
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
public class AsnApplyLicenseRspSeqOf extends Vector
    implements FStruct
{

    public AsnApplyLicenseRspSeqOf()
    {
    }

    public AsnApplyLicenseRspSeqOf (AsnApplyLicenseRspSeqOf arg)
    {

             Enumeration e = arg.elements();
             while (e.hasMoreElements()) {
                 // Adds the same references, so the copy and the source share their entries; only
                 // the lists themselves are separate.
                 addElement((LicenseApplyInfo)((LicenseApplyInfo)e.nextElement()));
             }


    }

    public void serialize(Encoder enc)
        throws FStruException
    {
            int seq_of_nr = enc.serializeSequenceOf();
            Enumeration e = elements();
            while (e.hasMoreElements()) {
                ((LicenseApplyInfo)e.nextElement()).serialize(enc);
            }
            enc.finishedBy(seq_of_nr);
    }

    
    public void deserialize(Decoder dec)
        throws FStruException
    {
            int seq_of_nr = dec.deserializeSequenceOf();
            // finishedBy is checked before each element, so an empty encoded sequence adds
            // nothing, and decoded entries are appended after any already held.
            while (!dec.finishedBy(seq_of_nr)) {
                LicenseApplyInfo tmp = new LicenseApplyInfo();
                tmp.deserialize(dec);
                addElement(tmp);
            }
    }
    
    //
    // Print the content of this instance.
    //
    public void  print (PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnApplyLicenseRspSeqOf --");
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
            ((LicenseApplyInfo)e.nextElement()).print (os, indent + 2);
            // Only the last element ends with a newline; earlier ones are ended by the comma
            // printed at the start of the next pass, so no comma trails the last entry. With no
            // elements the loop is skipped and the closing brace comes straight after the header
            // line.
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
