/*
 * Holds an ordered list of AsnPtnPwApsPair records and encodes it as a SEQUENCE OF, serializing
 * each element in turn between the start marker and finishedBy. deserialize reads pairs until the
 * decoder reports the marker finished, appending new records in encoded order. print brackets the
 * elements with commas between them, and toString returns that text at indent zero.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.pw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <br>成对PW APS List信息
 * <br>功能描述:AsnPtnPwApsPair列表信息
 */
@Deprecated
public class AsnPtnPwApsPairList extends Vector implements FStruct
{
    /**
     * 构造函数
     */
    public AsnPtnPwApsPairList()
    {
    }

    /**
     * 复制输入列表中的元素（元素本身不复制）
     * @param arg    输入参数
     */
    public AsnPtnPwApsPairList(AsnPtnPwApsPairList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // Elements must be AsnPtnPwApsPair, or the cast throws ClassCastException.
            addElement((AsnPtnPwApsPair)e.nextElement());
        }
    }

    /**
     * 
     * @param enc   序列化编码
     * @throws FStruException 接口异常
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnPtnPwApsPair)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

    }

    /**
     * 
     * @param dec    反序列化解码
     * @throws FStruException 接口异常
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reading stops only when finishedBy reports the sequence-of done. An empty encoding adds
        // nothing, and decoded pairs go after any existing elements.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPtnPwApsPair tmp = new AsnPtnPwApsPair();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * 
     * @param os    输出流
     * @param indent    缩进步长
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((AsnPtnPwApsPair)e.nextElement()).print(os, indent + 2);
            // Only the last element ends its own line, so the closing brace lands on a fresh line
            // indented by indent. An empty list prints the header line and then the brace.
            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * 
     * @param os    输出流
     */
    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * 
     * @return String
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }

}
