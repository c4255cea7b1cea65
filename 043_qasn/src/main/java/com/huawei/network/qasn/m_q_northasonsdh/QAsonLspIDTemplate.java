/*
 * Holds an LSP identifier template made of four optional QAsnColumn fields, and moves it to and
 * from the fstru encoding as a sequence. Each field is written only when it is non-null, under its
 * own implicit tag, (2, 0) through (2, 3) in declaration order. deserialize checks for the same
 * tags in the same order, so the field order and the tag numbers must stay matched between the two
 * methods. print renders the fields that are present as an indented text block, and toString
 * captures that text at indent 0.
 */
package com.huawei.network.qasn.m_q_northasonsdh;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * LSP标识模版，各字段均为可选项。
 */
public class QAsonLspIDTemplate implements FStruct
{
    /*-sequence-*****************************************************/
    public QAsnColumn src = null;
    public QAsnColumn snk = null;
    public QAsnColumn cascadeNum = null;
    public QAsnColumn direct = null;

    /** 创建QAsonLspIDTemplate。 */
    public QAsonLspIDTemplate()
    {
    } // QAsonLspIDTemplate

    /**
     * 创建QAsonLspIDTemplate。
     * 
     * @param A
     *            QAsonLspIDTemplate:拷贝的构造函数
     */
    public QAsonLspIDTemplate(QAsonLspIDTemplate A)
    {
        // Copies only the non-null fields, each through the QAsnColumn copy constructor. Absent
        // fields stay null, so the copy encodes the same optional fields as the source.
        if (A.src != null)
        {
            src = new QAsnColumn(A.src);
        }
        if (A.snk != null)
        {
            snk = new QAsnColumn(A.snk);
        }
        if (A.cascadeNum != null)
        {
            cascadeNum = new QAsnColumn(A.cascadeNum);
        }
        if (A.direct != null)
        {
            direct = new QAsnColumn(A.direct);
        }
    } // QAsonLspIDTemplate

    /**
     * 对数据进行序列化。
     * 
     * @param enc
     *            Encoder
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // serializeSequence returns a marker that is handed to finishedBy after the last field to
        // close the sequence.
        int seq_nr = enc.serializeSequence();
        if (src != null)
        {
            // setNextImplicit applies to the next value written, so it must come directly before
            // src.serialize, and its tag must equal the one deserialize checks for this field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            src.serialize(enc);
        } // if
        if (snk != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            snk.serialize(enc);
        } // if
        if (cascadeNum != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            cascadeNum.serialize(enc);
        } // if
        if (direct != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            direct.serialize(enc);
        } // if
        enc.finishedBy(seq_nr);
    } // serialize

    /**
     * 对数据进行反序列化。
     * 
     * @param dec
     *            Decoder
     * @exception FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A field is created and decoded only when isNextOptional with its tag returns false.
        // Otherwise the field keeps its current value, which is null on a fresh object but may be
        // stale on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            src = new QAsnColumn();
            // The implicit tag is set again before decoding, so the column is read under the same
            // tag it was written with.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            src.deserialize(dec);
        } // if
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            snk = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            snk.deserialize(dec);
        } // if
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            cascadeNum = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            cascadeNum.deserialize(dec);
        } // if
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            direct = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            direct.deserialize(dec);
        } // if
        // Closes the sequence opened at the top, using its marker.
        dec.finishedBy(seq_nr);
    } // deserialize

    /**
     * 打印数据。
     * 
     * @param os
     *            PrintStream
     * @param indent
     *            打印数据时空格的数目
     */
    public void print(PrintStream os, int indent)
    {
        // The header ends with a newline, but the closing brace at the end is printed without one,
        // so a caller that nests this value adds its own separator.
        os.println("{ -- SEQUENCE --");
        if (src != null)
        {
            // Each field line is indented by indent + 2 spaces, and the nested column is printed
            // at that deeper indent. For example, indent 2 puts the field names after 4 spaces and
            // the closing brace after 2.
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("src = ");
            src.print(os, indent + 2);
            os.println(',');
        } // if
        if (snk != null)
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("snk = ");
            snk.print(os, indent + 2);
            os.println(',');
        } // if
        if (cascadeNum != null)
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("cascadeNum = ");
            cascadeNum.print(os, indent + 2);
            os.println(',');
        } // if
        if (direct != null)
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("direct = ");
            direct.print(os, indent + 2);
            // direct is the last possible field, so it ends with a plain newline instead of a
            // comma.
            os.println();
        } // if
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    } // print

    /**
     * 打印数据。
     * 
     * @param os
     *            PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    } // print

    /**
     * 返回数据。
     * 
     * @return 返回字串
     */
    public String toString()
    {
        // Renders through print at indent 0 into an in-memory buffer. Closing the PrintStream
        // flushes it before the bytes become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream PS = new PrintStream(baos);
        print(PS);
        PS.close();
        return baos.toString();
    } // toString
}
