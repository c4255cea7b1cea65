/*
 * Holds an ordered list of LicenseApplyInfo entries in an inherited Vector and converts them as a
 * sequence-of. serialize writes each entry in list order. deserialize keeps decoding entries until
 * the decoder reports the end. print gives each entry its own print at a deeper indent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ＬＩＣＥＮＳＥ申请一览
 */
@Deprecated
public class AsnApplyLicenseReqSeqOf extends Vector implements FStruct
{
    // Constructors
    public AsnApplyLicenseReqSeqOf() {}
    /**
     * Adds arg's element objects themselves, so both lists share entries. A non-LicenseApplyInfo
     * element raises ClassCastException.
     */
    public AsnApplyLicenseReqSeqOf(AsnApplyLicenseReqSeqOf arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((LicenseApplyInfo) e.nextElement());
    }

    // Methods
    @Override
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((LicenseApplyInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each decode, so an empty sequence adds no element. New
        // entries are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            LicenseApplyInfo tmp = new LicenseApplyInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnApplyLicenseReqSeqOf --");

        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            ((LicenseApplyInfo) e.nextElement()).print(os, indent + 2);
            // A newline follows only the last element, and earlier ones get a comma line on the
            // next pass. With indent 0, each entry is preceded by two spaces and printed at indent
            // 2.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }

}
