/*
 * Stores AsnPTNCommonPortErr elements in a Vector and encodes them as a SEQUENCE OF, writing each
 * element in list order. On input, the elements are rebuilt one at a time and appended. print
 * lists them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.infconfig;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNCommonPortErrList extends Vector implements FStruct
{
    public AsnPTNCommonPortErrList() {}

    /**
     * Adds the same element objects that arg holds, so both lists share them. An element that is
     * not an AsnPTNCommonPortErr throws ClassCastException.
     */
    public AsnPTNCommonPortErrList(AsnPTNCommonPortErrList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            this.addElement((AsnPTNCommonPortErr)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // An empty list still calls both serializeSequenceOf and finishedBy, so it yields an empty
        // SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((AsnPTNCommonPortErr)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy returns true once the SEQUENCE OF is used up. New elements are appended after
        // any already in this list, so decode into an empty list to get only the input.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnPTNCommonPortErr tmp = new AsnPTNCommonPortErr();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and a newline, and the last one is followed by a newline.
     * An empty list prints only the header line and then '}'.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = this.elements(); e.hasMoreElements();)
        {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0;ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((AsnPTNCommonPortErr)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for(int ii = 0;ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
