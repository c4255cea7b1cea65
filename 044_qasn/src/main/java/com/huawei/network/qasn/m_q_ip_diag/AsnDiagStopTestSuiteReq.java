/*
 * Carries a request to stop test suites: user info, a list of integer suite IDs and an optional
 * BigInteger mission ID, all encoded as a SEQUENCE. The first two fields start as empty objects
 * and are always written. The mission ID is null until set and is written only when non-null,
 * under an implicit context tag. deserialize mirrors this by testing the next tag before it reads
 * the optional integer.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnDiagStopTestSuiteReq
 */
public class AsnDiagStopTestSuiteReq implements FStruct
{

    /**
     * 用户信息
     */
    public AsnDmfUserInfo pUserInfo = new AsnDmfUserInfo();

    /**
     * 测试套ID列表
     */
    public QAsnIntList lstTestSuiteResID = new QAsnIntList();

    /**
     * 进度任务ID
     */
    public java.math.BigInteger poProgressMissionID = null;

    /**
     * 默认的构造函数
     */
    public AsnDiagStopTestSuiteReq()
    {

    }

    /**
     * 带参数的构造函数
     * @param arg 新构造的变量的值
     */
    public AsnDiagStopTestSuiteReq(AsnDiagStopTestSuiteReq arg)
    {

        // The user info and the ID list are rebuilt through their own copy constructors. A present
        // mission ID is shared, and an absent one stays null from its initializer.
        pUserInfo = new AsnDmfUserInfo(arg.pUserInfo);
        lstTestSuiteResID = new QAsnIntList(arg.lstTestSuiteResID);
        if (arg.poProgressMissionID != null)
        {
            poProgressMissionID = arg.poProgressMissionID;
        }

    }

    /** {@inheritDoc} */
    public void serialize(Encoder enc)
        throws FStruException
    {

        int seq_nr = enc.serializeSequence();
        pUserInfo.serialize(enc);
        lstTestSuiteResID.serialize(enc);
        // A null poProgressMissionID is left out of the output entirely. When it is set,
        // setNextImplicit makes the following integer carry the tag built from 2 and 0 in place of
        // the usual integer tag.
        if (poProgressMissionID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    0));
            enc.serializeInteger(poProgressMissionID);
        }

        enc.finishedBy(seq_nr);

    }

    /** {@inheritDoc} */
    public void deserialize(Decoder dec)
        throws FStruException
    {

        int seq_nr = dec.deserializeSequence();
        pUserInfo.deserialize(dec);
        lstTestSuiteResID.deserialize(dec);
        // The integer is read only when isNextOptional reports false for that same tag, and the
        // tag is then set implicit so the read expects it. If the field is absent,
        // poProgressMissionID keeps its prior value rather than being reset to null.
        if (!dec.isNextOptional(Decoder.buildTag(2,
                0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    0));
            java.math.BigInteger integer;
            integer = dec.deserializeInteger();
            poProgressMissionID = integer;
        }

        dec.finishedBy(seq_nr);

    }

    /** {@inheritDoc} */
    public void print(PrintStream os, int indent)
    {

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("pUserInfo = ");
        pUserInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("lstTestSuiteResID = ");
        lstTestSuiteResID.print(os, indent + 2);
        os.println(',');
        // Only a set mission ID gets a line of its own. Otherwise the block goes straight to the
        // indentation and the closing brace.
        if (poProgressMissionID != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poProgressMissionID = ");
            os.print(poProgressMissionID.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');

    }

    /** {@inheritDoc} */
    public void print(PrintStream os)
    {

        print(os, 0);

    }

    /** {@inheritDoc} */
    public String toString()
    {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();

    }
}
