/*
 * Holds five int settings, a mandatory localIP byte array and two optional server IP arrays.
 * serialize writes the ints and localIP in order, then each server IP only when it is non-null,
 * under its own implicit tag so the decoder can tell them apart. deserialize reads in the same
 * order and asks isNextOptional with the same tags whether each optional field is present. print
 * lists the present fields, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE written in field order; the optional fields (null when absent) carry context tags [2,n].
 */
public class QAsnPtpAdaptInfo implements FStruct
{
    /**
     * All five ints start at -1 and are encoded as given, so a field never assigned goes out as
     * -1.
     */
    public int userMode = -1;
    public int userState = -1;
    public int syncMode = -1;
    public int dscpPriority = -1;
    public int currentServer = -1;
    /**
     * Mandatory: it has no default, so it is null until assigned, and the copy constructor reads
     * its length without a null check.
     */
    public byte[] localIP;
    /**
     * For the optional fields null means absent, and serialize then writes nothing for them.
     */
    public byte[] server1IP = null;
    public byte[] server2IP = null;

    public QAsnPtpAdaptInfo()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public QAsnPtpAdaptInfo(QAsnPtpAdaptInfo arg)
    {
        userMode = arg.userMode;
        userState = arg.userState;
        syncMode = arg.syncMode;
        dscpPriority = arg.dscpPriority;
        currentServer = arg.currentServer;
        // localIP is copied unconditionally, while the two optional arrays below are copied only
        // when present and otherwise stay null.
        localIP = new byte[arg.localIP.length];
        System.arraycopy(arg.localIP, 0, localIP, 0, arg.localIP.length);
        if (arg.server1IP != null)
        {
            server1IP = new byte[arg.server1IP.length];
            System.arraycopy(arg.server1IP, 0, server1IP, 0, arg.server1IP.length);
        }
        if (arg.server2IP != null)
        {
            server2IP = new byte[arg.server2IP.length];
            System.arraycopy(arg.server2IP, 0, server2IP, 0, arg.server2IP.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userMode);
        enc.serializeInteger(userState);
        enc.serializeInteger(syncMode);
        enc.serializeInteger(dscpPriority);
        enc.serializeInteger(currentServer);
        enc.serializeOctetString(localIP);
        if (server1IP != null)
        {
            // The implicit tag built from (2, 0) replaces the octet string's own tag, which lets
            // the decoder match server1IP by tag; server2IP uses (2, 1).
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(server1IP);
        }
        if (server2IP != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(server2IP);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // deserializeIntegerAsInt yields an int directly, matching the int fields.
        userMode = dec.deserializeIntegerAsInt();
        userState = dec.deserializeIntegerAsInt();
        syncMode = dec.deserializeIntegerAsInt();
        dscpPriority = dec.deserializeIntegerAsInt();
        currentServer = dec.deserializeIntegerAsInt();
        localIP = dec.deserializeOctetString();
        // The field is read only when isNextOptional reports false for its tag; otherwise
        // server1IP keeps its current value, which is null on a new object but an earlier value on
        // a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // The tag used when encoding must be set before reading, or the tagged value would not
            // match.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            server1IP = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            server2IP = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userMode = ");
        os.print(userMode);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userState = ");
        os.print(userState);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("syncMode = ");
        os.print(syncMode);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("dscpPriority = ");
        os.print(dscpPriority);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("currentServer = ");
        os.print(currentServer);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("localIP = ");
        os.print(FStruFormat.convertToString(localIP));
        // Optional fields write their own leading comma, so separators appear only between fields
        // actually printed; with server1IP null and server2IP set, localIP's line ends with a
        // comma and server2IP follows directly.
        if (server1IP != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("server1IP = ");
            os.print(FStruFormat.convertToString(server1IP));
        }
        if (server2IP != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("server2IP = ");
            os.print(FStruFormat.convertToString(server2IP));
        }
        // Always true here, since nonePrinted was cleared before userMode, so the last field line
        // always ends with a newline before the closing brace.
        if (!nonePrinted)
        {
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
