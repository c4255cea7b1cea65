/*
 * A Vector of AsnPortVlanInfo records, encoded as a SEQUENCE OF in which each element encodes
 * itself inside the outer handle. deserialize appends freshly decoded records until finishedBy
 * reports the sequence done. print lists the elements comma-separated, one indent level deeper
 * than the list's own braces.
 */
package com.huawei.network.qasn.m_q_ip_if_ext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *	AsnPortVlanInfo 列表
 *
 */
public class AsnPortVlanInfoList extends Vector implements FStruct
{

    /**
     * Creates a new <code>AsnPortVlanInfoList</code> instance.
     */
    public AsnPortVlanInfoList()
    {
    }

    /**
     * Copy constructor.
     *
     * @param arg 被拷贝的 <code>AsnPortVlanInfoList</code> 实例
     */
    public AsnPortVlanInfoList(AsnPortVlanInfoList arg)
    {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
        {
            // Adds the same record references as arg, so both lists share their AsnPortVlanInfo
            // objects. The cast throws ClassCastException if arg holds any other type.
            this.addElement((AsnPortVlanInfo) ((AsnPortVlanInfo) (e.nextElement())));
        }
    }

    /**
     * ASN编码
     *
     * @param enc 编码Encoder
     * @exception FStruException Encoding Exception
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Every element is cast to AsnPortVlanInfo before encoding, so the list must hold only
        // that type. An empty list serializes no elements between serializeSequenceOf and
        // finishedBy.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while (e.hasMoreElements())
        {
            ((AsnPortVlanInfo) (e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * ASN解码
     *
     * @param dec 解码Decoder
     * @exception FStruException Decoding Exception
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Here finishedBy's result drives the loop. Each pass builds a new record, so decoded
        // elements never share state, and they are appended after any entries already in the list.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnPortVlanInfo tmp = new AsnPortVlanInfo();

            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * 打印
     *
     * @param os 数据流
     * @param indent 缩进量
     */
    public void print(PrintStream os, int indent)
    {
        // nonePrinted places ',' and a newline before every element except the first, and a bare
        // newline follows the last one. For two elements at indent 0 this prints the header line,
        // then two spaces and the first record, then ',' and a newline, then two spaces, the
        // second record and a newline, and finally '}'. An empty list prints only the header line
        // and the brace.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            ((AsnPortVlanInfo) (e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
