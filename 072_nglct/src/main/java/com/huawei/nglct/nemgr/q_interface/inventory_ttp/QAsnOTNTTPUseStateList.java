/*
 * Holds a growable list of QAsnOTNTTPUseState values that encodes and decodes itself as an ASN.1
 * SEQUENCE OF through the Encoder and Decoder, and can print itself as indented text. serialize
 * writes the elements in list order between serializeSequenceOf and finishedBy. deserialize keeps
 * reading elements until the decoder reports the sequence finished. print nests each element two
 * spaces deeper than the list.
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
public class QAsnOTNTTPUseStateList extends Vector implements FStruct
{
    public QAsnOTNTTPUseStateList() {
    }
    
    /**
     * Copies element references only, so the new list holds the same QAsnOTNTTPUseState objects as
     * arg and a change to one element shows in both lists; an element of any other type fails the
     * cast with ClassCastException.
     */
    public QAsnOTNTTPUseStateList(QAsnOTNTTPUseStateList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnOTNTTPUseState)(QAsnOTNTTPUseState) e
                    .nextElement());
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here must be handed to finishedBy after the last element, so the
        // encoder can close this SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnOTNTTPUseState)(QAsnOTNTTPUseState) e.nextElement())
            .serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended after any the list already holds, so decode into an empty
        // list to get only the received values.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnOTNTTPUseState tmp = new QAsnOTNTTPUseState();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnOTNTTPUseStateList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            ((QAsnOTNTTPUseState)(QAsnOTNTTPUseState) e.nextElement()).print(
                    os, indent + 2);
            // The separating comma is printed right after the previous element's closing brace;
            // e.g. two elements at indent 0 print the header, the first element ending in "},",
            // the second element, a newline and "}". An empty list prints only the header line and
            // "}".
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
