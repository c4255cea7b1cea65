/*
 * Carries a reply made of iUserID and iReturnCode, encoded as a two-integer SEQUENCE in that order
 * and decoded positionally in the same order. print and toString show both values in an indented
 * block.
 */
package com.huawei.network.qasn.m_q_ip_if_ext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 同步刷新接口VLAN应答
 *
 */
public class AsnVlanConfRefreshVlanIfResp implements FStruct
{

    /**
     * 用户ID
     */
    public BigInteger iUserID;
    /**
     * 操作状态码
     */
    public BigInteger iReturnCode;

    /**
     * Creates a new <code>AsnVlanConfRefreshVlanIfResp</code> instance.
     */
    public AsnVlanConfRefreshVlanIfResp()
    {
    }

    /**
     * Copy constructor.
     *
     * @param arg 被拷贝的 <code>AsnVlanConfRefreshVlanIfResp</code> 实例
     */
    public AsnVlanConfRefreshVlanIfResp(AsnVlanConfRefreshVlanIfResp arg)
    {
        // Both fields are immutable BigInteger values, so copying the references gives an
        // independent copy.
        this.iUserID = arg.iUserID;
        this.iReturnCode = arg.iReturnCode;
    }

    /**
     * ASN编码
     *
     * @param enc 编码Encoder
     * @exception FStruException Encoding Exception
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Both integers are required and are written between the sequence handle and finishedBy,
        // in the order deserialize expects.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.iUserID);
        enc.serializeInteger(this.iReturnCode);
        enc.finishedBy(seq_nr);
    }

    /**
     * ASN解码
     *
     * @param dec 解码Decoder
     * @exception FStruException Decoding Exception
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Reads are positional, so the first integer always lands in iUserID and the second in
        // iReturnCode.
        int seq_nr = dec.deserializeSequence();

        this.iUserID = dec.deserializeInteger();
        this.iReturnCode = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印
     *
     * @param os 数据流
     * @param indent 缩进量
     */
    public void print(PrintStream os, int indent)
    {
        // Both fields are printed via toString and must be non-null. The output ends at '}' with
        // no newline so that a parent can append a separator.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iReturnCode = ");
        os.print(this.iReturnCode.toString());
        // The last field ends its line with no comma, leaving the closing brace on a line of its
        // own.
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 打印
     *
     * @param os 数据流
     */
    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * 重载toString()
     */
    @Override
    public String toString()
    {
        // Closing the PrintStream flushes it into the buffer, which is converted with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
