/*
 * Holds an ordered list of reload results and encodes it as a sequence-of, with each element
 * encoding and decoding itself in turn. The list is a raw Vector whose elements are expected to be
 * ReloadLicenseResult; any other element type makes serialize, print or the copy constructor throw
 * a ClassCastException.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class LicenseReloadRsqSeqOf extends Vector
                                   implements FStruct 
{
    public LicenseReloadRsqSeqOf()
    {

    }

    public LicenseReloadRsqSeqOf(LicenseReloadRsqSeqOf arg)
    {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
        {
            // Copies element references, not the elements themselves, so the new list and arg
            // share the same ReloadLicenseResult objects.
            addElement((ReloadLicenseResult)e.nextElement());
        }
    }

    /** 
     * {@inheritDoc}
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            ((ReloadLicenseResult)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /** 
     * {@inheritDoc}
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy serves as the loop test here: elements are decoded until the decoder reports
        // the sequence-of is exhausted, so an empty list adds nothing. New elements are appended
        // after any already present.
        while (!(dec.finishedBy(seq_of_nr)))
        {
            ReloadLicenseResult tmp = new ReloadLicenseResult();

            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /** 
     * {@inheritDoc}
     */
    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            // A comma and newline go between elements, and the last one gets a newline only. An
            // empty list prints just the header and the closing brace.
            if (!nonePrinted)
            {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            ((ReloadLicenseResult)e.nextElement()).print(os, indent + 2);

            if (!(e.hasMoreElements()))
            {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    /** 
     * {@inheritDoc}
     */
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    /** 
     * {@inheritDoc}
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }
}
