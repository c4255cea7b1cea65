/*
 * Holds one measurement configuration as an encodable sequence: two mandatory sub-structures
 * followed by four optional members, each present only when non-null. serialize writes and
 * deserialize reads the members in one fixed order. Each optional member carries the implicit tag
 * built from (2, n), with n counting 0 to 3 in field order, so the two methods must keep tags and
 * order in step. The copy constructor duplicates every member, print renders a nested text dump,
 * and toString captures that dump.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 配置信息
 */
public class QAsnEthSvcOAMLMDMInfo implements FStruct
{
    /**
     * 配置的基本信息
     */
    public QAsnEthSvcOAMLMDMBaseInfo ethSvcOAMLMDMBaseInfo;

    /**
     * 配置的参数信息
     */
    public QAsnEthSvcOAMLMDMParaInfo ethSvcOAMLMDMParaInfo;

    /**
     * 测量索引
     */
    public QAsnOAMMeasureIndexList polstIndex;

    /**
     * Optional octet string sent under tag (2, 1); null means absent, so it is left out of both
     * the encoding and the printout.
     */
    public byte[] poSequenceid;

    /**
     * 时间戳
     */
    public byte[] poTimeStamp;

    /**
     * 扩展属性
     */
    public QAsnNVSList poExAttrList;

    /**
     * The two mandatory members are created here because deserialize fills them in place; the
     * optional members start null, meaning absent.
     */
    public QAsnEthSvcOAMLMDMInfo()
    {
        ethSvcOAMLMDMBaseInfo = new QAsnEthSvcOAMLMDMBaseInfo();
        ethSvcOAMLMDMParaInfo = new QAsnEthSvcOAMLMDMParaInfo();
        polstIndex = null;
        poSequenceid = null;
        poTimeStamp = null;
        poExAttrList = null;

    }

    /**
     * Member-wise copy: byte arrays get fresh arrays, the other members go through their own copy
     * constructors, and optional members that are null in arg stay null.
     */
    public QAsnEthSvcOAMLMDMInfo(QAsnEthSvcOAMLMDMInfo arg)
    {
        ethSvcOAMLMDMBaseInfo = new QAsnEthSvcOAMLMDMBaseInfo(arg.ethSvcOAMLMDMBaseInfo);
        ethSvcOAMLMDMParaInfo = new QAsnEthSvcOAMLMDMParaInfo(arg.ethSvcOAMLMDMParaInfo);

        if (arg.polstIndex != null)
        {
            polstIndex = new QAsnOAMMeasureIndexList(arg.polstIndex);
        }
        if (arg.poSequenceid != null)
        {
            // A new array means later writes to one object's byte array do not show in the other.
            poSequenceid = new byte[arg.poSequenceid.length];
            java.lang.System.arraycopy(arg.poSequenceid, 0,
                    poSequenceid, 0, arg.poSequenceid.length);
        }
        if (arg.poTimeStamp != null)
        {
            poTimeStamp = new byte[arg.poTimeStamp.length];
            java.lang.System.arraycopy(arg.poTimeStamp, 0,
                    poTimeStamp, 0, arg.poTimeStamp.length);
        }
        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // The returned number identifies the open sequence and must be passed to finishedBy after
        // the last member.
        int seq_nr = enc.serializeSequence();

        ethSvcOAMLMDMBaseInfo.serialize(enc);
        ethSvcOAMLMDMParaInfo.serialize(enc);
        if (polstIndex != null)
        {
            // setNextImplicit applies to the next value written, so it must come directly before
            // polstIndex is serialized; deserialize expects the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            polstIndex.serialize(enc);
        }
        if (poSequenceid != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poSequenceid);
        }
        if (poTimeStamp != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(poTimeStamp);
        }
        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // The mandatory members are decoded into the objects the constructor created, so they must
        // be non-null here.
        ethSvcOAMLMDMBaseInfo.deserialize(dec);
        ethSvcOAMLMDMParaInfo.deserialize(dec);
        // An optional member is read only when isNextOptional returns false for its tag; otherwise
        // the field is not touched. It stays null on a fresh object but keeps any earlier value on
        // a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            polstIndex = new QAsnOAMMeasureIndexList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            polstIndex.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poSequenceid = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poTimeStamp = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Each member goes on its own line at indent + 2, and nested structures receive indent + 2 so
     * they line up; absent optional members are skipped. The closing brace is printed without a
     * newline.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("ethSvcOAMLMDMBaseInfo = ");
        ethSvcOAMLMDMBaseInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("ethSvcOAMLMDMParaInfo = ");
        ethSvcOAMLMDMParaInfo.print(os, indent + 2);
        os.println(',');
        if (polstIndex != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("polstIndex = ");
            polstIndex.print(os, indent + 2);
            os.println(',');
        }
        if (poSequenceid != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSequenceid = ");
            os.print(net.quarania.util.FStruFormat.convertToString(poSequenceid));
            os.println(',');
        }
        if (poTimeStamp != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poTimeStamp = ");
            os.print(net.quarania.util.FStruFormat.convertToString(poTimeStamp));
            os.println(',');
        }
        if (poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            // poExAttrList is the last member, so a newline follows it instead of a comma.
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
     * Closing the stream flushes it before the bytes become a string in the platform default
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
