/*
 * Holds one port's resource ID, IP address, mask, an isadd flag and an integer error code, and
 * maps them to one SEQUENCE in that field order. deserialize reads them back in the same order,
 * filling portIndex in place and replacing the rest, so a change to one method's order must be
 * made in the other. print and toString render all five fields.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE written in field order.
 */
public class QAsnPortIpInfo implements FStruct
{
    public QAsnUniResID portIndex = new QAsnUniResID();
    /**
     * portIp and ipMask start null, while isadd starts at zero.
     */
    public BigInteger portIp;
    public BigInteger ipMask;
    public BigInteger isadd = BigInteger.ZERO;
    /**
     * Starts at -1 and stays there until set or decoded. Unlike the other numbers it is a plain
     * int, decoded with deserializeIntegerAsInt.
     */
    public int allocErrCode = -1;

    public QAsnPortIpInfo()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public QAsnPortIpInfo(QAsnPortIpInfo arg)
    {
        // portIndex becomes a new instance through QAsnUniResID's copy constructor. The BigInteger
        // fields are immutable and shared, and the int is copied by value.
        portIndex = new QAsnUniResID(arg.portIndex);
        portIp = arg.portIp;
        ipMask = arg.ipMask;
        isadd = arg.isadd;
        allocErrCode = arg.allocErrCode;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        portIndex.serialize(enc);
        enc.serializeInteger(portIp);
        enc.serializeInteger(ipMask);
        enc.serializeInteger(isadd);
        enc.serializeInteger(allocErrCode);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize(dec);
        portIp = dec.deserializeInteger();
        ipMask = dec.deserializeInteger();
        isadd = dec.deserializeInteger();
        allocErrCode = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // nonePrinted is cleared before any check, so every field line but the last ends in a
        // comma. A fresh object at indent 0 ends with '  isadd = 0,', '  allocErrCode = -1' and
        // '}'.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portIndex = ");
        portIndex.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portIp = ");
        os.print(portIp);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("ipMask = ");
        os.print(ipMask);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("isadd = ");
        os.print(isadd);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("allocErrCode = ");
        os.print(allocErrCode);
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
