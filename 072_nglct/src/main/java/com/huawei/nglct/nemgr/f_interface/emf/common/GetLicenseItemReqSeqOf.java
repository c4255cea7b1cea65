/*
 * Serves as the maxItemCountList of GetLicenseItemReq: a Vector of LicenseItemInfo entries encoded
 * as a SEQUENCE OF. serialize writes each element in index order between serializeSequenceOf and
 * finishedBy. deserialize appends newly decoded LicenseItemInfo objects until finishedBy on the
 * opened number returns true. The copy constructor, serialize and print cast each element to
 * LicenseItemInfo, so only that type may be stored.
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
public class GetLicenseItemReqSeqOf extends Vector implements FStruct
{

    /**
     * 缺省构造函数
     *
     */
    public GetLicenseItemReqSeqOf()
    {
    }

    public GetLicenseItemReqSeqOf(GetLicenseItemReqSeqOf arg)
    {
        // Adds the source's element references, so both vectors share the same LicenseItemInfo
        // objects.
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((LicenseItemInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int SeqOfNr = enc.serializeSequenceOf();
        // Elements are written in index order, and deserialize rebuilds them in that order, so
        // positions survive an encode and decode round trip.
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((LicenseItemInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(SeqOfNr);
    }

    /**
     * 解码
     *
     * @param dec dec
     * @exception FStruException FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int SeqOfNr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so zero elements is a valid sequence-of.
        // Decoded entries go after any the vector already holds.
        while (!dec.finishedBy(SeqOfNr))
        {
            LicenseItemInfo tmp = new LicenseItemInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        boolean nonePrinted;

        os.println("-- asn file name: GetLicenseItemReqSeqOf --");

        nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // Commas separate the entries, and only the last one is followed by a newline. With no
        // entries, the header line is followed straight by the closing brace at indent spaces.
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((LicenseItemInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
