/*
 * Holds one TP-OAM test record and converts it to and from the Encoder/Decoder as a SEQUENCE. The
 * record is a nested info structure, the sent and received frame counts, and three optional
 * fields. serialize and deserialize walk the fields in the same fixed order: the nested info, the
 * two counts, then each optional field under its own implicit tag. A null optional field means
 * "absent" in both directions: serialize skips it, and it stays null after decoding when its tag
 * is not next. print writes the same fields, in the same order, as indented text, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPOamTestStatic implements FStruct {

    /**
     * Non-null after either constructor; serialize, deserialize and print call into it without a
     * null check, so it must not be set to null.
     */
    public QAsnTPOamInfo oamInfo;

    /* 发出的测试帧数量	 */
    public int iSendPacketNum;

    /* 收到的测试帧数量	 */
    public int iRecvPacketNum;

    /*
     * 线路带宽利用率，保存时精确到%
     * 
     */
    public byte[] poBindWidthThruput;

    /*
     * 测试帧带宽(Bit/S)
     * 
     */
    public Integer poTestRate;

    /*
     * 扩展属性列表
     * 
     */
    public QAsnNVSList poExAttrList;

    /**
     * Constructor for QAsnTPOamTestStatic.
     */
    public QAsnTPOamTestStatic() {
        // The value -1 marks the counts as unset, and deserialize keeps -1 when the decoder yields
        // no integer. The three optional fields start null, which means absent.
        oamInfo = new QAsnTPOamInfo();
        iSendPacketNum = -1;
        iRecvPacketNum = -1;
        poBindWidthThruput = null;
        poTestRate = null;
        poExAttrList = null;
    }

    /**
     * Constructor for QAsnTPOamTestStatic.
     * 
     * @param arg
     *            QAsnTPOamTestStatic
     */
    public QAsnTPOamTestStatic(final QAsnTPOamTestStatic arg) {
        // Builds new objects for the nested info, the byte array and the attribute list, so later
        // edits to those members of the copy do not reach arg. The Integer is shared because an
        // Integer cannot change. arg must be non-null.
        oamInfo = new QAsnTPOamInfo(arg.oamInfo);
        iSendPacketNum = arg.iSendPacketNum;
        iRecvPacketNum = arg.iRecvPacketNum;
        if (arg.poBindWidthThruput != null) {
            poBindWidthThruput = new byte[arg.poBindWidthThruput.length];
            System.arraycopy(arg.poBindWidthThruput, 0, poBindWidthThruput, 0,
                    arg.poBindWidthThruput.length);
        }
        if (arg.poTestRate != null) {
            poTestRate = arg.poTestRate;
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * serialize.
     * 
     * @param enc
     *            Encoder
     */
    public void serialize(final Encoder enc) throws FStruException {
        // serializeSequence opens the enclosing SEQUENCE and returns a handle. finishedBy must get
        // that handle after the last field, so every field written in between belongs to this
        // record.
        int seq_nr = enc.serializeSequence();
        oamInfo.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iSendPacketNum));
        enc.serializeInteger(BigInteger.valueOf(iRecvPacketNum));
        // Each optional field is written only when non-null. It is preceded by setNextImplicit, so
        // the value goes out under tag (2, n), where n is 0, 1, 2 in field order; deserialize must
        // check the same tags.
        if (poBindWidthThruput != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poBindWidthThruput);
        }
        if (poTestRate != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poTestRate.intValue()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize.
     * 
     * @param dec
     *            Decoder
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oamInfo.deserialize(dec);
        // A null result leaves the field at its current value, -1 on a fresh object. intValue
        // keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            iSendPacketNum = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            iRecvPacketNum = bi1.intValue();
        }
        // The field is read only when isNextOptional reports false for tag (2, 0). Otherwise the
        // field is left as it was, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poBindWidthThruput = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Pre-set to 0, so a present field whose integer decodes as null still ends up
            // non-null, prints as 0 and is encoded again as 0.
            poTestRate = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                poTestRate = bi2.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExAttrList.deserialize(dec);
        }
        // Closes the SEQUENCE opened above. The optional blocks before it must keep the tag order
        // 0, 1, 2 in which serialize wrote them.
        dec.finishedBy(seq_nr);
    }

    /**
     * print.
     * 
     * @param os
     *            PrintStream
     * @param indent
     *            indent
     */
    public void print(final PrintStream os, final int indent) {
        int ii;
        // The caller has already written the label and its indentation. Fields therefore get
        // indent + 2 spaces and the closing brace gets indent spaces. For indent 0, fields start
        // at column 2 and nested values print with indent 2.
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oamInfo = ");
        oamInfo.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSendPacketNum = ");
        os.print(iSendPacketNum);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iRecvPacketNum = ");
        os.print(iRecvPacketNum);
        os.println(',');

        // Optional fields are printed only when present, matching what serialize would write.
        if (poBindWidthThruput != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBindWidthThruput = ");
            os.print(net.quarania.util.FStruFormat
                .convertToString(poBindWidthThruput));
            os.println(',');
        }

        if (poTestRate != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTestRate = ");
            os.print(poTestRate.toString());
            os.println(',');
        }

        if (poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            // The last field ends with a plain newline rather than a comma, so the closing brace
            // starts its own line.
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print.
     * 
     * @param os
     *            PrintStream
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * dump.
     * 
     * @return String
     */
    public String toString() {
        // Runs print(os, 0) into memory. The bytes become text in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
