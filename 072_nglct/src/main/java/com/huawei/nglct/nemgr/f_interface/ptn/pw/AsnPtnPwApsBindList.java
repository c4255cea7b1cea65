/*
 * Holds a list of AsnPtnPwApsBind records and converts it to and from an encoded SEQUENCE OF, with
 * a text dump as well. serialize writes each element in list order between a sequence-of start
 * marker and finishedBy. deserialize reads elements until the decoder reports that marker
 * finished, appending them in order. toString captures print(os) into a byte buffer, and print(os)
 * starts print at indent zero.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.pw;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnPtnPwApsBind;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <br>PW APS绑定详情列表
 * <br>功能描述:PW APS绑定信息存在多个，以列表形式呈现
 */
@Deprecated
public class AsnPtnPwApsBindList extends Vector implements FStruct
{
    /**
     * 构造函数
     */
    public AsnPtnPwApsBindList()
    {
    }

    /**
     * 复制入参列表中的元素（元素本身不复制）
     * @param arg  入参
     */
    public AsnPtnPwApsBindList(AsnPtnPwApsBindList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnPtnPwApsBind)e.nextElement());
        }
    }

    /**
     * 
     * @param enc   编码器
     * @throws FStruException 接口异常
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number identifies this sequence-of and must be passed back to finishedBy
        // once every element is written.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnPtnPwApsBind)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

    }

    /**
     * 
     * @param dec 解码器
     * @throws FStruException 接口异常
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty encoded list ends the loop at once and adds nothing; decoded elements go after
        // whatever the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPtnPwApsBind tmp = new AsnPtnPwApsBind();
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
            // A comma goes before each element but the first, and only the last element ends its
            // line. Two elements at indent 0 print as the header, two spaces plus element one, a
            // comma line, two spaces plus element two, a newline, then the brace.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((AsnPtnPwApsBind)e.nextElement()).print(os, indent + 2);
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
