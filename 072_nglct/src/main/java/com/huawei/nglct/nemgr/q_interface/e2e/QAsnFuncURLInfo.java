/*
 * Pairs a QAsnFuncResInfo with a result, a byte string, an integer and an optional list, and
 * encodes them as a SEQUENCE. The optional list is written only when non-null, under the implicit
 * tag from buildTag(2, 0). deserialize checks for that tag before reading, so null in memory
 * corresponds to absence in the encoding. All other fields are always written and read in one
 * fixed order.
 */
package com.huawei.nglct.nemgr.q_interface.e2e;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 获取端到端任务安装文件的信息。
 * 
 */
@Deprecated
public class QAsnFuncURLInfo implements FStruct
{
    public QAsnFuncResInfo funcRes;
    public AsnSingleReturn result;
    /* 文件下载路径。 */
    public byte[] url;
    /* 下载协议。 */
    public int protocol;
    /* 扩展字段，留作以后扩展用。 */
    public QAsnNVSList exAttribList;

    /**
     * url is left null and protocol zero; url must be set before serialize or before this object
     * is copied, because the copy constructor reads arg.url.length.
     */
    public QAsnFuncURLInfo()
    {
        funcRes = new QAsnFuncResInfo();
        result = new AsnSingleReturn();
        exAttribList = null;
    }

    public QAsnFuncURLInfo(QAsnFuncURLInfo arg)
    {
        // arg, arg.funcRes, arg.result and arg.url must all be non-null.
        funcRes = new QAsnFuncResInfo(arg.funcRes);
        result = new AsnSingleReturn(arg.result);
        // The byte array is copied, so later changes to the source's url do not reach the copy.
        url = new byte[arg.url.length];
        System.arraycopy(arg.url, 0, url, 0, arg.url.length);
        protocol = arg.protocol;
        // A null exAttribList stays null, so the optional field remains absent in the copy.
        exAttribList = arg.exAttribList == null ? null : new QAsnNVSList(arg.exAttribList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;

        seq_nr = enc.serializeSequence();
        funcRes.serialize(enc);
        result.serialize(enc);
        enc.serializeOctetString(url);
        enc.serializeInteger(protocol);
        // Only a non-null list is written. The implicit tag set just before it applies to the next
        // encoded item and marks the field so the receiver can tell it is present.
        if (exAttribList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            exAttribList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;

        seq_nr = dec.deserializeSequence();
        funcRes.deserialize(dec);
        result.deserialize(dec);
        url = dec.deserializeOctetString();
        protocol = dec.deserializeIntegerAsInt();
        // When isNextOptional returns false the tagged item comes next, so a fresh list is created
        // and the same tag is set before decoding. Otherwise exAttribList keeps its previous
        // value, which is null on a newly built object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            exAttribList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("funcRes = ");
        funcRes.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("url = ");
        try {
            // FormatedOutputStream writes the raw bytes; if that throws IOException, a fixed
            // placeholder text is printed instead.
            new FormatedOutputStream(os).write(url);
        }
        catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("protocol = ");
        os.print(protocol);
        os.println(',');
        // The exAttribList line appears only when the field is present; the protocol line keeps
        // its trailing comma either way.
        if (exAttribList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("exAttribList = ");
            exAttribList.print(os, indent + 2);
        }
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
