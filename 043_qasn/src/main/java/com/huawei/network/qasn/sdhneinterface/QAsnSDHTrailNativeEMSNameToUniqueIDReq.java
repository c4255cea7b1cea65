/*
 * Carries a request with a user ID, an EMS ID and a native name as raw bytes. It is encoded as a
 * SEQUENCE of integer, integer and octet string in that fixed order, and deserialize reads it back
 * the same way. print and toString dump the three fields as indented text, with the byte field
 * rendered through FStruFormat.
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

public  class QAsnSDHTrailNativeEMSNameToUniqueIDReq implements FStruct
{

    /**
     * Starts at -1 on a new instance and is narrowed from the decoded BigInteger with intValue,
     * keeping only the low 32 bits.
     */
    public int userID;
    public BigInteger emsID;
    public byte nativeEMSName[];

    public QAsnSDHTrailNativeEMSNameToUniqueIDReq()
    {
        userID = -1;
    }

    /**
     * arg.nativeEMSName must be non-null because its length is read. The bytes are copied into a
     * new array, while emsID is shared, which is harmless because BigInteger is immutable.
     */
    public QAsnSDHTrailNativeEMSNameToUniqueIDReq(QAsnSDHTrailNativeEMSNameToUniqueIDReq arg)
    {
        userID = -1;
        userID = arg.userID;
        emsID = arg.emsID;
        nativeEMSName = new byte[arg.nativeEMSName.length];
        System.arraycopy(arg.nativeEMSName, 0, nativeEMSName, 0, arg.nativeEMSName.length);
    }

    public void serialize(Encoder encoder)
        throws FStruException
    {
        int seqNr = encoder.serializeSequence();
        encoder.serializeInteger(BigInteger.valueOf(userID));
        encoder.serializeInteger(emsID);
        encoder.serializeOctetString(nativeEMSName);
        encoder.finishedBy(seqNr);
    }

    public void deserialize(Decoder decoder)
        throws FStruException
    {
        int seqNr = decoder.deserializeSequence();
        // A null result leaves userID unchanged, -1 on a fresh instance. emsID and nativeEMSName
        // below are assigned whatever the decoder returns.
        BigInteger value = decoder.deserializeInteger();
        if(null != value)
            userID = value.intValue();
        emsID = decoder.deserializeInteger();
        nativeEMSName = decoder.deserializeOctetString();
        decoder.finishedBy(seqNr);
    }

    /**
     * emsID must be non-null here because toString is called on it directly.
     */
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
        printstream.print(emsID.toString());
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
