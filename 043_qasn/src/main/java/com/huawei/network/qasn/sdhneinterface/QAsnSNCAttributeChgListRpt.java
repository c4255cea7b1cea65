/*
 * Holds an ordered Vector of attribute change reports and encodes it as a SEQUENCE OF, delegating
 * each element to its own serialize and deserialize. The elements are printed in the shared
 * indented style. Every traversal casts to QAsnSNCAttributeChgRpt, so each element must be of that
 * type.
 */
package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class QAsnSNCAttributeChgListRpt extends Vector
    implements FStruct
{

    public QAsnSNCAttributeChgListRpt()
    {
    }

    /**
     * Copies the element references only: both lists then point to the same report objects, so
     * edits to a report show through either list.
     */
    public QAsnSNCAttributeChgListRpt(QAsnSNCAttributeChgListRpt arg)
    {
        Enumeration enumeration = arg.elements();
        do
        {
            if(!enumeration.hasMoreElements())
                break;
            QAsnSNCAttributeChgRpt attributeChgRpt = (QAsnSNCAttributeChgRpt)(QAsnSNCAttributeChgRpt)enumeration.nextElement();
            addElement(attributeChgRpt);
        } while(true);
    }

    public void serialize(Encoder encoder)
        throws FStruException
    {
        int seqOfNr = encoder.serializeSequenceOf();
        QAsnSNCAttributeChgRpt attributeChgRpt;
        // Each pass casts the next element in the body and serializes it in the for-update,
        // keeping Vector order on the wire.
        for(Enumeration enumeration = elements(); enumeration.hasMoreElements(); attributeChgRpt.serialize(encoder))
            attributeChgRpt = (QAsnSNCAttributeChgRpt)(QAsnSNCAttributeChgRpt)enumeration.nextElement();

        encoder.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder decoder)
        throws FStruException
    {
        // The finishedBy test runs before each element, so an empty SEQUENCE OF adds none. New
        // reports are appended after existing elements, since the Vector is not cleared first.
        int seqOfNr = decoder.deserializeSequenceOf();
        do
        {
            if(decoder.finishedBy(seqOfNr))
                break;
            QAsnSNCAttributeChgRpt attributeChgRpt = new QAsnSNCAttributeChgRpt();
            attributeChgRpt.deserialize(decoder);
            addElement(attributeChgRpt);
        } while(true);
    }

    public void print(PrintStream printstream, int indent)
    {
        // nonePrinted puts ',' and a newline between elements but not before the first, and only
        // the last element ends with a plain newline. For two elements at indent 0, the output is
        // the header, '  {...},' then '  {...}' and '}'.
        boolean nonePrinted = true;
        printstream.println("{ -- SEQUENCE OF --");
        for(Enumeration enumeration = elements(); enumeration.hasMoreElements();)
        {
            if(!nonePrinted)
                printstream.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                printstream.print(' ');

            ((QAsnSNCAttributeChgRpt)(QAsnSNCAttributeChgRpt)enumeration.nextElement()).print(printstream, indent + 2);
            if(!enumeration.hasMoreElements())
                printstream.println();
        }

        for(int ii = 0; ii < indent; ii++)
            printstream.print(' ');

        printstream.print('}');
    }

    public void print(PrintStream printstream)
    {
        print(printstream, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        print(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}
