/*
 * Holds the base record that QAsnSdnPwSwitch nests as its first member: twenty integers, three
 * byte strings and one boolean, encoded as one sequence. serialize and deserialize process these
 * twenty-four members in the same fixed order, with the byte strings and the boolean placed
 * between runs of integers rather than grouped at the end. print lays the members out as indented
 * text so they fit inside the parent's output, and toString returns that text. The copy
 * constructor produces a separate instance and copies each byte array element by element.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnPwSwitchBase implements FStruct
{
    /**
     * Integers default to -1, and deserialize overwrites one only when the decoder yields a
     * non-null value, so a fresh instance reports -1 for any integer the decoder leaves null.
     */
    public int iOID = -1;
    public int iNeID = -1;
    /**
     * Starts null; the copy constructor reads its length and so needs it set on the source.
     */
    public byte[] strFdn;
    public int iPwOID = -1;
    public int iPwe3OID = -1;
    public int iDiscreteFlg = -1;
    /**
     * Defaults to false, unlike the integers, and deserialize assigns it with no condition.
     */
    public boolean bSwap;
    public byte[] strLeftPwFdn;
    public byte[] strRightPwFdn;
    public int iSwitchID = -1;
    public int iPwType = -1;
    public int iLeftPwIfID = -1;
    public int iLeftSignalType = -1;
    public int iLeftTrstLbl = -1;
    public int iLeftRcvLbl = -1;
    /**
     * print shows this as a signed decimal int, so a value with the top bit set appears negative.
     */
    public int iLeftPeerIP = -1;
    public int iLeftPipeType = -1;
    public int iRightPwIfID = -1;
    public int iRightSignalType = -1;
    public int iRightTrstLbl = -1;
    public int iRightRcvLbl = -1;
    public int iRightPeerIP = -1;
    public int iRightPipeType = -1;
    public int iCtrWord = -1;

    public QAsnSdnPwSwitchBase()
    {
    }

    /**
     * Requires strFdn, strLeftPwFdn and strRightPwFdn to be non-null on the source, because their
     * lengths are read before copying. Each gets a fresh array, while the ints and bSwap are
     * copied by value.
     */
    public QAsnSdnPwSwitchBase(QAsnSdnPwSwitchBase orignal)
    {
        iOID = orignal.iOID;
        iNeID = orignal.iNeID;
        strFdn = new byte[orignal.strFdn.length];
        System.arraycopy(orignal.strFdn, 0, strFdn, 0, orignal.strFdn.length);
        iPwOID = orignal.iPwOID;
        iPwe3OID = orignal.iPwe3OID;
        iDiscreteFlg = orignal.iDiscreteFlg;
        bSwap = orignal.bSwap;
        strLeftPwFdn = new byte[orignal.strLeftPwFdn.length];
        System.arraycopy(orignal.strLeftPwFdn, 0, strLeftPwFdn, 0, orignal.strLeftPwFdn.length);
        strRightPwFdn = new byte[orignal.strRightPwFdn.length];
        System.arraycopy(orignal.strRightPwFdn, 0, strRightPwFdn, 0, orignal.strRightPwFdn.length);
        iSwitchID = orignal.iSwitchID;
        iPwType = orignal.iPwType;
        iLeftPwIfID = orignal.iLeftPwIfID;
        iLeftSignalType = orignal.iLeftSignalType;
        iLeftTrstLbl = orignal.iLeftTrstLbl;
        iLeftRcvLbl = orignal.iLeftRcvLbl;
        iLeftPeerIP = orignal.iLeftPeerIP;
        iLeftPipeType = orignal.iLeftPipeType;
        iRightPwIfID = orignal.iRightPwIfID;
        iRightSignalType = orignal.iRightSignalType;
        iRightTrstLbl = orignal.iRightTrstLbl;
        iRightRcvLbl = orignal.iRightRcvLbl;
        iRightPeerIP = orignal.iRightPeerIP;
        iRightPipeType = orignal.iRightPipeType;
        iCtrWord = orignal.iCtrWord;
    }

    /**
     * Field order here is the wire order: iOID, iNeID, strFdn, three integers, bSwap, the two side
     * byte strings, then fifteen integers ending with iCtrWord. deserialize must read the same
     * order, and QAsnSdnPwSwitch expects this whole sequence in its first member slot.
     */
    public void serialize(Encoder encoder) throws FStruException
    {
        // The sequence number is passed to finishedBy after iCtrWord, so every member written in
        // between belongs to this sequence.
        final int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(BigInteger.valueOf(iOID));
        encoder.serializeInteger(BigInteger.valueOf(iNeID));
        encoder.serializeOctetString(strFdn);
        encoder.serializeInteger(BigInteger.valueOf(iPwOID));
        encoder.serializeInteger(BigInteger.valueOf(iPwe3OID));
        encoder.serializeInteger(BigInteger.valueOf(iDiscreteFlg));
        // The boolean sits between integers and byte strings, so deserialize must call
        // deserializeBoolean at the same position.
        encoder.serializeBoolean(bSwap);
        encoder.serializeOctetString(strLeftPwFdn);
        encoder.serializeOctetString(strRightPwFdn);
        encoder.serializeInteger(BigInteger.valueOf(iSwitchID));
        encoder.serializeInteger(BigInteger.valueOf(iPwType));
        encoder.serializeInteger(BigInteger.valueOf(iLeftPwIfID));
        encoder.serializeInteger(BigInteger.valueOf(iLeftSignalType));
        encoder.serializeInteger(BigInteger.valueOf(iLeftTrstLbl));
        encoder.serializeInteger(BigInteger.valueOf(iLeftRcvLbl));
        encoder.serializeInteger(BigInteger.valueOf(iLeftPeerIP));
        encoder.serializeInteger(BigInteger.valueOf(iLeftPipeType));
        encoder.serializeInteger(BigInteger.valueOf(iRightPwIfID));
        encoder.serializeInteger(BigInteger.valueOf(iRightSignalType));
        encoder.serializeInteger(BigInteger.valueOf(iRightTrstLbl));
        encoder.serializeInteger(BigInteger.valueOf(iRightRcvLbl));
        encoder.serializeInteger(BigInteger.valueOf(iRightPeerIP));
        encoder.serializeInteger(BigInteger.valueOf(iRightPipeType));
        encoder.serializeInteger(BigInteger.valueOf(iCtrWord));
        encoder.finishedBy(seq_nr);
    }

    /**
     * Assigns fields of this instance in place. QAsnSdnPwSwitch creates this object up front and
     * calls this method on it, so any integer the decoder reports as null keeps its earlier value.
     */
    public void deserialize(Decoder decoder) throws FStruException
    {
        final int seq_nr = decoder.deserializeSequence();
        // Each tmpint holds one decoded integer, and intValue keeps only the low 32 bits, so
        // 4294967303 (2^32 + 7) is stored as 7.
        BigInteger tmpint = decoder.deserializeInteger();
        if (null != tmpint)
        {
            iOID = tmpint.intValue();
        }
        BigInteger tmpint1 = decoder.deserializeInteger();
        if (null != tmpint1)
        {
            iNeID = tmpint1.intValue();
        }
        // Byte strings are stored as the decoder returns them, without the null check used for
        // integers.
        strFdn = decoder.deserializeOctetString();
        BigInteger tmpint2 = decoder.deserializeInteger();
        if (null != tmpint2)
        {
            iPwOID = tmpint2.intValue();
        }
        BigInteger tmpint3 = decoder.deserializeInteger();
        if (null != tmpint3)
        {
            iPwe3OID = tmpint3.intValue();
        }
        BigInteger tmpint4 = decoder.deserializeInteger();
        if (null != tmpint4)
        {
            iDiscreteFlg = tmpint4.intValue();
        }
        // Read at the same point where serialize wrote bSwap, between iDiscreteFlg and
        // strLeftPwFdn.
        bSwap = decoder.deserializeBoolean();
        strLeftPwFdn = decoder.deserializeOctetString();
        strRightPwFdn = decoder.deserializeOctetString();
        // The remaining fifteen integers follow in the left-then-right order used by serialize,
        // ending with iCtrWord.
        BigInteger tmpint5 = decoder.deserializeInteger();
        if (null != tmpint5)
        {
            iSwitchID = tmpint5.intValue();
        }
        BigInteger tmpint6 = decoder.deserializeInteger();
        if (null != tmpint6)
        {
            iPwType = tmpint6.intValue();
        }
        BigInteger tmpint7 = decoder.deserializeInteger();
        if (null != tmpint7)
        {
            iLeftPwIfID = tmpint7.intValue();
        }
        BigInteger tmpint8 = decoder.deserializeInteger();
        if (null != tmpint8)
        {
            iLeftSignalType = tmpint8.intValue();
        }
        BigInteger tmpint9 = decoder.deserializeInteger();
        if (null != tmpint9)
        {
            iLeftTrstLbl = tmpint9.intValue();
        }
        BigInteger tmpint10 = decoder.deserializeInteger();
        if (null != tmpint10)
        {
            iLeftRcvLbl = tmpint10.intValue();
        }
        BigInteger tmpint11 = decoder.deserializeInteger();
        if (null != tmpint11)
        {
            iLeftPeerIP = tmpint11.intValue();
        }
        BigInteger tmpint12 = decoder.deserializeInteger();
        if (null != tmpint12)
        {
            iLeftPipeType = tmpint12.intValue();
        }
        BigInteger tmpint13 = decoder.deserializeInteger();
        if (null != tmpint13)
        {
            iRightPwIfID = tmpint13.intValue();
        }
        BigInteger tmpint14 = decoder.deserializeInteger();
        if (null != tmpint14)
        {
            iRightSignalType = tmpint14.intValue();
        }
        BigInteger tmpint15 = decoder.deserializeInteger();
        if (null != tmpint15)
        {
            iRightTrstLbl = tmpint15.intValue();
        }
        BigInteger tmpint16 = decoder.deserializeInteger();
        if (null != tmpint16)
        {
            iRightRcvLbl = tmpint16.intValue();
        }
        BigInteger tmpint17 = decoder.deserializeInteger();
        if (null != tmpint17)
        {
            iRightPeerIP = tmpint17.intValue();
        }
        BigInteger tmpint18 = decoder.deserializeInteger();
        if (null != tmpint18)
        {
            iRightPipeType = tmpint18.intValue();
        }
        BigInteger tmpint19 = decoder.deserializeInteger();
        if (null != tmpint19)
        {
            iCtrWord = tmpint19.intValue();
        }
        // Called after the last member with the number from deserializeSequence, closing the
        // sequence opened at the top.
        decoder.finishedBy(seq_nr);
    }

    /**
     * Uses the same layout as QAsnSdnPwSwitch.print. It prints the opening brace where the cursor
     * is, then members at indent + 2 spaces, each ending in a comma except iCtrWord, and the
     * closing brace at indent spaces with no newline. Called from the parent with indent 2, these
     * members print at 4 spaces and the brace at 2, after which the parent prints its comma.
     */
    public void print(PrintStream stream, int indent)
    {
        stream.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iOID = ");
        stream.print(iOID);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iNeID = ");
        stream.print(iNeID);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("strFdn = ");
        // strFdn and the other two byte fields go through FStruFormat.convertToString instead of
        // printing the array reference.
        stream.print(FStruFormat.convertToString(strFdn));
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iPwOID = ");
        stream.print(iPwOID);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iPwe3OID = ");
        stream.print(iPwe3OID);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iDiscreteFlg = ");
        stream.print(iDiscreteFlg);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("bSwap = ");
        // PrintStream prints the boolean as true or false.
        stream.print(bSwap);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("strLeftPwFdn = ");
        stream.print(FStruFormat.convertToString(strLeftPwFdn));
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("strRightPwFdn = ");
        stream.print(FStruFormat.convertToString(strRightPwFdn));
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iSwitchID = ");
        stream.print(iSwitchID);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iPwType = ");
        stream.print(iPwType);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iLeftPwIfID = ");
        stream.print(iLeftPwIfID);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iLeftSignalType = ");
        stream.print(iLeftSignalType);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iLeftTrstLbl = ");
        stream.print(iLeftTrstLbl);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iLeftRcvLbl = ");
        stream.print(iLeftRcvLbl);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iLeftPeerIP = ");
        stream.print(iLeftPeerIP);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iLeftPipeType = ");
        stream.print(iLeftPipeType);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iRightPwIfID = ");
        stream.print(iRightPwIfID);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iRightSignalType = ");
        stream.print(iRightSignalType);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iRightTrstLbl = ");
        stream.print(iRightTrstLbl);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iRightRcvLbl = ");
        stream.print(iRightRcvLbl);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iRightPeerIP = ");
        stream.print(iRightPeerIP);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iRightPipeType = ");
        stream.print(iRightPipeType);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iCtrWord = ");
        stream.print(iCtrWord);
        // The last member ends its line with no comma, so the block stays in the same
        // comma-separated form as the parent.
        stream.println();
        for (int i = 0; i < indent; i++)
        {
            stream.print(' ');
        }
        // No newline after the brace, so the parent can add its comma on the same line.
        stream.print('}');
    }

    public void print(PrintStream stream)
    {
        print(stream, 0);
    }

    @Override
    public String toString()
    {
        // Captures print output at indent 0 in memory. close flushes the PrintStream, and
        // baos.toString decodes the bytes with the platform default charset.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream printStream = new PrintStream(baos);
        this.print(printStream);
        printStream.close();

        return baos.toString();
    }

}
