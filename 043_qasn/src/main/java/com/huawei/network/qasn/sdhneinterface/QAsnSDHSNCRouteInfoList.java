/*
 * Keeps an ordered list of route records in a Vector and encodes it as a SEQUENCE OF, each element
 * through its own serialize and deserialize. print produces the same indented dump style as the
 * element type. Every traversal casts to QAsnSDHSNCRouteInfo, so each element must be of that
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

public  class QAsnSDHSNCRouteInfoList extends Vector
    implements FStruct
{

    public QAsnSDHSNCRouteInfoList()
    {
    }

    /**
     * Copies references only: the new list holds the same element objects as arg, so changing a
     * record through one list is seen through the other.
     */
    public QAsnSDHSNCRouteInfoList(QAsnSDHSNCRouteInfoList arg)
    {
        Enumeration enumeration = arg.elements();
        do
        {
            if(!enumeration.hasMoreElements())
                break;
            QAsnSDHSNCRouteInfo routeInfo = (QAsnSDHSNCRouteInfo)(QAsnSDHSNCRouteInfo)enumeration.nextElement();
            addElement(routeInfo);
        } while(true);
    }

    public void serialize(Encoder encoder)
        throws FStruException
    {
        int seqOfNr = encoder.serializeSequenceOf();
        QAsnSDHSNCRouteInfo routeInfo;
        // The body fetches and casts the next element, then the for-update serializes it, so
        // elements are written in Vector order, one per pass.
        for(Enumeration enumeration = elements(); enumeration.hasMoreElements(); routeInfo.serialize(encoder))
            routeInfo = (QAsnSDHSNCRouteInfo)(QAsnSDHSNCRouteInfo)enumeration.nextElement();

        encoder.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder decoder)
        throws FStruException
    {
        // finishedBy is used here as a test before each element, so an empty SEQUENCE OF adds
        // nothing. Decoded records are appended after any elements already in the list.
        int seqOfNr = decoder.deserializeSequenceOf();
        do
        {
            if(decoder.finishedBy(seqOfNr))
                break;
            QAsnSDHSNCRouteInfo routeInfo = new QAsnSDHSNCRouteInfo();
            routeInfo.deserialize(decoder);
            addElement(routeInfo);
        } while(true);
    }

    public void print(PrintStream printstream, int indent)
    {
        // Tracks whether an element has been written, so a comma and newline go before every
        // element but the first, and only the last element gets a bare newline. An empty list
        // prints the header and then the closing brace.
        boolean nonePrinted = true;
        printstream.println("{ -- SEQUENCE OF --");
        for(Enumeration enumeration = elements(); enumeration.hasMoreElements();)
        {
            if(!nonePrinted)
                printstream.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                printstream.print(' ');

            ((QAsnSDHSNCRouteInfo)(QAsnSDHSNCRouteInfo)enumeration.nextElement()).print(printstream, indent + 2);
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
