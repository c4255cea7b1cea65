/*
 * Holds an error result, an eapsInfo and an int poiAuthResult, and encodes or decodes all three as
 * one sequence through the fstru Encoder and Decoder. No field is optional, so no tags are set,
 * and every field is written and read in the same fixed order. print and toString give an indented
 * text view.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_protect_model.QAsnEApsInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEApsSwitchRsp implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn(); // REQUIRED 错误码和错误信息

    public QAsnEApsInfo eapsInfo = new QAsnEApsInfo(); // REQUIRED EAPS信息

    /**
     * A plain int, so it is always sent; -1 is written when nothing has set it, and there is no
     * way to mark it absent.
     */
    public int poiAuthResult = -1; // REQUIRED 鉴权结果

    public QAsnEApsSwitchRsp()
    {
    }

    public QAsnEApsSwitchRsp(QAsnEApsSwitchRsp arg)
    {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.eapsInfo = new QAsnEApsInfo(arg.eapsInfo);
        this.poiAuthResult = arg.poiAuthResult;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        this.result.serialize(enc);

        this.eapsInfo.serialize(enc);

        // The int is widened to BigInteger because serializeInteger takes that type.
        enc.serializeInteger(BigInteger.valueOf(this.poiAuthResult));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        this.result.deserialize(dec);

        this.eapsInfo.deserialize(dec);

        // A null from the decoder leaves poiAuthResult unchanged; otherwise intValue keeps only
        // the low 32 bits of larger values.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            this.poiAuthResult = bi.intValue();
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
        os.print("eapsInfo = ");
        this.eapsInfo.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("poiAuthResult = ");
        os.print(this.poiAuthResult);
        // This is the last field, so its line ends with a bare newline rather than a comma.
        os.println();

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
