/*
 * Holds an ordered list of AsnNetPortIndex elements and turns it into, or back from, one SEQUENCE
 * OF through the fstru Encoder and Decoder. Both directions put the elements between a start call,
 * which returns a number, and a finishedBy call that gets that same number. Each element encodes
 * and decodes itself. print indents each element two spaces deeper than the list, and toString
 * returns that printed text.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNetPortIndexList extends Vector implements FStruct {
    public AsnNetPortIndexList() {
    }

    /**
     * The new list holds the same AsnNetPortIndex objects as arg, not copies. An element of any
     * other type in arg fails the cast with a ClassCastException.
     */
    public AsnNetPortIndexList(AsnNetPortIndexList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((AsnNetPortIndex)((AsnNetPortIndex)e.nextElement()));
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        {
            Enumeration e = elements();
            while (e.hasMoreElements())
                ((AsnNetPortIndex)((AsnNetPortIndex)e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Elements are appended to what the list already holds, without clearing it first. A new
     * element is read on each pass until finishedBy reports the sequence number as done.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNetPortIndex tmp = new AsnNetPortIndex();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With indent 0 and no elements, this prints the header line and then "}". With two elements,
     * a comma and a line break separate them, and a line break follows only the last one.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((AsnNetPortIndex)((AsnNetPortIndex)e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
