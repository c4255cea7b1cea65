/*
 * Represents a SEQUENCE OF AsnUsedLicenseDetailInfo entries as a Vector whose elements are
 * encoded, decoded and printed in index order. serialize opens a sequence-of, writes each element,
 * then closes it with finishedBy. deserialize keeps decoding and appending new elements until
 * finishedBy on the opened number returns true. Elements are cast to AsnUsedLicenseDetailInfo when
 * copied, encoded or printed, so the vector must hold only that type.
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
public class GetLicenseDetailInfoRspSeqOf extends Vector implements
        FStruct
{

    /**
     * 缺省构造函数
     *
     */
    public GetLicenseDetailInfoRspSeqOf()
    {
    }

    public GetLicenseDetailInfoRspSeqOf(GetLicenseDetailInfoRspSeqOf arg)
    {
        // Copies the element references, not the elements. The new vector and the source share
        // each AsnUsedLicenseDetailInfo object, so a change to an entry made through one is seen
        // through the other.
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((AsnUsedLicenseDetailInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seqOfNr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((AsnUsedLicenseDetailInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seqOfNr = dec.deserializeSequenceOf();
        // New elements are appended after whatever the vector already holds, so decoding into a
        // non-empty instance keeps the old entries in front. An empty sequence-of adds nothing.
        while (!dec.finishedBy(seqOfNr))
        {
            AsnUsedLicenseDetailInfo tmp = new AsnUsedLicenseDetailInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("-- asn file name: GetLicenseDetailInfoRspSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // A comma ends every element but the last, and a newline follows the last. For two entries
        // at indent 0, this gives two lines that each start with two spaces, the first ending in
        // ',', then '}'. With no entries, the header is followed directly by '}'.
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
            ((AsnUsedLicenseDetailInfo) e.nextElement())
                    .print(os, indent + 2);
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
