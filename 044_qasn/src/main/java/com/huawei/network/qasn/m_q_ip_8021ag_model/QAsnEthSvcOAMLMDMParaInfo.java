/*
 * Holds six integer parameters and an optional attribute list as one encodable sequence. serialize
 * writes the six integers in declaration order, then the list under the implicit tag built from
 * (2, 0) when it is non-null. deserialize reads them back in that same order. print and toString
 * produce a text dump of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 配置信息的参数信息
 */
public class QAsnEthSvcOAMLMDMParaInfo implements FStruct
{
    public int iMapType;

    /**
     * 测量方式
     */
    public int iMeasureType;

    /**
     * 测量模式
     */
    public int iMeasureMode;

    public int iEndType;

    /**
     * 测量间隔
     */
    public int iInterval;

    /**
     * 测量次数
     */
    public int iCount;

    /**
     * 扩展属性
     */
    public QAsnNVSList poExAttrList;

    public QAsnEthSvcOAMLMDMParaInfo()
    {
        // -1 marks a field not yet set; deserialize leaves it in place whenever the decoder
        // returns no integer.
        this.iMapType = -1;
        this.iMeasureType = -1;
        this.iMeasureMode = -1;
        this.iEndType = -1;
        this.iInterval = -1;
        this.iCount = -1;
        this.poExAttrList = null;

    }

    public QAsnEthSvcOAMLMDMParaInfo(QAsnEthSvcOAMLMDMParaInfo arg)
    {
        // The integers are copied by value; only poExAttrList gets a new object, and only when arg
        // has one.
        iMapType = arg.iMapType;
        iMeasureType = arg.iMeasureType;
        iMeasureMode = arg.iMeasureMode;
        iEndType = arg.iEndType;
        iInterval = arg.iInterval;
        iCount = arg.iCount;

        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // Each int is widened to BigInteger for the encoder, so the -1 default is written as the
        // integer -1.
        enc.serializeInteger(java.math.BigInteger.valueOf(iMapType));
        enc.serializeInteger(java.math.BigInteger.valueOf(iMeasureType));
        enc.serializeInteger(java.math.BigInteger.valueOf(iMeasureMode));
        enc.serializeInteger(java.math.BigInteger.valueOf(iEndType));
        enc.serializeInteger(java.math.BigInteger.valueOf(iInterval));
        enc.serializeInteger(java.math.BigInteger.valueOf(iCount));
        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger tmpInt;

        // A null result leaves the field unchanged. intValue keeps only the low 32 bits of a
        // larger value, so a decoded 4294967301 (2^32 + 5) becomes 5.
        tmpInt = dec.deserializeInteger();
        if (null != tmpInt)
        {
            iMapType = tmpInt.intValue();
        }
        tmpInt = dec.deserializeInteger();
        if (null != tmpInt)
        {
            iMeasureType = tmpInt.intValue();
        }
        tmpInt = dec.deserializeInteger();
        if (null != tmpInt)
        {
            iMeasureMode = tmpInt.intValue();
        }
        tmpInt = dec.deserializeInteger();
        if (null != tmpInt)
        {
            iEndType = tmpInt.intValue();
        }
        tmpInt = dec.deserializeInteger();
        if (null != tmpInt)
        {
            iInterval = tmpInt.intValue();
        }
        tmpInt = dec.deserializeInteger();
        if (null != tmpInt)
        {
            iCount = tmpInt.intValue();
        }
        // The optional list is read only when isNextOptional returns false for tag (2, 0);
        // otherwise poExAttrList stays as it was, null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // All six integers are always printed, each followed by a comma; poExAttrList follows only
        // when present, and every line is indented by indent + 2.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iMapType = ");
        os.print(iMapType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iMeasureType = ");
        os.print(iMeasureType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iMeasureMode = ");
        os.print(iMeasureMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iEndType = ");
        os.print(iEndType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iInterval = ");
        os.print(iInterval);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iCount = ");
        os.print(iCount);
        os.println(',');
        if (poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Print output is gathered in memory, then converted with the platform default charset once
     * close has flushed the stream.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
