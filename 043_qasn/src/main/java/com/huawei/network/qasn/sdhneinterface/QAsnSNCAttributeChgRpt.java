/*
 * Carries one attribute change report, an ID as raw bytes plus a QAsnNVSList of attribute values.
 * It is encoded as a SEQUENCE in that order, which deserialize reads back into the same fields.
 * print and toString render the bytes through FStruFormat and nest the list's own dump.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public  class QAsnSNCAttributeChgRpt implements FStruct
{

    public byte sncID[];
    public QAsnNVSList attrValueList;

    public QAsnSNCAttributeChgRpt()
    {
        // Created up front because deserialize decodes into this existing list, and serialize and
        // print use it without a null check.
        attrValueList = new QAsnNVSList();
    }

    /**
     * Requires a non-null arg.sncID because its length is read. The bytes go into a new array, and
     * the list is rebuilt through QAsnNVSList's copy constructor, replacing the empty one made
     * first.
     */
    public QAsnSNCAttributeChgRpt(QAsnSNCAttributeChgRpt arg)
    {
        attrValueList = new QAsnNVSList();
        sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID, 0, sncID, 0, arg.sncID.length);
        attrValueList = new QAsnNVSList(arg.attrValueList);
    }

    public void serialize(Encoder encoder)
        throws FStruException
    {
        int seqNr = encoder.serializeSequence();
        encoder.serializeOctetString(sncID);
        attrValueList.serialize(encoder);
        encoder.finishedBy(seqNr);
    }

    public void deserialize(Decoder decoder)
        throws FStruException
    {
        int seqNr = decoder.deserializeSequence();
        // sncID is read before attrValueList to match serialize. Reversing either side would
        // misread the SEQUENCE.
        sncID = decoder.deserializeOctetString();
        attrValueList.deserialize(decoder);
        decoder.finishedBy(seqNr);
    }

    public void print(PrintStream printstream, int indent)
    {
        printstream.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            printstream.print(' ');

        printstream.print("sncID = ");
        printstream.print(FStruFormat.convertToString(sncID));
        printstream.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            printstream.print(' ');

        printstream.print("attrValueList = ");
        attrValueList.print(printstream, indent + 2);
        printstream.println();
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
