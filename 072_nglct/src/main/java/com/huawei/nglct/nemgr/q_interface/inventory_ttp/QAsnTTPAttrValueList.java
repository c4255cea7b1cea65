/*
 * Holds a growable list of QAsnTTPAttrValue entries that encodes and decodes itself as an ASN.1
 * SEQUENCE OF and prints itself as indented text. serialize writes each entry in list order
 * between serializeSequenceOf and finishedBy. deserialize creates and decodes a new entry for each
 * item until the decoder reports the sequence finished. print indents each entry two spaces deeper
 * than the list.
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
public class QAsnTTPAttrValueList extends Vector implements FStruct
{
    public QAsnTTPAttrValueList() {
    }
    /**
     * Only references are copied, so both lists hold the same QAsnTTPAttrValue objects, including
     * their byte arrays.
     */
    public QAsnTTPAttrValueList(QAsnTTPAttrValueList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement ((QAsnTTPAttrValue)(QAsnTTPAttrValue)e.nextElement());
        }
    }
    public void serialize(Encoder enc) throws FStruException
    {
        // The number from serializeSequenceOf must reach finishedBy once every entry has been
        // written, so the encoder closes the right sequence.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnTTPAttrValue)(QAsnTTPAttrValue) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a fresh QAsnTTPAttrValue so decoded entries never share state; they are
        // appended after any existing entries.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnTTPAttrValue tmp = new QAsnTTPAttrValue();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnTTPAttrValueList --");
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
            ((QAsnTTPAttrValue)(QAsnTTPAttrValue) e.nextElement()).print(os, indent+2);
            // Only the last entry is followed by a newline here; earlier entries end with the
            // comma line printed at the start of the next pass, and an empty list prints just the
            // header and "}".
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
