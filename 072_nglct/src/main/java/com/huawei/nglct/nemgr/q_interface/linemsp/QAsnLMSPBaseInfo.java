/*
 * Describes one record as a sequence of five mandatory integers and a mandatory mapping list w1,
 * followed by seven optional fields, each marked by its own implicit tag numbered 0 to 6. Null
 * means absent for every optional field: serialize skips null ones, deserialize creates them only
 * when their tag comes next, and print leaves their slot blank. The copy constructor keeps the
 * same rule. QAsnLMSPBaseInfoList holds these records and encodes, decodes and prints them one
 * after another.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnLMSPBaseInfo implements FStruct {
    /**
     * 网元ID
     */
    public BigInteger neID;
    /**
     * 序列号
     */
    public BigInteger serialNo;
    /**
     * 线性保护类型
     */
    public BigInteger type;
    /**
     * 分层
     */
    public BigInteger level;
    /**
     * 保护组编号
     */
    public BigInteger pgNO;
    /**
     * w1口连接点映射信息列表
     */
    public QAsnLMSPCPMapInfoList w1 = new QAsnLMSPCPMapInfoList();
    /**
     * e1口连接点映射信息列表
     */
    public QAsnLMSPCPMapInfoList e1 = null;
    /**
     * w2口连接点映射信息列表
     */
    public QAsnLMSPCPMapInfoList w2 = null;
    /**
     * e2口连接点映射信息列表
     */
    public QAsnLMSPCPMapInfoList e2 = null;
    /**
     * 组名
     */
    public byte[] pgName = null;
    /**
     * 组拥有者
     */
    public byte[] pgOwner = null;
    /**
     * 组用户标签
     */
    public byte[] pgUserLabel = null;
    /**
     * 是否被占用
     */
    public BigInteger isOccupied = null;


    /**
     * Leaves the five mandatory integers null, w1 an empty list and every optional field null;
     * deserialize fills them in.
     */
    public QAsnLMSPBaseInfo() {
    }

    /**
     * The mandatory BigIntegers are shared because they are immutable. The byte arrays are copied
     * so that edits to one object do not affect the other. The optional lists are copied only when
     * they are present in arg, so absent lists stay null.
     */
    public QAsnLMSPBaseInfo(QAsnLMSPBaseInfo arg) {
        this.neID = arg.neID;
        this.serialNo = arg.serialNo;
        this.type = arg.type;
        this.level = arg.level;
        this.pgNO = arg.pgNO;
        // w1 is copied without a null check, so arg.w1 must be non-null.
        this.w1 = new QAsnLMSPCPMapInfoList(arg.w1);
        this.e1 = arg.e1 != null ? new QAsnLMSPCPMapInfoList(arg.e1) : null;
        this.w2 = arg.w2 != null ? new QAsnLMSPCPMapInfoList(arg.w2) : null;
        this.e2 = arg.e2 != null ? new QAsnLMSPCPMapInfoList(arg.e2) : null;
        if (arg.pgName != null) {
            this.pgName = new byte[arg.pgName.length];
            System.arraycopy(arg.pgName, 0, this.pgName, 0, arg.pgName.length);
        }
        if (arg.pgOwner != null) {
            this.pgOwner = new byte[arg.pgOwner.length];
            System.arraycopy(arg.pgOwner, 0, this.pgOwner, 0, arg.pgOwner.length);
        }
        if (arg.pgUserLabel != null) {
            this.pgUserLabel = new byte[arg.pgUserLabel.length];
            System.arraycopy(arg.pgUserLabel, 0, this.pgUserLabel, 0, arg.pgUserLabel.length);
        }
        this.isOccupied = arg.isOccupied;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Mandatory fields go first, untagged, in the fixed order neID, serialNo, type, level,
        // pgNO, w1; deserialize reads them in the same order.
        enc.serializeInteger(neID);
        enc.serializeInteger(serialNo);
        enc.serializeInteger(type);
        enc.serializeInteger(level);
        enc.serializeInteger(pgNO);
        w1.serialize(enc);
        // optional fields are written only when set, each with an implicit context tag
        if (e1 != null) {
            // setNextImplicit applies to the very next value written, so it must come right before
            // e1.serialize; tag numbers rise from 0 to 6 in field order, and deserialize expects
            // them in that order.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            e1.serialize(enc);
        }
        if (w2 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            w2.serialize(enc);
        }
        if (e2 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            e2.serialize(enc);
        }
        if (pgName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(pgName);
        }
        if (pgOwner != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(pgOwner);
        }
        if (pgUserLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(pgUserLabel);
        }
        // For example, with only pgName and isOccupied set, the output after w1 holds just two
        // tagged values, numbered 3 and 6.
        if (isOccupied != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(isOccupied);
        }
        // Closes the sequence opened above, ending the record after whichever optional fields were
        // written.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        serialNo = dec.deserializeInteger();
        type = dec.deserializeInteger();
        level = dec.deserializeInteger();
        pgNO = dec.deserializeInteger();
        w1.deserialize(dec);
        // isNextOptional is asked about the expected tag; a false answer means the value is
        // present, so e1 is created, the same implicit tag is set and the list is read. Otherwise
        // e1 keeps its current value, which is null on a fresh object, because nothing here resets
        // optional fields before decoding.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            e1 = new QAsnLMSPCPMapInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            e1.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            w2 = new QAsnLMSPCPMapInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            w2.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            e2 = new QAsnLMSPCPMapInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            e2.deserialize(dec);
        }
        // Octet strings are assigned straight from the decoder, so nothing is created ahead of
        // time as it is for the lists.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            pgName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            pgOwner = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            pgUserLabel = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            isOccupied = dec.deserializeInteger();
        }
        // With every optional field absent, only the five integers and w1 have been consumed when
        // the sequence is closed here.
        dec.finishedBy(seq_nr);
    }

    /**
     * The five mandatory integers must be non-null, as toString is called on each. Each optional
     * field gets its text only when set, but the comma and line break after it are written in both
     * cases, so every record prints the same number of line breaks.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnPGBaseInfo --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serialNo = ");
        os.print(serialNo.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("type = ");
        os.print(type.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("level = ");
        os.print(level.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgNO = ");
        os.print(pgNO.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("w1 = ");
        w1.print(os, indent + 2);
        os.println(',');
        if (e1 != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("e1 = ");
            e1.print(os, indent + 2);
        }
        os.println(',');
        if (w2 != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("w2 = ");
            w2.print(os, indent + 2);
        }
        os.println(',');
        if (e2 != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("e2 = ");
            e2.print(os, indent + 2);
        }
        os.println(',');
        if (pgName != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pgName = ");
            try {
                // pgName is written through a FormatedOutputStream wrapped around os; if that
                // write throws IOException, placeholder text is printed instead and printing goes
                // on.
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(pgName);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (pgOwner != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pgOwner = ");
            try {
                // Same placeholder rule as for pgName.
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(pgOwner);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (pgUserLabel != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pgUserLabel = ");
            try {
                // Same placeholder rule as for pgName.
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(pgUserLabel);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (isOccupied != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("isOccupied = ");
            os.print(isOccupied.toString());
        }
        // Ends the last field line, then indents the closing brace to the caller's level.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
