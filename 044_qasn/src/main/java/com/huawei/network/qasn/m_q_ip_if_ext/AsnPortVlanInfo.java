/*
 * Holds one interface's VLAN configuration record, converts it to and from an encoded SEQUENCE
 * through the fstru Encoder and Decoder, and renders it as indented text. serialize and
 * deserialize walk the same fixed order: seven required fields, two of them nested
 * AsnVlanMapStackingList values that encode themselves, then five optional fields. Each optional
 * field is written only when non-null and read only when isNextOptional returns false for its tag.
 * deserialize fills the two list fields in place, so it relies on the constructor having created
 * them. print nests child output by passing indent + 2, and toString captures print into a string.
 */
package com.huawei.network.qasn.m_q_ip_if_ext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 接口VLAN配置信息
 *
 */
public class AsnPortVlanInfo implements FStruct
{

    /**
     * 设备ID
     */
    public BigInteger iDevID;
    /**
     * 名称
     */
    public byte[] strName;
    /**
     * 接口翻译信息
     */
    public AsnVlanMapStackingList vlanMapping;
    /**
     * 接口双层VLAN配置信息
     */
    public AsnVlanMapStackingList vlanStacking;
    /**
     * 允许通过的VLAN
     */
    public byte[] strPortAllowPass;
    /**
     * 接口隔离配置信息
     */
    public BigInteger iPortIsolate;
    /**
     * 操作结果
     */
    public BigInteger result;
    /**
     * 双层VLAN模式
     */
    public BigInteger poiQinQType = null;
    /**
     * 数据标签
     */
    public BigInteger poiDataTag = null;
    /**
     * 默认类型
     */
    public BigInteger poiDefaultType = null;
    /**
     * VLAN优先级
     */
    public BigInteger poiVlanPriority = null;
    /**
     * 接口隔离VLAN
     */
    public AsnIsolatedVIDInfo poIfIsolateVlan = null;

    /**
     * Creates a new <code>AsnPortVlanInfo</code> instance.
     */
    public AsnPortVlanInfo()
    {
        // Both lists must exist before deserialize, which calls deserialize on them rather than
        // creating them. Decoding into an instance whose lists already hold entries appends the
        // new entries after the old ones.
        this.vlanMapping = new AsnVlanMapStackingList();
        this.vlanStacking = new AsnVlanMapStackingList();
    }

    /**
     * Copy constructor.
     *
     * @param arg 被拷贝的 <code>AsnPortVlanInfo</code> 实例
     */
    public AsnPortVlanInfo(AsnPortVlanInfo arg)
    {
        // BigInteger is immutable, so sharing the reference is enough. The byte arrays below are
        // duplicated so that later writes to either array don't reach the other. arg.strName and
        // arg.strPortAllowPass must be non-null, or reading their length throws
        // NullPointerException.
        this.iDevID = arg.iDevID;
        this.strName = new byte[arg.strName.length];
        System.arraycopy(arg.strName, 0, this.strName, 0, arg.strName.length);
        // The list copy constructor adds the same AsnVlanMapStacking objects, so this copy and arg
        // hold distinct lists that share their elements.
        this.vlanMapping = new AsnVlanMapStackingList(arg.vlanMapping);
        this.vlanStacking = new AsnVlanMapStackingList(arg.vlanStacking);
        this.strPortAllowPass = new byte[arg.strPortAllowPass.length];
        System.arraycopy(arg.strPortAllowPass, 0, this.strPortAllowPass, 0, arg.strPortAllowPass.length);
        this.iPortIsolate = arg.iPortIsolate;
        this.result = arg.result;
        // An optional field that is null in arg stays null here, which keeps it absent when this
        // copy is serialized or printed.
        if (arg.poiQinQType != null)
        {
            this.poiQinQType = arg.poiQinQType;
        }
        if (arg.poiDataTag != null)
        {
            this.poiDataTag = arg.poiDataTag;
        }
        if (arg.poiDefaultType != null)
        {
            this.poiDefaultType = arg.poiDefaultType;
        }
        if (arg.poiVlanPriority != null)
        {
            this.poiVlanPriority = arg.poiVlanPriority;
        }
        if (arg.poIfIsolateVlan != null)
        {
            // The nested isolation record is copied through its own copy constructor, not shared.
            this.poIfIsolateVlan = new AsnIsolatedVIDInfo(arg.poIfIsolateVlan);
        }
    }

    /**
     * ASN编码
     *
     * @param enc 编码Encoder
     * @exception FStruException Encoding Exception
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The handle returned here is passed to finishedBy to close this SEQUENCE, so every field
        // must be written between the two calls. That includes the nested lists and the tagged
        // optional values.
        int seq_nr = enc.serializeSequence();

        // Required fields are written unconditionally in this fixed order, and deserialize reads
        // them back in the same order.
        enc.serializeInteger(this.iDevID);
        enc.serializeOctetString(this.strName);
        this.vlanMapping.serialize(enc);
        this.vlanStacking.serialize(enc);
        enc.serializeOctetString(this.strPortAllowPass);
        enc.serializeInteger(this.iPortIsolate);
        enc.serializeInteger(this.result);
        // Each optional field gets an implicit tag built from (2, n), with n running 0 to 4 in
        // field order. setNextImplicit is called just before the value it tags, the same pairing
        // deserialize uses. For example, a record with only poiDataTag and poIfIsolateVlan set
        // emits tags (2, 1) and (2, 4) and skips the rest.
        if (this.poiQinQType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.poiQinQType);
        }
        if (this.poiDataTag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.poiDataTag);
        }
        if (this.poiDefaultType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.poiDefaultType);
        }
        if (this.poiVlanPriority != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(this.poiVlanPriority);
        }
        if (this.poIfIsolateVlan != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.poIfIsolateVlan.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * ASN解码
     *
     * @param dec 解码Decoder
     * @exception FStruException Decoding Exception
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Fields are read in exactly the order serialize writes them, so any change to one side
        // must be mirrored on the other.
        int seq_nr = dec.deserializeSequence();

        this.iDevID = dec.deserializeInteger();
        this.strName = dec.deserializeOctetString();
        // The lists decode into the objects the constructor created and append to whatever those
        // already contain.
        this.vlanMapping.deserialize(dec);
        this.vlanStacking.deserialize(dec);
        this.strPortAllowPass = dec.deserializeOctetString();
        this.iPortIsolate = dec.deserializeInteger();
        this.result = dec.deserializeInteger();
        // Optional fields are checked in ascending tag order 0 to 4 to match serialize. When a
        // branch is skipped the field is left as it was, not reset to null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poiQinQType = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poiDataTag = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poiDefaultType = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poiVlanPriority = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            // The nested record is null until its tag is seen, so it is created here before
            // decoding into it.
            this.poIfIsolateVlan = new AsnIsolatedVIDInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.poIfIsolateVlan.deserialize(dec);
        }
        // Closes the SEQUENCE opened above using its handle.
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印
     *
     * @param os 数据流
     * @param indent 缩进量
     */
    public void print(PrintStream os, int indent)
    {
        // Output continues the caller's current line. Each field line is indented indent + 2
        // spaces and the closing brace indent spaces, with no trailing newline, so a parent
        // printer can append a comma. Required fields are printed via toString and must therefore
        // be non-null.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(this.iDevID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("strName = ");
        os.print(FStruFormat.convertToString(this.strName));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("vlanMapping = ");
        // The nested list prints its own lines at indent + 2 and leaves the cursor just after its
        // closing brace, where the comma is added.
        this.vlanMapping.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("vlanStacking = ");
        this.vlanStacking.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("strPortAllowPass = ");
        os.print(FStruFormat.convertToString(this.strPortAllowPass));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iPortIsolate = ");
        os.print(this.iPortIsolate.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        os.print(this.result.toString());
        os.println(',');
        // Optional fields appear only when set, matching what serialize would emit.
        if (this.poiQinQType != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("poiQinQType = ");
            os.print(this.poiQinQType.toString());
            os.println(',');
        }
        if (this.poiDataTag != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("poiDataTag = ");
            os.print(this.poiDataTag.toString());
            os.println(',');
        }
        if (this.poiDefaultType != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("poiDefaultType = ");
            os.print(this.poiDefaultType.toString());
            os.println(',');
        }
        if (this.poiVlanPriority != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("poiVlanPriority = ");
            os.print(this.poiVlanPriority.toString());
            os.println(',');
        }
        if (this.poIfIsolateVlan != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("poIfIsolateVlan = ");
            // This is the last possible entry, so it ends with a bare newline instead of a comma.
            this.poIfIsolateVlan.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 打印
     *
     * @param os 数据流
     */
    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * 重载toString()
     */
    @Override
    public String toString()
    {
        // Captures print's output in memory. Closing the PrintStream flushes it before the buffer
        // is turned into a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
