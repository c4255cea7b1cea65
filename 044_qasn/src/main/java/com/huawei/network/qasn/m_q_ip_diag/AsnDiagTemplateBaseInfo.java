/*
 * Describes a test case template by resource ID, test case type and raw name bytes, and encodes it
 * as a SEQUENCE of an integer, an enumeration and an octet string, in that order. The type field
 * starts as an empty enumeration object so that deserialize can fill it in place. The ID and the
 * name stay null until they are set or decoded. print nests the type's own output inside the
 * indented field list.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * AsnDiagTemplateBaseInfo
 */
public class AsnDiagTemplateBaseInfo implements FStruct
{

    /**
     * 测试用例ID
     */
    public java.math.BigInteger iResID;

    /**
     * 测试用例类型
     */
    public AsnDiagTestCaseTypeEnum iTestCaseType = new AsnDiagTestCaseTypeEnum();

    /**
     * 测试用例名称
     */
    public byte[] strTemplName;

    /**
     * 默认的构造函数
     */
    public AsnDiagTemplateBaseInfo()
    {

    }

    /**
     * 带参数的构造函数
     * @param arg 新构造的变量的值
     */
    public AsnDiagTemplateBaseInfo(AsnDiagTemplateBaseInfo arg)
    {

        // Only the name copy needs arg.strTemplName to be non-null. The type is rebuilt with its
        // copy constructor, and the ID reference is shared.
        iResID = arg.iResID;
        iTestCaseType = new AsnDiagTestCaseTypeEnum(arg.iTestCaseType);
        strTemplName = new byte[arg.strTemplName.length];
        System.arraycopy(arg.strTemplName, 0, strTemplName, 0, arg.strTemplName.length);

    }

    /** {@inheritDoc} */
    public void serialize(Encoder enc)
        throws FStruException
    {

        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iResID);
        // The nested enumeration writes itself into the open sequence, so it must stay between the
        // ID and the name to match deserialize.
        iTestCaseType.serialize(enc);
        enc.serializeOctetString(strTemplName);

        enc.finishedBy(seq_nr);

    }

    /** {@inheritDoc} */
    public void deserialize(Decoder dec)
        throws FStruException
    {

        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger integer;
        integer = dec.deserializeInteger();
        iResID = integer;
        // The type is decoded into the existing object, so iTestCaseType must not be null when
        // deserialize runs.
        iTestCaseType.deserialize(dec);

        byte[] string;
        string = dec.deserializeOctetString();
        strTemplName = string;

        dec.finishedBy(seq_nr);

    }

    /** {@inheritDoc} */
    public void print(PrintStream os, int indent)
    {

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iResID = ");
        // iResID must be set before printing, because toString is called on it directly.
        os.print(iResID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iTestCaseType = ");
        iTestCaseType.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strTemplName = ");
        os.print(FStruFormat.convertToString(strTemplName));
        os.println();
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
