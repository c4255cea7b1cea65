/*
 * Holds one record of integer identifiers and two octet strings, and converts it to and from an
 * encoded SEQUENCE. serialize and deserialize walk the nine fields in the same fixed order, and
 * there are no optional members. The order in both methods must match for a record to survive a
 * round trip. print renders the fields as indented text, and toString captures that text as a
 * String.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDisplayPwRemotePeerInfo implements FStruct
{
    /**
     * Integer fields default to -1, and deserialize keeps that value wherever the decoder yields
     * null for that position.
     */
    public int neID = -1;
    public int pwID = -1;
    public int groupID = -1;
    /**
     * Octet-string fields stay null until assigned.
     */
    public byte[] peerIP;
    public byte[] remoteEncap;
    public int controlWord = -1;
    public int remoteVcLable = -1;
    public int vcMtu = -1;
    public int notification = -1;
    

    public QAsnDisplayPwRemotePeerInfo() {
    }

    /**
     * Integers are copied by value and each byte array is duplicated into a new array of the same
     * length, so the copy can change without affecting arg.
     */
    public QAsnDisplayPwRemotePeerInfo(final QAsnDisplayPwRemotePeerInfo arg) {
        neID = arg.neID;
        pwID = arg.pwID;
        groupID = arg.groupID;
        peerIP = new byte[arg.peerIP.length];
        System.arraycopy(arg.peerIP, 0, peerIP, 0, arg.peerIP.length);
        remoteEncap = new byte[arg.remoteEncap.length];
        System.arraycopy(arg.remoteEncap, 0, remoteEncap, 0, arg.remoteEncap.length);
        controlWord = arg.controlWord;
        remoteVcLable = arg.remoteVcLable;
        vcMtu = arg.vcMtu;
        notification = arg.notification;
    }

    /**
     * Each int is widened with BigInteger.valueOf, so a default of -1 is encoded as -1 rather than
     * skipped; finishedBy with seq_nr closes the sequence after notification.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(pwID));
        enc.serializeInteger(BigInteger.valueOf(groupID));
        enc.serializeOctetString(peerIP);
        enc.serializeOctetString(remoteEncap);
        enc.serializeInteger(BigInteger.valueOf(controlWord));
        enc.serializeInteger(BigInteger.valueOf(remoteVcLable));
        enc.serializeInteger(BigInteger.valueOf(vcMtu));
        enc.serializeInteger(BigInteger.valueOf(notification));
        enc.finishedBy(seq_nr);
    }

    /**
     * Overwrites the fields in encoding order; FStruException may propagate from any read.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        BigInteger value_912;
        BigInteger value_913;
        BigInteger value_914;
        BigInteger value_915;
        BigInteger value_916;
        BigInteger value_917;
        BigInteger value_918;

        seq_nr = dec.deserializeSequence();
        // A null result leaves neID unchanged, and intValue keeps only the low 32 bits, so 2^32 +
        // 7 decodes as 7.
        value_912 = dec.deserializeInteger();
        if (null != value_912) {
            neID = value_912.intValue();
        }
        value_913 = dec.deserializeInteger();
        if (null != value_913) {
            pwID = value_913.intValue();
        }
        value_914 = dec.deserializeInteger();
        if (null != value_914) {
            groupID = value_914.intValue();
        }
        // Octet strings are assigned directly from the decoder, replacing any previous array.
        peerIP = dec.deserializeOctetString();
        remoteEncap = dec.deserializeOctetString();
        value_915 = dec.deserializeInteger();
        if (null != value_915) {
            controlWord = value_915.intValue();
        }
        value_916 = dec.deserializeInteger();
        if (null != value_916) {
            remoteVcLable = value_916.intValue();
        }
        value_917 = dec.deserializeInteger();
        if (null != value_917) {
            vcMtu = value_917.intValue();
        }
        value_918 = dec.deserializeInteger();
        if (null != value_918) {
            notification = value_918.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints one field per line at indent + 2 spaces. notification is last and ends with a bare
     * line break instead of a comma. The closing brace gets indent spaces and no newline.
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("pwID = ");
        os.print(pwID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("groupID = ");
        os.print(groupID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("peerIP = ");
        os.print(FStruFormat.convertToString(peerIP));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("remoteEncap = ");
        os.print(FStruFormat.convertToString(remoteEncap));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("controlWord = ");
        os.print(controlWord);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("remoteVcLable = ");
        os.print(remoteVcLable);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("vcMtu = ");
        os.print(vcMtu);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("notification = ");
        os.print(notification);
        os.println();

        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Captures print output at indent 0 in memory and decodes it with the platform default
     * charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
