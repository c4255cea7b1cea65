/*
 * A growable list of AsnPara elements that encodes itself as an ASN.1-style SEQUENCE OF. It is
 * used as the [1] list of the check-user response. Elements are written in list order and read
 * back by appending until the decoder reports the end, and print lists them comma-separated.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.huawei.network.intf.plat.AsnPara;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
*   SEQUENCE OF AsnPara.   
* 
 */
@Deprecated
public class AsnCheckUserRspSeqOf1 extends Vector implements FStruct
{

    public AsnCheckUserRspSeqOf1()
    {
    }

    /**
     * Only the list is new. The AsnPara objects are shared with arg.
     */
    public AsnCheckUserRspSeqOf1(AsnCheckUserRspSeqOf1 arg)
    {

        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((AsnPara) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((AsnPara) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Each decoded AsnPara is a new instance appended after any existing elements. Calling this on
     * a non-empty list therefore grows it rather than replacing its contents.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnPara tmp = new AsnPara();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With one element the output is the header lines, the indented element and a newline, then
     * the closing brace. A comma line only ever appears between elements.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnCheckUserRspSeqOf1 --");
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnPara) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }


}
