/*
 * A Vector of AsnVlanMapStacking pairs encoded as a SEQUENCE OF. AsnPortVlanInfo holds two of
 * these lists, and deserialize fills them in place through the loop below. Decoding appends
 * elements until finishedBy signals the end, and print writes the elements comma-separated one
 * level deeper than the braces.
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
 *	AsnVlanMapStacking 列表
 *
 */
public class AsnVlanMapStackingList extends Vector implements FStruct
{
    /**
     * Creates a new <code>AsnVlanMapStackingList</code> instance.
     */
    public AsnVlanMapStackingList()
    {
    }

    /**
     * Copy constructor.
     *
     * @param arg 被拷贝的 <code>AsnVlanMapStackingList</code> 实例
     */
    public AsnVlanMapStackingList(AsnVlanMapStackingList arg)
    {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
        {
            // Copies references only, so the new list and arg share the same AsnVlanMapStacking
            // objects. AsnPortVlanInfo's copy constructor inherits that sharing.
            this.addElement((AsnVlanMapStacking) ((AsnVlanMapStacking) (e.nextElement())));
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
        // Each element is cast to AsnVlanMapStacking and encodes its own SEQUENCE inside this
        // handle. An empty list serializes no elements between the two calls.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while (e.hasMoreElements())
        {
            ((AsnVlanMapStacking) (e.nextElement())).serialize(enc);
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

        // finishedBy is polled before each element, so an empty encoded list adds nothing. Each
        // decoded pair is a new object appended after any entries already present.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnVlanMapStacking tmp = new AsnVlanMapStacking();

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
        // nonePrinted places ',' and a newline before every element after the first, and the last
        // element is followed by a bare newline. At indent 2 with one element this prints the
        // header, four spaces and the element, a newline, then two spaces and '}'. An empty list
        // prints the header and the indented brace only.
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
            ((AsnVlanMapStacking) (e.nextElement())).print(os, indent + 2);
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
        // The stream is closed to flush it before the buffer is read, and the platform default
        // charset decodes the bytes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
