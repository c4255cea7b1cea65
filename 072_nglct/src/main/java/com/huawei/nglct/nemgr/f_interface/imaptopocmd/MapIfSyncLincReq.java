/*
 * Keeps a list of MapIfLinkInfo records in a Vector and treats it as a sequence-of for the FStruct
 * encoder and decoder. Encoding, decoding and printing are delegated to each MapIfLinkInfo element
 * in list order. The list itself is untyped, so an element of any other type throws
 * ClassCastException in the copy constructor, serialize or print.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class MapIfSyncLincReq
    extends        Vector
    implements FStruct
{
    /**
     * This default constructor creates an empty vector.
     */
    public MapIfSyncLincReq()
    {
    }

    /**
     * This is a 'copy' constructor building this vector as a copy
     * by adding its elements from the specified 'arg' vector.
     * @param arg vector of values to add as this vectors elements
     */
    public MapIfSyncLincReq(MapIfSyncLincReq arg)
    {
        // The new list holds the very same MapIfLinkInfo objects as arg, not copies of them.
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            this.addElement((MapIfLinkInfo)e.nextElement());
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();)
        {
            MapIfLinkInfo tmp = (MapIfLinkInfo)e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop runs until finishedBy reports the sequence-of closed, creating one
        // MapIfLinkInfo per encoded entry. An empty encoded list leaves the vector unchanged, and
        // entries are added after any existing ones.
        while (!dec.finishedBy(seq_of_nr))
        {
            MapIfLinkInfo tmp = new MapIfLinkInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // Each element is printed at indent plus two, after that many spaces, so its own fields
        // end up at indent plus four. A comma and newline go between elements, and a newline
        // follows only the last, before the closing brace.
        os.println("{ -- SEQUENCE OF --");
        boolean nonePrinted = true;
        for (Enumeration e = this.elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((MapIfLinkInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
