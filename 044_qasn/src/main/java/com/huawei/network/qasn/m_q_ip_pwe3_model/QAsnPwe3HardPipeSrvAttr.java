/*
 * Holds ten optional attributes, each null when absent, and converts them to and from an
 * Encoder/Decoder stream and to text. serialize opens a sequence and writes each set field behind
 * a tag built from (2, n), with n running 0 to 9 in field order; it hands the three nested
 * structures their own serialize. deserialize walks the same tags in the same order. The copy
 * constructor, print and toString cover the same ten fields, and every method skips a field that
 * is null.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * PWE3硬管道业务逻辑属性类.
 **/
public class QAsnPwe3HardPipeSrvAttr implements FStruct
{
    public Integer poEnable = null;
    public byte poBandwidth[] = null;
    public Integer poPwRatio = null;
    /** 流队列策略 */
    public QAsnCTPQosPolicy poFlowQueuePolicy = null;
    /** 操作位; */
    public Integer poOperBit = null;
    /** 操作结果 */
    public QAsnErrInfo poResult = null;
    /** 扩展属性 */
    public QAsnNVSList poExAttrList = null;
    /** 突发值 */
    public BigInteger poBurstSize = null;
    /** 时延抖动保护开关 */
    public Integer poTimeDelaySvr = null;
    /** 流量撞车保护开关 */
    public Integer poBlockSvr = null;

    /**
     * Leaves every field null, the state deserialize needs so that fields without their tag stay
     * null.
     */
    public QAsnPwe3HardPipeSrvAttr(){}

    /**
     * Deep copy: the byte array and the three nested structures are duplicated, while Integer and
     * BigInteger values are shared, which is enough because both types are immutable. Null fields
     * in arg stay null here; arg itself must not be null.
     */
    public QAsnPwe3HardPipeSrvAttr(QAsnPwe3HardPipeSrvAttr arg)
    {
        if (arg.poEnable != null) {
            this.poEnable = arg.poEnable;
        }
        if (arg.poBandwidth != null) {
            this.poBandwidth = new byte[arg.poBandwidth.length];
            System.arraycopy(arg.poBandwidth, 0, this.poBandwidth, 0, arg.poBandwidth.length);
        }
        if (arg.poPwRatio != null) {
            this.poPwRatio = arg.poPwRatio;
        }
        if (arg.poFlowQueuePolicy != null) {
            this.poFlowQueuePolicy = new QAsnCTPQosPolicy(arg.poFlowQueuePolicy);
        }
        if (arg.poOperBit != null) {
            this.poOperBit = arg.poOperBit;
        }
        if (arg.poResult != null) {
            this.poResult = new QAsnErrInfo(arg.poResult);
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poBurstSize != null) {
            this.poBurstSize = arg.poBurstSize;
        }
        if (arg.poTimeDelaySvr != null) {
            this.poTimeDelaySvr = arg.poTimeDelaySvr;
        }
        if (arg.poBlockSvr != null) {
            this.poBlockSvr = arg.poBlockSvr;
        }
    }

    /**
     * Opens a sequence, then writes each non-null field after setting an implicit tag built from 2
     * and the field's position, 0 for poEnable up to 9 for poBlockSvr. finishedBy takes the number
     * returned by serializeSequence so the same sequence is closed. Integer fields are widened to
     * BigInteger before writing.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if (null != this.poEnable) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poEnable.intValue()));
        }
        if (null != this.poBandwidth) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.poBandwidth);
        }
        if (null != this.poPwRatio) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poPwRatio.intValue()));
        }
        if (null != this.poFlowQueuePolicy) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poFlowQueuePolicy.serialize(enc);
        }
        if (null != this.poOperBit) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(this.poOperBit.intValue()));
        }
        if (null != this.poResult) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            this.poResult.serialize(enc);
        }
        if (null != this.poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            this.poExAttrList.serialize(enc);
        }
        // poBurstSize is written as is, with no int conversion, so values past the int range keep
        // their full size.
        if (null != this.poBurstSize) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(this.poBurstSize);
        }
        if (null != this.poTimeDelaySvr) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(this.poTimeDelaySvr.intValue()));
        }
        if (null != this.poBlockSvr) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(BigInteger.valueOf(this.poBlockSvr.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the same tags in the same order as serialize. A field is decoded only when
     * isNextOptional reports false for its tag; otherwise it keeps the value it had, which is null
     * on a new instance. Any change to tags or order must be made in both methods.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        if (false == dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so the field is non-null even if deserializeInteger returns null.
            // bi.intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) lands
            // here as 5; the same holds for every Integer field below.
            this.poEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poEnable =  bi.intValue();
            }
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poBandwidth = dec.deserializeOctetString();
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poPwRatio = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poPwRatio =  bi.intValue();
            }
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poFlowQueuePolicy = new QAsnCTPQosPolicy();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poFlowQueuePolicy.deserialize(dec);
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poOperBit =  bi.intValue();
            }
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.poResult.deserialize(dec);
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.poExAttrList.deserialize(dec);
        }
        // Unlike the Integer fields there is no preset, so a null result from deserializeInteger
        // leaves poBurstSize null.
        if (false == dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.poBurstSize = dec.deserializeInteger();
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.poTimeDelaySvr = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poTimeDelaySvr =  bi.intValue();
            }
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 9))) {
            this.poBlockSvr = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poBlockSvr =  bi.intValue();
            }
        }
        // Receives the number returned by deserializeSequence so the decoder closes the sequence
        // it opened.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the opening line with no indent, since the caller has already printed the field name.
     * Each set field goes on its own line at indent + 2, and nested structures get indent + 2 so
     * their own fields sit two spaces deeper. The closing brace is indented by indent with no
     * newline, leaving the caller to add the comma or line end.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if (null != this.poEnable) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poEnable = ");
            os.print(this.poEnable.toString());
            os.println(',');
        }
        if (null != this.poBandwidth) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poBandwidth = ");
            os.print(FStruFormat.convertToString(this.poBandwidth));
            os.println(',');
        }
        if (null != this.poPwRatio) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poPwRatio = ");
            os.print(this.poPwRatio.toString());
            os.println(',');
        }
        if (null != this.poFlowQueuePolicy) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poFlowQueuePolicy = ");
            this.poFlowQueuePolicy.print(os, indent + 2);
            os.println(',');
        }
        if (null != this.poOperBit) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poOperBit = ");
            os.print(this.poOperBit.toString());
            os.println(',');
        }
        if (null != this.poResult) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
            os.println(',');
        }
        if (null != this.poExAttrList) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (null != this.poBurstSize) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poBurstSize = ");
            os.print(this.poBurstSize.toString());
            os.println(',');
        }
        if (null != this.poTimeDelaySvr) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poTimeDelaySvr = ");
            os.print(this.poTimeDelaySvr.toString());
            os.println(',');
        }
        // Only this last field ends its line without a comma.
        if (null != this.poBlockSvr) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poBlockSvr = ");
            os.print(this.poBlockSvr.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Renders print output into a byte buffer; closing the PrintStream flushes it before the
     * buffer is turned into a String with the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
