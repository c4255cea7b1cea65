/*
 * Carries a request with a user ID, an EMS ID and a unique ID as raw bytes, written as a SEQUENCE
 * of integer, integer and octet string and read back in the same order by deserialize. Both
 * integers travel as BigInteger: userID is narrowed to int on decode, while emsID is kept whole.
 * print and toString give an indented text form, with the byte field rendered by FStruFormat.
 */
package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public  class QAsnSDHTrailUniqueIDToNativeEMSNameReq implements FStruct
{

    public int userID;
    public BigInteger emsID;
    public byte uniqueID[];

    public QAsnSDHTrailUniqueIDToNativeEMSNameReq()
    {
        userID = -1;
    }

    /**
     * Needs a non-null arg.uniqueID because its length is read. The byte array is duplicated so
     * later changes to either array stay separate, and emsID is shared as an immutable BigInteger.
     */
    public QAsnSDHTrailUniqueIDToNativeEMSNameReq(QAsnSDHTrailUniqueIDToNativeEMSNameReq arg)
    {
        userID = -1;
        userID = arg.userID;
        emsID = arg.emsID;
        uniqueID = new byte[arg.uniqueID.length];
        System.arraycopy(arg.uniqueID, 0, uniqueID, 0, arg.uniqueID.length);
    }

    public void serialize(Encoder encoder)
        throws FStruException
    {
        int seqNr = encoder.serializeSequence();
        // userID is widened to BigInteger here, so a never-set value goes out as the integer -1.
        encoder.serializeInteger(BigInteger.valueOf(userID));
        encoder.serializeInteger(emsID);
        encoder.serializeOctetString(uniqueID);
        encoder.finishedBy(seqNr);
    }

    public void deserialize(Decoder decoder)
        throws FStruException
    {
        int seqNr = decoder.deserializeSequence();
        // Only a non-null integer overwrites userID. intValue keeps the low 32 bits, so 4294967297
        // would become 1.
        BigInteger value = decoder.deserializeInteger();
        if(null != value)
            userID = value.intValue();
        emsID = decoder.deserializeInteger();
        uniqueID = decoder.deserializeOctetString();
        decoder.finishedBy(seqNr);
    }

    public void print(PrintStream printstream, int indent)
    {
        printstream.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            printstream.print(' ');

        printstream.print("userID = ");
        printstream.print(userID);
        printstream.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            printstream.print(' ');

        printstream.print("emsID = ");
        // Calls toString on emsID directly, so print requires emsID to have been set or decoded.
        printstream.print(emsID.toString());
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
