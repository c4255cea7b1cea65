/*
 * Pairs a measurement configuration with its statistics, plus an optional index and an optional
 * attribute list, as one encodable sequence. The two mandatory members are written and read first.
 * The optional ones follow under implicit tags built from (2, 0) and (2, 1), in the same order on
 * both sides. The nested configuration opens its own sequence when serialized, so its tags sit
 * inside it.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 业务LMDM测量结果
 */
public class QAsnEthSvcOAMLMDMResultInfo implements FStruct
{
    /**
     * 测量配置
     */
    public QAsnEthSvcOAMLMDMInfo ethSvcOAMLMDMInfo;

    /**
     * 测量结果
     */
    public QAsnOAMMeasureStatistic resultData;

    /**
     * 测量结果索引
     */
    public QAsnOAMMeasureIndex poIndex;

    /**
     * 扩展属性
     */
    public QAsnNVSList poExAttrList;


    /**
     * The mandatory members are created here because deserialize decodes into them in place; the
     * optional ones start null, meaning absent.
     */
    public QAsnEthSvcOAMLMDMResultInfo()
    {
        ethSvcOAMLMDMInfo = new QAsnEthSvcOAMLMDMInfo();
        resultData = new QAsnOAMMeasureStatistic();
        poIndex = null;
        poExAttrList = null;

    }

    public QAsnEthSvcOAMLMDMResultInfo(QAsnEthSvcOAMLMDMResultInfo arg)
    {
        // Each member is rebuilt through its type's copy constructor; optional members that are
        // absent in arg stay null here.
        ethSvcOAMLMDMInfo = new QAsnEthSvcOAMLMDMInfo(arg.ethSvcOAMLMDMInfo);
        resultData = new QAsnOAMMeasureStatistic(arg.resultData);

        if (arg.poIndex != null)
        {
            poIndex = new QAsnOAMMeasureIndex(arg.poIndex);
        }
        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // The configuration is written as a complete nested sequence before the statistics,
        // matching the read order in deserialize.
        ethSvcOAMLMDMInfo.serialize(enc);
        resultData.serialize(enc);
        if (poIndex != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poIndex.serialize(enc);
        }
        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        ethSvcOAMLMDMInfo.deserialize(dec);
        resultData.deserialize(dec);
        // When isNextOptional returns true for the tag, the member is skipped and keeps its
        // current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poIndex = new QAsnOAMMeasureIndex();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poIndex.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Mandatory members are always printed; poIndex and poExAttrList appear only when non-null,
     * and nested structures receive indent + 2.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("ethSvcOAMLMDMInfo = ");
        ethSvcOAMLMDMInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("resultData = ");
        resultData.print(os, indent + 2);
        os.println(',');
        if (poIndex != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poIndex = ");
            poIndex.print(os, indent + 2);
            os.println(',');
        }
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
     * Print output is captured through an in-memory stream and decoded with the platform default
     * charset.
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
