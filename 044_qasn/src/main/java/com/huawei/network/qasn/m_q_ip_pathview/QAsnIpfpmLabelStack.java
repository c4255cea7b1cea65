/*
 * Encodes, decodes and prints one label-stack entry as a sequence: four mandatory values in fixed
 * order (neID, strLevel, iType, strLable), then two optional members that are written only when
 * non-null. serialize and deserialize must walk the fields in the same order and use the same
 * tags, (2, 0) for strOutIfName and (2, 1) for polstServicePara, or the stream is read out of
 * step. print renders the same fields as an indented block, and toString captures that rendering
 * as a string.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIpfpmLabelStack implements FStruct {
    /**
     * Defaults to -1 and keeps its current value when deserialize gets no integer for it from the
     * decoder.
     */
    public int neID = -1;
    public byte[] strLevel;
    public BigInteger iType;
    public byte[] strLable;
    /**
     * 出接口信息
     */
    public QAsnPvInterface strOutIfName = null;

    /**
     * 轨道实体扩展信息
     */
    public QAsnNVSList polstServicePara = null;

    public QAsnIpfpmLabelStack() {
        strOutIfName = null;
        polstServicePara = null;
    }

    /**
     * The two byte arrays are copied element by element, so later writes to the source arrays do
     * not reach this object. iType is shared as the same BigInteger, which is immutable. The
     * optional members are rebuilt through their own copy constructors only when present.
     */
    public QAsnIpfpmLabelStack(QAsnIpfpmLabelStack arg) {
        this.neID = arg.neID;
        this.strLevel = new byte[arg.strLevel.length];
        System.arraycopy(arg.strLevel, 0, this.strLevel, 0, arg.strLevel.length);
        this.iType = arg.iType;
        this.strLable = new byte[arg.strLable.length];
        System.arraycopy(arg.strLable, 0, this.strLable, 0, arg.strLable.length);
        if (arg.strOutIfName != null) {
            this.strOutIfName = new QAsnPvInterface(arg.strOutIfName);
        }
        if (arg.polstServicePara != null) {
            this.polstServicePara = new QAsnNVSList(arg.polstServicePara);
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence and must be passed to finishedBy
        // after the last member.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(strLevel);
        enc.serializeInteger(iType);
        enc.serializeOctetString(strLable);

        if (strOutIfName != null) {
            // A null optional member writes nothing, so the tag set just before each one is what
            // deserialize checks to learn which members are present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            strOutIfName.serialize(enc);
        }

        if (polstServicePara != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            polstServicePara.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger biTmp = dec.deserializeInteger();
        if (null != biTmp) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            neID = biTmp.intValue();
        }
        strLevel = dec.deserializeOctetString();
        iType = dec.deserializeInteger();
        strLable = dec.deserializeOctetString();


        // When isNextOptional reports false for this tag, the member is decoded into a new object.
        // Otherwise the field keeps its current value, which is null on a freshly built instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            strOutIfName = new QAsnPvInterface();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strOutIfName.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            polstServicePara = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            polstServicePara.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // Each field goes on its own line, indented by indent + 2 and ended by a comma, and nested
        // members print with that deeper indent. The closing brace is written at indent with no
        // newline, and the list print then appends a comma or newline after it.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strLevel = ");

        os.print(FStruFormat.convertToString(strLevel));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iType = ");
        os.print(iType.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strLable = ");

        os.print(FStruFormat.convertToString(strLable));
        os.println(',');

        if (strOutIfName != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("strOutIfName = ");
            strOutIfName.print(os, indent + 2);
            os.println(',');
        }
        // 轨道实体扩展信息,可选字段
        if (polstServicePara != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("polstServicePara = ");
            polstServicePara.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        // Decodes the buffered bytes with the platform default charset.
        return baos.toString();
    }

}
