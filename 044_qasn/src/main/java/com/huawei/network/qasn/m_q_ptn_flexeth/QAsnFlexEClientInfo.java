/*
 * Describes one FlexE client record: a required neId followed by nine optional fields, each null
 * when absent. serialize writes neId plainly and each set field under its own implicit tag,
 * numbered 0 to 8 in declaration order. deserialize reads neId, then for each tag in the same
 * order asks the decoder whether that field comes next before reading it. The copy constructor,
 * print and toString all treat null as absent and skip the field.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * FlexE客户业务信息表
 */
public class QAsnFlexEClientInfo
        implements FStruct
{
    /**
     * Encoded and decoded without a tag and printed unconditionally, so it must be non-null before
     * print or toString.
     */
    public BigInteger neId;

    // 【索引】客户业务Index
    public BigInteger clientIndex = null;
    // 【索引】FLexE组Index
    public BigInteger flexeGroupIndex = null;
    // 业务映射类型
    public byte[] clientBusinessType = null;
    // FlexE端口名
    public byte[] flexePortName = null;
    // 客户ID
    public BigInteger clientId = null;
    // 最小可用带宽 (FLEC个数)
    public BigInteger minAvailBW = null;
    // 组总带宽（FLEC个数）
    public BigInteger groupTotalBandwidth = null;
    // 组剩余带宽（FLEC个数）
    public BigInteger groupLeftBandwidth = null;
    // 组已使用带宽（FLEC个数）
    public BigInteger groupUsedBandwidth = null;

    public QAsnFlexEClientInfo()
    {
    }

    public QAsnFlexEClientInfo(QAsnFlexEClientInfo arg)
    {
        // BigInteger values are immutable, so sharing the source's references is enough; only the
        // byte arrays below are duplicated.
        this.neId = arg.neId;

        if (arg.clientIndex != null)
        {
            this.clientIndex = arg.clientIndex;
        }

        if (arg.flexeGroupIndex != null)
        {
            this.flexeGroupIndex = arg.flexeGroupIndex;
        }

        if (arg.clientBusinessType != null)
        {
            this.clientBusinessType = new byte[arg.clientBusinessType.length];
            // A fresh array keeps later writes into the source's bytes from changing this copy.
            System.arraycopy(arg.clientBusinessType, 0, this.clientBusinessType, 0, arg.clientBusinessType.length);
        }

        if (arg.flexePortName != null)
        {
            this.flexePortName = new byte[arg.flexePortName.length];
            System.arraycopy(arg.flexePortName, 0, this.flexePortName, 0, arg.flexePortName.length);
        }

        if (arg.clientId != null)
        {
            this.clientId = arg.clientId;
        }

        if (arg.minAvailBW != null)
        {
            this.minAvailBW = arg.minAvailBW;
        }

        if (arg.groupTotalBandwidth != null)
        {
            this.groupTotalBandwidth = arg.groupTotalBandwidth;
        }

        if (arg.groupLeftBandwidth != null)
        {
            this.groupLeftBandwidth = arg.groupLeftBandwidth;
        }

        if (arg.groupUsedBandwidth != null)
        {
            this.groupUsedBandwidth = arg.groupUsedBandwidth;
        }
    }

    /**
     * Field order here must match deserialize, which expects neId and then tags 0 to 8 in
     * ascending order, so reordering writes here without doing the same there breaks the round
     * trip.
     */
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.neId);

        if (this.clientIndex != null)
        {
            // Each optional field sets its implicit tag immediately before its own write; tag
            // numbers follow declaration order, starting at 0 for clientIndex.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.clientIndex);
        }

        // flexeGroupIndex takes tag 1; a new optional field would need the next free number in
        // both serialize and deserialize.
        if (this.flexeGroupIndex != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.flexeGroupIndex);
        }

        if (this.clientBusinessType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            // Octet-string fields carry raw bytes; no text conversion is done here.
            enc.serializeOctetString(this.clientBusinessType);
        }

        if (this.flexePortName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.flexePortName);
        }

        if (this.clientId != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(this.clientId);
        }

        if (this.minAvailBW != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(this.minAvailBW);
        }

        if (this.groupTotalBandwidth != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(this.groupTotalBandwidth);
        }

        if (this.groupLeftBandwidth != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(this.groupLeftBandwidth);
        }

        if (this.groupUsedBandwidth != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(this.groupUsedBandwidth);
        }

        // Closes the sequence with the marker returned by serializeSequence above.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // neId has no presence check, so the encoded sequence must always start with it.
        this.neId = dec.deserializeInteger();

        // A field is read only when isNextOptional reports false for its tag; otherwise it keeps
        // its current value, which is null on a fresh object but could be an older value on a
        // reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.clientIndex = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.flexeGroupIndex = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.clientBusinessType = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.flexePortName = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.clientId = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.minAvailBW = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.groupTotalBandwidth = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.groupLeftBandwidth = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.groupUsedBandwidth = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Prints neId and every non-null optional field, one per line at indent + 2, each followed by
     * a comma except groupUsedBandwidth, which ends with a plain newline. For example, with only
     * neId 7 and clientId 3 at indent 0, the lines are "{ -- SEQUENCE --", "  neId = 7,", "
     * clientId = 3," and "}".
     */
    public void print(PrintStream os,
                      int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("neId = ");

        os.print(this.neId.toString());

        os.println(',');

        if (this.clientIndex != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("clientIndex = ");

            os.print(this.clientIndex.toString());

            os.println(',');
        }

        if (this.flexeGroupIndex != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("flexeGroupIndex = ");

            os.print(this.flexeGroupIndex.toString());

            os.println(',');
        }

        if (this.clientBusinessType != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("clientBusinessType = ");

            // Byte-array fields are turned into text by FStruFormat.convertToString rather than
            // printed as array references.
            os.print(FStruFormat.convertToString(this.clientBusinessType));

            os.println(',');
        }

        if (this.flexePortName != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("flexePortName = ");

            os.print(FStruFormat.convertToString(this.flexePortName));

            os.println(',');
        }

        if (this.clientId != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("clientId = ");

            os.print(this.clientId.toString());

            os.println(',');
        }

        if (this.minAvailBW != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("minAvailBW = ");

            os.print(this.minAvailBW.toString());

            os.println(',');
        }

        if (this.groupTotalBandwidth != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("groupTotalBandwidth = ");

            os.print(this.groupTotalBandwidth.toString());

            os.println(',');
        }

        if (this.groupLeftBandwidth != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("groupLeftBandwidth = ");

            os.print(this.groupLeftBandwidth.toString());

            os.println(',');
        }

        if (this.groupUsedBandwidth != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("groupUsedBandwidth = ");

            os.print(this.groupUsedBandwidth.toString());

            os.println();
        }

        // The closing brace gets the caller's indent, not indent + 2, and no newline, so an
        // enclosing print can add its own comma or newline after it.
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Closing the PrintStream flushes it into the byte buffer before it is read; the buffer is
     * decoded with the platform default charset.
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
