/*
 * Holds a source node's BigInteger ID and four byte-string fields, and turns them into, or
 * rebuilds them from, a SEQUENCE. serialize and deserialize must visit the five fields in the same
 * order, the integer first and then the four octet strings, since the decoder reads them back by
 * position. print writes one field per indented line, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * AsnDiagSrcNodeBaseInfo
 */
public class AsnDiagSrcNodeBaseInfo implements FStruct
{

    /**
     * 设备网元ID
     */
    public java.math.BigInteger iDevID;

    /**
     * 设备网元名称
     */
    public byte[] strDevName;

    /**
     * m_strIP
     */
    public byte[] strDevIP;

    /**
     * m_strVpnInstance
     */
    public byte[] strVrfName;

    /**
     * m_strAccessIfIp
     */
    public byte[] strAccessIfIp;

    /**
     * 默认的构造函数
     */
    public AsnDiagSrcNodeBaseInfo()
    {

    }

    /**
     * 带参数的构造函数
     * @param arg 新构造的变量的值
     */
    public AsnDiagSrcNodeBaseInfo(AsnDiagSrcNodeBaseInfo arg)
    {

        // The ID reference is shared, which works because a BigInteger cannot change. Each byte
        // array gets its own copy, so later edits to arg's arrays do not reach this object. All
        // four arrays in arg must be non-null, or reading length throws NullPointerException.
        iDevID = arg.iDevID;
        strDevName = new byte[arg.strDevName.length];
        System.arraycopy(arg.strDevName, 0, strDevName, 0, arg.strDevName.length);
        strDevIP = new byte[arg.strDevIP.length];
        System.arraycopy(arg.strDevIP, 0, strDevIP, 0, arg.strDevIP.length);
        strVrfName = new byte[arg.strVrfName.length];
        System.arraycopy(arg.strVrfName, 0, strVrfName, 0, arg.strVrfName.length);
        strAccessIfIp = new byte[arg.strAccessIfIp.length];
        System.arraycopy(arg.strAccessIfIp, 0, strAccessIfIp, 0, arg.strAccessIfIp.length);

    }

    /** {@inheritDoc} */
    public void serialize(Encoder enc)
        throws FStruException
    {

        // Field order here is the wire order, so adding or reordering a field means changing
        // deserialize in exactly the same way.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strDevName);
        enc.serializeOctetString(strDevIP);
        enc.serializeOctetString(strVrfName);
        enc.serializeOctetString(strAccessIfIp);

        enc.finishedBy(seq_nr);

    }

    /** {@inheritDoc} */
    public void deserialize(Decoder dec)
        throws FStruException
    {

        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger integer;
        // Every field is overwritten with its decoded value, so a reused object keeps nothing from
        // its earlier content.
        integer = dec.deserializeInteger();
        iDevID = integer;

        byte[] string;
        string = dec.deserializeOctetString();
        strDevName = string;

        string = dec.deserializeOctetString();
        strDevIP = string;

        string = dec.deserializeOctetString();
        strVrfName = string;

        string = dec.deserializeOctetString();
        strAccessIfIp = string;

        dec.finishedBy(seq_nr);

    }

    /** {@inheritDoc} */
    public void print(PrintStream os, int indent)
    {

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iDevID = ");
        // iDevID must be set before printing, because toString is called on it directly.
        os.print(iDevID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strDevName = ");
        // Each byte array is turned into text by FStruFormat.convertToString rather than being
        // printed as an array reference.
        os.print(FStruFormat.convertToString(strDevName));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strDevIP = ");
        os.print(FStruFormat.convertToString(strDevIP));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strVrfName = ");
        os.print(FStruFormat.convertToString(strVrfName));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strAccessIfIp = ");
        os.print(FStruFormat.convertToString(strAccessIfIp));
        // The last field ends with a bare newline instead of a comma, so the closing brace sits on
        // its own line at the caller's indent.
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');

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
