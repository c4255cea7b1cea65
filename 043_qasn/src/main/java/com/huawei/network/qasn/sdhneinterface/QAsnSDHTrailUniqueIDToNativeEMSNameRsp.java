/*
 * Carries a reply made of a QAsnSingleReturn result and a native name as raw bytes. It is encoded
 * as a SEQUENCE with result first and decoded in the same order into the existing result object.
 * print nests the result's own dump at indent + 2 and renders the byte field through FStruFormat.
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

public  class QAsnSDHTrailUniqueIDToNativeEMSNameRsp implements FStruct
{

    public QAsnSingleReturn result;
    public byte nativeEMSName[];

    public QAsnSDHTrailUniqueIDToNativeEMSNameRsp()
    {
        // Created here because deserialize and print call methods on result without checking for
        // null.
        result = new QAsnSingleReturn();
    }

    /**
     * Gives the copy its own result via QAsnSingleReturn's copy constructor, discarding the object
     * built on the line before, and duplicates nativeEMSName into a new array. arg.nativeEMSName
     * must not be null.
     */
    public QAsnSDHTrailUniqueIDToNativeEMSNameRsp(QAsnSDHTrailUniqueIDToNativeEMSNameRsp arg)
    {
        result = new QAsnSingleReturn();
        result = new QAsnSingleReturn(arg.result);
        nativeEMSName = new byte[arg.nativeEMSName.length];
        System.arraycopy(arg.nativeEMSName, 0, nativeEMSName, 0, arg.nativeEMSName.length);
    }

    public void serialize(Encoder encoder)
        throws FStruException
    {
        int seqNr = encoder.serializeSequence();
        result.serialize(encoder);
        // serializeOctetString gets the array as it stands. serialize and deserialize must both
        // keep result before the bytes.
        encoder.serializeOctetString(nativeEMSName);
        encoder.finishedBy(seqNr);
    }

    public void deserialize(Decoder decoder)
        throws FStruException
    {
        int seqNr = decoder.deserializeSequence();
        result.deserialize(decoder);
        nativeEMSName = decoder.deserializeOctetString();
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

        printstream.print("nativeEMSName = ");
        printstream.print(FStruFormat.convertToString(nativeEMSName));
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
