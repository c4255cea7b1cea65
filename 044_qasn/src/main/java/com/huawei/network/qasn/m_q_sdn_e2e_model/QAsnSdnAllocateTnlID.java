/*
 * Describes a request with seven int fields and two octet strings, encoded as one flat sequence.
 * The ints start at -1 and are sent as BigInteger integers, and decoding narrows them back to int
 * and keeps the old value when the decoder yields null. The two byte arrays come last on the wire.
 * serialize, deserialize and print all follow declaration order, and toString captures print's
 * output.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnAllocateTnlID implements FStruct
{
    /**
     * The seven int fields are encoded in the order declared here; moving one changes the wire
     * layout.
     */
    public int iNeID;
    public int iVrID;
    public int iNeType;
    public int iTransportType;
    public int iSignalType;
    public int iMiniTnlID;
    public int iMaxTnlID;
    /**
     * The byte arrays have no default and stay null until set or decoded; the copy constructor
     * needs both to be non-null.
     */
    public byte[] strSrcLsrID;
    public byte[] strSnkLsrID;

    /**
     * Every int field starts at -1, so an untouched instance serializes as seven -1 integers.
     */
    public QAsnSdnAllocateTnlID()
    {
        iNeID = -1;
        iVrID = -1;
        iNeType = -1;
        iTransportType = -1;
        iSignalType = -1;
        iMiniTnlID = -1;
        iMaxTnlID = -1;
    }

    /**
     * Both byte arrays are copied into new arrays, so arg and the copy can change their bytes
     * independently; the ints are copied by value.
     */
    public QAsnSdnAllocateTnlID(QAsnSdnAllocateTnlID arg)
    {
        iNeID = arg.iNeID;
        iVrID = arg.iVrID;
        iNeType = arg.iNeType;
        iTransportType = arg.iTransportType;
        iSignalType = arg.iSignalType;
        iMiniTnlID = arg.iMiniTnlID;
        iMaxTnlID = arg.iMaxTnlID;
        strSrcLsrID = new byte[arg.strSrcLsrID.length];
        System.arraycopy(arg.strSrcLsrID, 0, strSrcLsrID, 0, arg.strSrcLsrID.length);
        strSnkLsrID = new byte[arg.strSnkLsrID.length];
        System.arraycopy(arg.strSnkLsrID, 0, strSnkLsrID, 0, arg.strSnkLsrID.length);
    }

    // implementation of FStruct
    public void serialize(final Encoder enc) throws FStruException
    {
        // Fields go out in declaration order inside one sequence, and deserialize depends on that
        // same order.
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(iNeID));
        enc.serializeInteger(java.math.BigInteger.valueOf(iVrID));
        enc.serializeInteger(java.math.BigInteger.valueOf(iNeType));
        enc.serializeInteger(java.math.BigInteger.valueOf(iTransportType));
        enc.serializeInteger(java.math.BigInteger.valueOf(iSignalType));
        enc.serializeInteger(java.math.BigInteger.valueOf(iMiniTnlID));
        enc.serializeInteger(java.math.BigInteger.valueOf(iMaxTnlID));
        // The octet strings are written after all seven integers, so the decoder must finish the
        // integers before reaching them.
        enc.serializeOctetString(strSrcLsrID);
        enc.serializeOctetString(strSnkLsrID);
        enc.finishedBy(seq_nr);
    } // serialize()

    /**
     * Each integer is checked for null before narrowing: a null keeps the current value (-1 on a
     * fresh object), and intValue keeps only the low 32 bits. For example, a decoded 4294967298
     * (2^32 + 2) becomes 2.
     */
    public void deserialize(final Decoder dec) throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        final java.math.BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue)
        {
            iNeID = neIDValue.intValue();
        } // if
        final java.math.BigInteger vrIDValue = dec.deserializeInteger();
        if (null != vrIDValue)
        {
            iVrID = vrIDValue.intValue();
        } // if
        final java.math.BigInteger neTypeValue = dec.deserializeInteger();
        if (null != neTypeValue)
        {
            iNeType = neTypeValue.intValue();
        } // if
        final java.math.BigInteger transportTypeValue = dec.deserializeInteger();
        if (null != transportTypeValue)
        {
            iTransportType = transportTypeValue.intValue();
        } // if
        final java.math.BigInteger signalTypeValue = dec.deserializeInteger();
        if (null != signalTypeValue)
        {
            iSignalType = signalTypeValue.intValue();
        } // if
        final java.math.BigInteger miniTnlIDValue = dec.deserializeInteger();
        if (null != miniTnlIDValue)
        {
            iMiniTnlID = miniTnlIDValue.intValue();
        } // if
        // The last integer read is iMaxTnlID, matching its place just before the octet strings in
        // serialize.
        final java.math.BigInteger maxTnlIDValue = dec.deserializeInteger();
        if (null != maxTnlIDValue)
        {
            iMaxTnlID = maxTnlIDValue.intValue();
        } // if
        // Unlike the int fields, the byte arrays are assigned whatever the decoder returns, with
        // no null check.
        strSrcLsrID = dec.deserializeOctetString();
        strSnkLsrID = dec.deserializeOctetString();
        // Closes the sequence opened at the start with the same marker.
        dec.finishedBy(seq_nr);
    } // deserialize()

    /**
     * Prints nine field lines at indent + 2 spaces; all but the last end with a comma. On a fresh
     * instance the first line reads iNeID = -1. The block closes with indent spaces and a brace,
     * with no newline after it.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("iNeID = ");
        os.print(iNeID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("iVrID = ");
        os.print(iVrID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("iNeType = ");
        os.print(iNeType);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("iTransportType = ");
        os.print(iTransportType);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("iSignalType = ");
        os.print(iSignalType);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("iMiniTnlID = ");
        os.print(iMiniTnlID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("iMaxTnlID = ");
        os.print(iMaxTnlID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("strSrcLsrID = ");
        // Byte arrays are printed through FStruFormat.convertToString rather than as raw arrays.
        os.print(FStruFormat.convertToString(strSrcLsrID));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("strSnkLsrID = ");
        os.print(FStruFormat.convertToString(strSnkLsrID));
        // The last field ends with a plain newline, so the closing brace starts its own line.
        os.println();
        for(int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        } // for
        os.print('}');
    } // print()

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    } // print()

    /**
     * Collects print's output in a memory buffer; close flushes it before conversion with the
     * platform default charset.
     */
    public String toString()
    {
        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    } // toString()
} // QAsnSdnAllocateTnlID
