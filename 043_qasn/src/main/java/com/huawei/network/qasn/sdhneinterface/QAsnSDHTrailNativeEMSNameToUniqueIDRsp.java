/*
 * Carries a reply made of a QAsnSingleReturn result followed by an ID as raw bytes, encoded and
 * decoded as a SEQUENCE in that order. The result object is created up front so deserialize can
 * fill it in place. print nests the result's own text at the deeper indent.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public  class QAsnSDHTrailNativeEMSNameToUniqueIDRsp implements FStruct
{

    public QAsnSingleReturn result;
    public byte uniqueID[];

    public QAsnSDHTrailNativeEMSNameToUniqueIDRsp()
    {
        // deserialize calls result.deserialize on this object rather than creating one, so result
        // must exist before decoding.
        result = new QAsnSingleReturn();
    }

    /**
     * Builds a separate result through QAsnSingleReturn's copy constructor, replacing the one made
     * on the line before, and copies uniqueID into a new array. arg.uniqueID must be non-null.
     */
    public QAsnSDHTrailNativeEMSNameToUniqueIDRsp(QAsnSDHTrailNativeEMSNameToUniqueIDRsp arg)
    {
        result = new QAsnSingleReturn();
        result = new QAsnSingleReturn(arg.result);
        uniqueID = new byte[arg.uniqueID.length];
        System.arraycopy(arg.uniqueID, 0, uniqueID, 0, arg.uniqueID.length);
    }

    public void serialize(Encoder encoder)
        throws FStruException
    {
        int seqNr = encoder.serializeSequence();
        result.serialize(encoder);
        encoder.serializeOctetString(uniqueID);
        encoder.finishedBy(seqNr);
    }

    public void deserialize(Decoder decoder)
        throws FStruException
    {
        int seqNr = decoder.deserializeSequence();
        // result is decoded before uniqueID, the same order serialize writes them.
        result.deserialize(decoder);
        uniqueID = decoder.deserializeOctetString();
        decoder.finishedBy(seqNr);
    }

    public void print(PrintStream printstream, int indent)
    {
        printstream.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            printstream.print(' ');

        printstream.print("result = ");
        result.print(printstream, indent + 2);
        printstream.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            printstream.print(' ');

        printstream.print("uniqueID = ");
        printstream.print(FStruFormat.convertToString(uniqueID));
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
