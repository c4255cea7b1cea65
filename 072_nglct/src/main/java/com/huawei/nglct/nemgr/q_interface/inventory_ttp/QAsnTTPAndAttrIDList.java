/*
 * Holds a growable list of QAsnTTPAndAttrID pairs that encodes and decodes itself as an ASN.1
 * SEQUENCE OF and prints itself as indented text. serialize writes the pairs in list order between
 * serializeSequenceOf and finishedBy. deserialize creates and decodes a new pair for each entry
 * until the decoder reports the end. It is the type of the failedList field in the set-response
 * message.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnTTPAndAttrIDList extends Vector implements FStruct
{
    public QAsnTTPAndAttrIDList() {
    }
    /**
     * The new list is its own Vector, but it holds the same QAsnTTPAndAttrID objects as arg, so
     * editing a pair through either list affects both.
     */
    public QAsnTTPAndAttrIDList(QAsnTTPAndAttrIDList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement ((QAsnTTPAndAttrID)(QAsnTTPAndAttrID)e.nextElement());
        }
    }
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number pairs this call with the finishedBy call below; an empty list still
        // produces an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnTTPAndAttrID)(QAsnTTPAndAttrID) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Entries are appended to whatever the list already holds, so reuse only an empty list for
        // decoding.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnTTPAndAttrID tmp = new QAsnTTPAndAttrID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnTTPAndAttrIDList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            ((QAsnTTPAndAttrID)(QAsnTTPAndAttrID) e.nextElement()).print(os, indent+2);
            // A newline follows only the last element; earlier ones get theirs from the comma
            // println at the start of the next pass, e.g. three pairs produce "}," twice and then
            // "}" with a newline.
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
