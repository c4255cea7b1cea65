package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnDiagServiceTypeEnum
 */

public class AsnDiagServiceTypeEnum implements FStruct
{

    /**
     * value
     */
    public int value;

    //<p> mpls lsp path testing
    public static final int MPLSLSPPATH = 1;
    //<p> mpls tunnel testing
    public static final int MPLSTETUNNEL = 2;
    //<p> pwe3 testing
    public static final int PWE3 = 3;
    //<p> bgp mpls vpn testing
    public static final int BGPMPLSVPN = 4;
    //<p> vpls testing
    public static final int VPLS = 5;
    //<p> other service type testing
    public static final int OTHER = 6;
    //<p> monitor
    public static final int MONITOR = 7;
    //<p> findfault
    public static final int FINDFAULT = 8;
    //<p> cycletest
    public static final int CYCLETEST = 9;

    /**
     * 默认的构造函数
     */
    public AsnDiagServiceTypeEnum()
    {
    }

    /**
     * 带参数的构造函数
     * @param arg 新构造的变量的值
     */
    public AsnDiagServiceTypeEnum(int arg)
    {

        // Any int is kept as given; nothing checks that it matches one of the constants above,
        // which run from 1 to 9.
        value = arg;

    }

    /**
     * 带参数的构造函数
     * @param arg 新构造的变量的值
     */
    public AsnDiagServiceTypeEnum(AsnDiagServiceTypeEnum arg)
    {

        value = arg.value;

    }

    /** {@inheritDoc} */
    public void serialize(Encoder enc) throws FStruException
    {

        // Only the bare int goes out on the wire, so these constant values must stay the same as
        // on the peer that decodes them.
        enc.serializeEnumeration(value);

    }

    /** {@inheritDoc} */
    public void deserialize(Decoder dec) throws FStruException
    {

        // The decoded number is stored without a range check, so a value outside 1 to 9 is kept as
        // it arrives.
        value = dec.deserializeEnumeration();

    }

    /** {@inheritDoc} */
    public void print(PrintStream os, int indent)
    {

        // Prints the bare number, not a constant name, and ignores indent because the value fits
        // on one line.
        os.print(value);

    }

    /** {@inheritDoc} */
    public void print(PrintStream os)
    {

        print(os, 0);

    }

    /** {@inheritDoc} */
    public String toString()
    {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();

    }
}
