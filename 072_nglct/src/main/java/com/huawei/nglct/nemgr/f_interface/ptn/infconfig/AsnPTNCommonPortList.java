/*
 * Stores AsnPTNCommonPort elements in a Vector and encodes them as a SEQUENCE OF in list order.
 * deserialize decodes elements one at a time and appends each one, and print writes them as
 * indented text.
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
public class AsnPTNCommonPortList extends Vector implements FStruct
{
    public AsnPTNCommonPortList() {}

    /**
     * The new list holds the same element objects as arg rather than copies. An element of another
     * type makes the cast throw ClassCastException.
     */
    public AsnPTNCommonPortList(AsnPTNCommonPortList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            this.addElement((AsnPTNCommonPort)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // Each element writes its own SEQUENCE in Vector order. With no elements, only the open
        // and close calls are made.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((AsnPTNCommonPort)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop runs until finishedBy reports that the SEQUENCE OF is exhausted, adding each
        // decoded element after any existing ones.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnPTNCommonPort tmp = new AsnPTNCommonPort();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Each element is indented by indent + 2 and separated by a comma and newline. For an empty
     * list the output is the header line followed directly by '}'.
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
            ((AsnPTNCommonPort)e.nextElement()).print(os, indent + 2);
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
