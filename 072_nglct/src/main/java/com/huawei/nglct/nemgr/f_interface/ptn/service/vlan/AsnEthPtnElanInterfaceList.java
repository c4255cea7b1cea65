/*
 * Keeps an ordered list of AsnEthPtnElanInterface items in a raw Vector and encodes it as a
 * SEQUENCE OF, with each item written by its own serialize. Decoding reads items until the decoder
 * reports the enclosing SEQUENCE OF finished. print nests each item's dump two spaces deeper than
 * the list's own indent.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanInterfaceList
        extends Vector
        implements FStruct {
    public AsnEthPtnElanInterfaceList() {
    }

    /**
     * Shallow copy: the new list holds the same element objects, so an item edited through either
     * list changes in both. An element of any other type makes the cast throw ClassCastException.
     */
    public AsnEthPtnElanInterfaceList(final AsnEthPtnElanInterfaceList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement(((AsnEthPtnElanInterface) e.nextElement()));
    } // copy constructor

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((AsnEthPtnElanInterface) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test, so an empty SEQUENCE OF adds nothing. Decoded items are
        // appended after any elements the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEthPtnElanInterface tmp = new AsnEthPtnElanInterface();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma line follows every item but the last, and only the last item gets a plain
            // newline. An empty list prints the header line and then the closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnEthPtnElanInterface) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
