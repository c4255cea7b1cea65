/*
 * Keeps a list of MapIfDevInfo records in a Vector and encodes, decodes and prints it as a
 * sequence-of. Each step is handed to the element's own serialize, deserialize or print. Elements
 * are stored untyped, so anything of another type put in the list fails with ClassCastException
 * when serialized or printed.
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
public class MapIfSyncDevReq
    extends        Vector
    implements FStruct
{
    /**
     * This default constructor creates an empty vector.
     */
    public MapIfSyncDevReq()
    {
    }

    /**
     * This is a 'copy' constructor building this vector as a copy
     * by adding its elements from the specified 'arg' vector.
     * @param arg vector of values to add as this vectors elements
     */
    public MapIfSyncDevReq(MapIfSyncDevReq arg)
    {
        // Adds arg's element references as they are, so both lists share the same record objects.
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            this.addElement((MapIfDevInfo)e.nextElement());
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();)
        {
            MapIfDevInfo tmp = (MapIfDevInfo)e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element and ends the loop once the sequence-of is used
        // up. An encoded empty list therefore adds nothing, and decoded elements are appended
        // after any already held.
        while (!dec.finishedBy(seq_of_nr))
        {
            MapIfDevInfo tmp = new MapIfDevInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // An empty list prints only the header and the closing brace. Otherwise each element
        // starts on a padded line, elements are separated by a comma and newline, and a newline
        // follows the last one.
        os.println("{ -- SEQUENCE OF --");
        boolean nonePrinted = true;
        for (Enumeration e = this.elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((MapIfDevInfo)e.nextElement()).print(os, indent + 2);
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
