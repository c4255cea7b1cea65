/*
 * Holds an error result, the lstEApsInfo list and an optional integer poiAuthResult, and encodes
 * or decodes them as one sequence through the fstru Encoder and Decoder. Fields go out and come
 * back in the same order, result first, with the integer under an implicit tag that the decoder
 * checks to decide whether it was sent. print and toString give an indented text view.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_protect_model.QAsnEApsInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * EN The batch delete response entity.
 * ZH-CN 批量删除响应entiy定义。
 */
public class QAsnEApsBatchDelRsp implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn(); // REQUIRED 错误码和错误信息

    public QAsnEApsInfoList lstEApsInfo = new QAsnEApsInfoList(); // REQUIRED EAPS信息列表

    /**
     * A boxed Integer so that null can mark the field absent; an int field would always have to be
     * sent.
     */
    public Integer poiAuthResult = null; // OPTIONAL 鉴权结果

    public QAsnEApsBatchDelRsp()
    {
        // Empty constructor
    }

    public QAsnEApsBatchDelRsp(QAsnEApsBatchDelRsp arg)
    {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.lstEApsInfo = new QAsnEApsInfoList(arg.lstEApsInfo);
        if (arg.poiAuthResult != null)
        {
            this.poiAuthResult = arg.poiAuthResult;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        this.result.serialize(enc);

        this.lstEApsInfo.serialize(enc);

        if (this.poiAuthResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // The int is widened to BigInteger for serializeInteger, and the implicit tag set just
            // before marks it as the optional element.
            enc.serializeInteger(BigInteger.valueOf(this.poiAuthResult.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        this.result.deserialize(dec);

        this.lstEApsInfo.deserialize(dec);

        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Pre-set to 0 once the tag says the field is present, so a null from
            // deserializeInteger leaves 0 rather than null. A decoded value outside int range
            // keeps only its low 32 bits through intValue, e.g. 4294967301 becomes 5.
            this.poiAuthResult = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                this.poiAuthResult = bi.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("lstEApsInfo = ");
        this.lstEApsInfo.print(os, indent + 2);
        os.println(',');

        if (this.poiAuthResult != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poiAuthResult = ");
            os.print(this.poiAuthResult.toString());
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
        // print writes into an in-memory buffer; closing the PrintStream flushes it before the
        // bytes become a string in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
