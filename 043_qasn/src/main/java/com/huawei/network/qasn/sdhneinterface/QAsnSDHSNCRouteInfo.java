/*
 * Holds one route record, a signal number plus four optional nested lists, and converts it to and
 * from an encoded SEQUENCE through the Encoder and Decoder. print and toString give an indented
 * text dump of the same record. serialize and deserialize must visit the fields in the same order
 * and pair each optional list with the same tag, numbered 0 to 3 by position, or a decoded record
 * will mix up its lists. A null list means the field is absent: serialize skips it, print omits
 * it, and the copy constructor leaves it null.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnFiberInfoList;
import com.huawei.network.qasn.qasntrailcommon.QAsnCrossConnectionList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class QAsnSDHSNCRouteInfo implements FStruct
{

    /**
     * Defaults to -1 until set or decoded. deserialize narrows the decoded BigInteger with
     * intValue, which keeps only the low 32 bits, so a wire value of 2^32 + 5 would read back as
     * 5.
     */
    public int signalNumber;
    public QAsnSubnetworkConnectionList sdhServerSNCList;
    public QAsnFiberInfoList fiberInfoList;
    public QAsnCrossConnectionList sdhccInfoList;
    public QAsnNVSList poExAttrList;

    public QAsnSDHSNCRouteInfo()
    {
        signalNumber = -1;
        sdhServerSNCList = null;
        fiberInfoList = null;
        sdhccInfoList = null;
        poExAttrList = null;
    }

    /**
     * Copies signalNumber by value and rebuilds each non-null list through that list type's own
     * copy constructor, so the new record holds list objects separate from arg's.
     */
    public QAsnSDHSNCRouteInfo(QAsnSDHSNCRouteInfo arg)
    {
        signalNumber = -1;
        sdhServerSNCList = null;
        fiberInfoList = null;
        sdhccInfoList = null;
        poExAttrList = null;
        signalNumber = arg.signalNumber;
        if(arg.sdhServerSNCList != null)
            sdhServerSNCList = new QAsnSubnetworkConnectionList(arg.sdhServerSNCList);
        if(arg.fiberInfoList != null)
            fiberInfoList = new QAsnFiberInfoList(arg.fiberInfoList);
        if(arg.sdhccInfoList != null)
            sdhccInfoList = new QAsnCrossConnectionList(arg.sdhccInfoList);
        if(arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    public void serialize(Encoder encoder)
        throws FStruException
    {
        // The marker returned here is handed to finishedBy at the end to close this same SEQUENCE.
        // Each nested serialize call between the two opens and closes its own structure.
        int seqNr = encoder.serializeSequence();
        encoder.serializeInteger(BigInteger.valueOf(signalNumber));
        if(sdhServerSNCList != null)
        {
            // setNextImplicit is called right before the nested serialize so the tag applies to
            // that list's encoding. The second argument 0 is this field's position and must match
            // the one deserialize checks.
            encoder.setNextImplicit(Encoder.buildTag((byte)2, 0));
            sdhServerSNCList.serialize(encoder);
        }
         if (fiberInfoList != null)
        {
            encoder.setNextImplicit(Encoder.buildTag((byte)2, 1));
            fiberInfoList.serialize(encoder);
        }
        if(sdhccInfoList != null)
        {
            encoder.setNextImplicit(Encoder.buildTag((byte)2, 2));
            sdhccInfoList.serialize(encoder);
        }
        if(poExAttrList != null)
        {
            encoder.setNextImplicit(Encoder.buildTag((byte)2, 3));
            poExAttrList.serialize(encoder);
        }
        encoder.finishedBy(seqNr);
    }

    public void deserialize(Decoder decoder)
        throws FStruException
    {
        int seqNr = decoder.deserializeSequence();
        // A null result leaves signalNumber at its current value, which is -1 on a fresh instance.
        BigInteger value = decoder.deserializeInteger();
        if(null != value)
            signalNumber = value.intValue();
        // Each optional list is decoded only when isNextOptional reports false for its tag.
        // Otherwise the field is not touched, so it stays null on a fresh instance but keeps any
        // earlier value if deserialize is reused on the same object.
        if(!decoder.isNextOptional(Decoder.buildTag((byte)2, 0)))
        {
            sdhServerSNCList = new QAsnSubnetworkConnectionList();
            decoder.setNextImplicit(Decoder.buildTag((byte)2, 0));
            sdhServerSNCList.deserialize(decoder);
        }
        if(!decoder.isNextOptional(Decoder.buildTag((byte)2, 1)))
        {
            fiberInfoList = new QAsnFiberInfoList();
            decoder.setNextImplicit(Decoder.buildTag((byte)2, 1));
            fiberInfoList.deserialize(decoder);
        }
        if(!decoder.isNextOptional(Decoder.buildTag((byte)2, 2)))
        {
            sdhccInfoList = new QAsnCrossConnectionList();
            decoder.setNextImplicit(Decoder.buildTag((byte)2, 2));
            sdhccInfoList.deserialize(decoder);
        }
        if(!decoder.isNextOptional(Decoder.buildTag((byte)2, 3)))
        {
            poExAttrList = new QAsnNVSList();
            decoder.setNextImplicit(Decoder.buildTag((byte)2, 3));
            poExAttrList.deserialize(decoder);
        }
        // Closes the SEQUENCE opened at the start, using the same marker.
        decoder.finishedBy(seqNr);
    }

    /**
     * Writes the header, then one line per present field at indent + 2, with nested lists printed
     * at that deeper indent, then the closing brace at indent with no newline after it. With
     * indent 0 and only signalNumber 7 set, the output is the header line, '  signalNumber = 7,'
     * and '}'.
     */
    public void print(PrintStream printstream, int indent)
    {
        printstream.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            printstream.print(' ');

        printstream.print("signalNumber = ");
        printstream.print(signalNumber);
        printstream.println(',');
        if(sdhServerSNCList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                printstream.print(' ');

            printstream.print("sdhServerSNCList = ");
            sdhServerSNCList.print(printstream, indent + 2);
            printstream.println(',');
        }
        if(fiberInfoList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                printstream.print(' ');

            printstream.print("fiberInfoList = ");
            fiberInfoList.print(printstream, indent + 2);
            printstream.println(',');
        }
        if(sdhccInfoList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                printstream.print(' ');

            printstream.print("sdhccInfoList = ");
            sdhccInfoList.print(printstream, indent + 2);
            printstream.println(',');
        }
        if(poExAttrList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                printstream.print(' ');

            printstream.print("poExAttrList = ");
            poExAttrList.print(printstream, indent + 2);
            // poExAttrList is the last field, so it ends with a plain newline instead of a comma.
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
        // Closing the PrintStream flushes it into the byte buffer before the text is read.
        // toString then decodes the bytes with the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        print(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}
