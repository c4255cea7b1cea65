/*
 * Holds a required lstEApsInfo list and an optional poAuthInfo, and encodes or decodes them as one
 * sequence through the fstru Encoder and Decoder. The auth info is written only when non-null and
 * under an implicit tag, and the decoder checks that same tag to tell whether it was sent. print
 * and toString give an indented text view of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_ip_protect_model.QAsnEApsAuthInfo;
import com.huawei.network.qasn.m_q_ip_protect_model.QAsnEApsInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * EN The batch delete request entity.
 * ZH-CN 批量删除请求entiy定义。
 */
public class QAsnEApsBatchDelReq implements FStruct
{
    public QAsnEApsInfoList lstEApsInfo = new QAsnEApsInfoList(); // REQUIRED EAPS信息列表

    /**
     * Null means not sent: serialize skips it and print leaves out its line.
     */
    public QAsnEApsAuthInfo poAuthInfo = null; // OPTIONAL 鉴权信息

    public QAsnEApsBatchDelReq()
    {
        // Empty constructor
    }

    /**
     * Both nested objects are rebuilt through their copy constructors; a null poAuthInfo in arg
     * stays null here.
     */
    public QAsnEApsBatchDelReq(QAsnEApsBatchDelReq arg)
    {
        this.lstEApsInfo = new QAsnEApsInfoList(arg.lstEApsInfo);
        if (arg.poAuthInfo != null)
        {
            this.poAuthInfo = new QAsnEApsAuthInfo(arg.poAuthInfo);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        this.lstEApsInfo.serialize(enc);

        if (this.poAuthInfo != null)
        {
            // The implicit tag applies to the next element the encoder writes, so it must come
            // right before poAuthInfo.serialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poAuthInfo.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        this.lstEApsInfo.deserialize(dec);

        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A fresh object is created only when the field is present, so a reused request that
            // arrives without auth info keeps its earlier poAuthInfo.
            this.poAuthInfo = new QAsnEApsAuthInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poAuthInfo.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("lstEApsInfo = ");
        this.lstEApsInfo.print(os, indent + 2);
        os.println(',');

        if (this.poAuthInfo != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poAuthInfo = ");
            this.poAuthInfo.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * EN Convert object to a string.
     * ZH-CN 用字符串的形式解释对象。
     * EN@return The information of the object.
     * ZH-CN@return 以字符串表现的对象信息。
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
