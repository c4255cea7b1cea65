/*
 * Holds an integer operType, a required eapsInfo and an optional poAuthInfo, and encodes or
 * decodes them as one sequence through the fstru Encoder and Decoder. operType goes first as an
 * untagged integer, then eapsInfo, then the auth info under an implicit tag that the decoder
 * checks for. print and toString render an indented text view.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_ip_protect_model.QAsnEApsAuthInfo;
import com.huawei.network.qasn.m_q_ip_protect_model.QAsnEApsInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEApsSwitchReq implements FStruct
{
    /**
     * Stays -1 until a value is set or decoded; it is always written, even while still -1.
     */
    public int operType = -1; // REQUIRED 操作类型

    public QAsnEApsInfo eapsInfo = new QAsnEApsInfo(); // REQUIRED 手动倒换/释放手动倒换需要的的参数

    public QAsnEApsAuthInfo poAuthInfo = null; // OPTIONAL 逻辑鉴权信息

    public QAsnEApsSwitchReq()
    {
    }

    /**
     * Copies operType by value and both nested objects through their copy constructors; a null
     * poAuthInfo stays null.
     */
    public QAsnEApsSwitchReq(QAsnEApsSwitchReq arg)
    {
        this.operType = arg.operType;
        this.eapsInfo = new QAsnEApsInfo(arg.eapsInfo);
        if (arg.poAuthInfo != null)
        {
            this.poAuthInfo = new QAsnEApsAuthInfo(arg.poAuthInfo);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.operType));

        this.eapsInfo.serialize(enc);

        if (this.poAuthInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poAuthInfo.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // If the decoder yields null, operType is not touched and keeps its previous value, -1 on
        // a fresh object.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            this.operType = bi.intValue();
        }

        this.eapsInfo.deserialize(dec);

        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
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
        os.print("operType = ");
        os.print(this.operType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("eapsInfo = ");
        this.eapsInfo.print(os, indent + 2);
        os.println(',');

        if (this.poAuthInfo != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poAuthInfo = ");
            this.poAuthInfo.print(os, indent + 2);
            os.println();
        }

        // The closing brace is indented to the caller's level and has no newline, so the enclosing
        // print can append its comma; e.g. at indent 2 the field lines start after 4 spaces and
        // this brace after 2.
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
