/*
 * Holds one pair made of a byte-string list field and an integer ID, encoded as a two-field
 * SEQUENCE (octet string, then integer) and decoded in the same order. AsnVlanMapStackingList
 * stores and encodes these pairs, and the copy, print and toString members follow the same pattern
 * as the sibling record classes.
 */
package com.huawei.network.qasn.m_q_ip_if_ext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 接口双层VLAN配置信息
 *
 */
public class AsnVlanMapStacking implements FStruct
{

    /**
     * 外层VLAN列表
     */
    public byte[] strOutsideVlanList;
    /**
     * 堆叠VLAN ID号
     */
    public BigInteger iStackVlanID;

    /**
     * Creates a new <code>AsnVlanMapStacking</code> instance.
     */
    public AsnVlanMapStacking()
    {
    }

    /**
     * Copy constructor.
     *
     * @param arg 被拷贝的 <code>AsnVlanMapStacking</code> 实例
     */
    public AsnVlanMapStacking(AsnVlanMapStacking arg)
    {
        // The byte array is duplicated so edits to either copy don't reach the other.
        // arg.strOutsideVlanList must be non-null, or reading its length throws
        // NullPointerException.
        this.strOutsideVlanList = new byte[arg.strOutsideVlanList.length];
        System.arraycopy(arg.strOutsideVlanList, 0, this.strOutsideVlanList, 0, arg.strOutsideVlanList.length);
        this.iStackVlanID = arg.iStackVlanID;
    }

    /**
     * ASN编码
     *
     * @param enc 编码Encoder
     * @exception FStruException Encoding Exception
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The octet string must come before the integer, because deserialize reads them back in
        // that order inside the same sequence handle.
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(this.strOutsideVlanList);
        enc.serializeInteger(this.iStackVlanID);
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
        // Both fields are replaced on every decode, so nothing from an earlier value survives.
        int seq_nr = dec.deserializeSequence();

        this.strOutsideVlanList = dec.deserializeOctetString();
        this.iStackVlanID = dec.deserializeInteger();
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
        // Both fields must be non-null, since printing reads the array and calls toString. Output
        // ends at '}' without a newline, so an enclosing list can add its own separator.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("strOutsideVlanList = ");
        os.print(FStruFormat.convertToString(this.strOutsideVlanList));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iStackVlanID = ");
        os.print(this.iStackVlanID.toString());
        // The last field gets a bare newline instead of a comma before the closing brace line.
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
        // Closing the PrintStream flushes the output before the buffer becomes a String in the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
