/*
 * Carries a request made of three integers, iUserID, iDevID and iVlanID. It encodes them as a
 * SEQUENCE in that order with the fstru Encoder, decodes them back in the same order, and prints
 * them as an indented text block.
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
 * 同步刷新接口VLAN请求
 *
 */
public class AsnVlanConfRefreshVlanIfReq implements FStruct
{

    /**
     * 用户ID
     */
    public BigInteger iUserID;
    /**
     * 设备ID
     */
    public BigInteger iDevID;
    /**
     * VLAN ID
     */
    public BigInteger iVlanID;

    /**
     * Creates a new <code>AsnVlanConfRefreshVlanIfReq</code> instance.
     */
    public AsnVlanConfRefreshVlanIfReq()
    {
    }

    /**
     * Copy constructor.
     *
     * @param arg 被拷贝的 <code>AsnVlanConfRefreshVlanIfReq</code> 实例
     */
    public AsnVlanConfRefreshVlanIfReq(AsnVlanConfRefreshVlanIfReq arg)
    {
        // Sharing the BigInteger references is enough because BigInteger is immutable, so the copy
        // and arg cannot affect each other.
        this.iUserID = arg.iUserID;
        this.iDevID = arg.iDevID;
        this.iVlanID = arg.iVlanID;
    }

    /**
     * ASN编码
     *
     * @param enc 编码Encoder
     * @exception FStruException Encoding Exception
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // None of the fields is optional. All three are written in this order between the sequence
        // handle and finishedBy.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.iUserID);
        enc.serializeInteger(this.iDevID);
        enc.serializeInteger(this.iVlanID);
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
        // Values are assigned by position, so reordering the writes in serialize would swap the
        // IDs here unless this order changed to match.
        int seq_nr = dec.deserializeSequence();

        this.iUserID = dec.deserializeInteger();
        this.iDevID = dec.deserializeInteger();
        this.iVlanID = dec.deserializeInteger();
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
        // Each field is printed via toString, so all three must be non-null before printing. No
        // newline follows '}', so an enclosing printer can follow it with a comma.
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
        os.print("iDevID = ");
        os.print(this.iDevID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iVlanID = ");
        os.print(this.iVlanID.toString());
        // The last field ends with a newline instead of a comma, so the closing brace starts its
        // own line.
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
        // The stream must be closed, which flushes it, before the buffer is read. The bytes are
        // then decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }


}
