/*
 * Holds a multicast tunnel setting (a mode integer and an octet-string template) plus an optional
 * extended-attribute list and an optional operation mask, and converts it to and from a tagged
 * sequence through Encoder and Decoder. serialize always writes the two required fields, then
 * writes each non-null optional after its own implicit tag. deserialize reads in that same order
 * and uses the tag to tell whether each optional is there. print renders the fields as indented
 * text, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIPMSItunnel implements FStruct
{
    /**
     * -1 stays here when no mode is set or the decoder returns null; serialize always writes this
     * field, so -1 is encoded as a real integer, not left out.
     */
    public int tunnelMode = -1;      //定义多组播域隧道的模式
    /**
     * Required in both serialize and the copy constructor, which reads its length with no null
     * check, so it must be set before either is used.
     */
    public byte[] teP2mpTemplate;
    //扩展属性
    public QAsnNVSList poExAttrList = null;

    public Integer poOperMask = null;

    public QAsnIPMSItunnel()
    {
    }

    /**
     * The template bytes are copied into a new array so copy and source never share them; the
     * Integer mask can be shared because Integer is immutable.
     */
    public QAsnIPMSItunnel(QAsnIPMSItunnel pVar)
    {
        this.tunnelMode = pVar.tunnelMode;
        this.teP2mpTemplate = new byte[pVar.teP2mpTemplate.length];
        System.arraycopy(pVar.teP2mpTemplate,0,this.teP2mpTemplate,0,pVar.teP2mpTemplate.length);

        if (pVar.poExAttrList != null)
        {
        this.poExAttrList = new QAsnNVSList(pVar.poExAttrList);
        }

        if (pVar.poOperMask != null)
        {
        this.poOperMask = pVar.poOperMask;
        }
    }

    public void serialize(Encoder inEncoder) throws FStruException
    {
        int a_seq_nr = inEncoder.serializeSequence();
        inEncoder.serializeInteger(BigInteger.valueOf(this.tunnelMode));
        inEncoder.serializeOctetString(this.teP2mpTemplate);

        //扩展属性
        if (poExAttrList != null)
        {
            // The second argument of buildTag gives each optional its own index (0 for the list, 1
            // for the mask); deserialize must test and set the same index for the same field.
            inEncoder.setNextImplicit(Encoder.buildTag((byte)0x2,(byte)0x0));
            poExAttrList.serialize(inEncoder);
        }

        if (poOperMask != null)
        {
            inEncoder.setNextImplicit(Encoder.buildTag((byte)0x2,(byte)0x1));
            inEncoder.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }

        inEncoder.finishedBy(a_seq_nr);
    }

    /**
     * Must read fields in exactly the order serialize writes them. An optional that is absent is
     * not reset, so a reused object keeps its earlier poExAttrList or poOperMask.
     */
    public void deserialize(Decoder inDecoder) throws FStruException
    {
        int a_seq_nr = inDecoder.deserializeSequence();
        BigInteger tunnelModeValue = inDecoder.deserializeInteger();
        if (null != tunnelModeValue)
        {
            // intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
            this.tunnelMode = tunnelModeValue.intValue();
        }
        this.teP2mpTemplate = inDecoder.deserializeOctetString();

        //扩展属性
        if (!inDecoder.isNextOptional(Decoder.buildTag(
            (byte)0x2,(byte)0x0)))
        {
            this.poExAttrList = new QAsnNVSList();
            inDecoder.setNextImplicit(Decoder.buildTag((byte)0x2,(byte)0x0));
            this.poExAttrList.deserialize(inDecoder);
        }

        if (!inDecoder.isNextOptional(Decoder.buildTag(
            (byte)0x2,(byte)0x1)))
        {
            // If the tag is present but the decoded integer is null, the mask ends as 0 rather
            // than null.
            this.poOperMask = new Integer(0);
            inDecoder.setNextImplicit(Decoder.buildTag((byte)0x2,(byte)0x1));
            BigInteger poOperMaskValue = inDecoder.deserializeInteger();
            if (null != poOperMaskValue)
            {
                this.poOperMask = poOperMaskValue.intValue();
            }
        }

        inDecoder.finishedBy(a_seq_nr);
    }

    /**
     * The opening brace has no leading spaces because the caller has already printed the field
     * name; member lines get indentation + 2 spaces and the closing brace gets indentation, with
     * no newline after it.
     */
    public void print(java.io.PrintStream os,
        int indentation)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0;ii < indentation + 2;++ii)
        {
            os.print(' ');
        }
        os.print("tunnelMode = ");
        os.print(this.tunnelMode);
        os.println(',');

        for (int ii = 0;ii < indentation + 2;++ii)
        {
            os.print(' ');
        }
        os.print("teP2mpTemplate = ");
        os.print(FStruFormat.convertToString(this.teP2mpTemplate));
        os.println(',');

        //扩展属性
        if (this.poExAttrList != null)
        {
            for (int ii = 0;ii < indentation + 2;++ii)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os,indentation + 2);
            os.println(',');
        }

        if (this.poOperMask != null)
        {
            for (int ii = 0;ii < indentation + 2;++ii)
            {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println();
        }

        for (int ii = 0;ii < indentation;++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        this.print(os,0);
    }

    public String toString()
    {
        // close flushes the PrintStream before the bytes become text in the platform default
        // charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
