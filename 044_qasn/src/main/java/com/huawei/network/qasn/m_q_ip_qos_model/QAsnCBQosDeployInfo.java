/*
 * Bundles one CBQoS deployment for a device: classifier, behavior and policy descriptions, plus
 * optional ACL rule information, encoded as a single sequence. The device ID is held as an int but
 * travels as an encoded integer, so serialize widens it to BigInteger and deserialize narrows it
 * back. The three nested descriptions are mandatory and encode themselves into the same stream.
 * The ACL part is written only when non-null, under tag (2,0), and deserialize creates it only
 * when that tag is present. Items are read in the order they are written.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import com.huawei.network.qasn.m_q_ip_acl.AsnAclGroupRuleInfo;
import com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosBehaviorBase;
import com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosClassifierInfo;
import com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosPolicyInfo;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * CBQoS下发信息结构体
 */
public class QAsnCBQosDeployInfo implements FStruct
{

    /**
     * 设备ID
     */
    public int iDevID;

    /**
     * 分类路由信息描述
     */
    public AsnEmlQosClassifierInfo pClassifier;

    /**
     * 行为信息描述
     */
    public AsnEmlQosBehaviorBase pBehavior;

    /**
     * 策略信息描述
     */
    public AsnEmlQosPolicyInfo pPolicy;

    /**
     * ACL下发信息
     */
    public AsnAclGroupRuleInfo poAclInfo;

    /**
     *<br>
     * 默认构造
     *<br>
     */
    public QAsnCBQosDeployInfo()
    {
        // -1 marks an unset device ID and survives deserialize when the decoder returns null for
        // the integer. The mandatory nested objects exist from the start because deserialize fills
        // them in place, while poAclInfo stays null to mean absent.
        this.iDevID = -1;
        this.pClassifier = new AsnEmlQosClassifierInfo();
        this.pBehavior = new AsnEmlQosBehaviorBase();
        this.pPolicy = new AsnEmlQosPolicyInfo();
        this.poAclInfo = null;
    }

    /**
     *<br>
     * 拷贝构造
     *<br>
     * @param src
     */
    public QAsnCBQosDeployInfo(QAsnCBQosDeployInfo src)
    {
        this.iDevID = src.iDevID;
        this.pClassifier = new AsnEmlQosClassifierInfo(src.pClassifier);
        this.pBehavior = new AsnEmlQosBehaviorBase(src.pBehavior);
        this.pPolicy = new AsnEmlQosPolicyInfo(src.pPolicy);
        // The copy keeps poAclInfo null when src has none, so the optional item is omitted again
        // on serialize.
        if (null != src.poAclInfo)
        {
            this.poAclInfo = new AsnAclGroupRuleInfo(src.poAclInfo);
        }
    }

    /**
     * 序列化函数
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf widens the int, so a -1 is encoded as a negative integer rather than
        // treated as an absent field.
        enc.serializeInteger(BigInteger.valueOf(this.iDevID));
        this.pClassifier.serialize(enc);
        this.pBehavior.serialize(enc);
        this.pPolicy.serialize(enc);
        if (null != this.poAclInfo)
        {
            // Tag (2,0) is the only optional tag here and must equal the one deserialize tests
            // for.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poAclInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * 解序列化函数
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // On null, iDevID keeps its previous value. intValue keeps only the low 32 bits, so
        // 4294967301 (2^32 + 5) becomes 5.
        if (null != bi)
        {
            this.iDevID = bi.intValue();
        }
        this.pClassifier.deserialize(dec);
        this.pBehavior.deserialize(dec);
        this.pPolicy.deserialize(dec);
        // A new AsnAclGroupRuleInfo is made only when the tagged item is present. Otherwise
        // poAclInfo keeps its prior value, which is null after default construction.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.poAclInfo = new AsnAclGroupRuleInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poAclInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印输出函数
     */
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDevID = ");
        // Printed as a plain int, so an unset ID shows as -1.
        os.print(this.iDevID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("pClassifier = ");
        this.pClassifier.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("pBehavior = ");
        this.pBehavior.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("pPolicy = ");
        this.pPolicy.print(os, indent + 2);
        os.println(',');
        // The ACL line is printed only when present, matching serialize.
        if (null != this.poAclInfo)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poAclInfo = ");
            this.poAclInfo.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 打印输出函数
     */
    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * 打印输出函数
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
