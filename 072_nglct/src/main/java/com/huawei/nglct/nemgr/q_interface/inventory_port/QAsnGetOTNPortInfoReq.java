/*
 * Carries a port-info query as one encoded sequence: a user ID, a port index list, a query type,
 * then two optional parts, a layer-rate list and an attribute template. serialize and deserialize
 * walk the fields in the same fixed order between opening the sequence and finishedBy, so the two
 * must change together. The optional parts are written only when non-null, each under its own
 * implicit tag, and read back only when the decoder finds that tag next. print renders the fields
 * as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnLayerRateList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * GetOTNPortInfo请求消息
 */
@Deprecated
public class QAsnGetOTNPortInfoReq implements FStruct {
    public int userID;                      // 用户ID
    public QAsnPortIndexList portIndexList = new QAsnPortIndexList();    // 端口索引列表
    public int qryType;                     // 数据查询方式
    /**
     * Null means absent: serialize writes nothing for this part, and the same holds for
     * attrTemplate below.
     */
    public QAsnLayerRateList levelList = null;    // 可选字段，所需查询的层速列表
    public QAsnOTNPortAttrTemplate attrTemplate = null;   // 可选字段，需要查询的端口属性列表

    public QAsnGetOTNPortInfoReq() {
    }

    /**
     * Builds new nested objects from arg's; optional parts stay null when arg's are null. arg must
     * not be null.
     */
    public QAsnGetOTNPortInfoReq(QAsnGetOTNPortInfoReq arg) {
        this.userID = arg.userID;
        this.portIndexList = new QAsnPortIndexList(arg.portIndexList);
        this.qryType = arg.qryType;
        this.levelList = arg.levelList == null ? null : new QAsnLayerRateList(arg.levelList);
        this.attrTemplate = arg.attrTemplate == null ? null : new QAsnOTNPortAttrTemplate(arg.attrTemplate);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        this.portIndexList.serialize(enc);
        enc.serializeInteger(this.qryType);

        if (this.levelList != null) {
            // The implicit tag replaces the list's own tag, so each optional part is marked by a
            // distinct tag in the encoding.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.levelList.serialize(enc);
        }
        if (this.attrTemplate != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.attrTemplate.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.portIndexList.deserialize(dec);
        this.qryType = dec.deserializeIntegerAsInt();

        // The part is read only when isNextOptional reports false for its tag; when the part is
        // absent, the field is not reset to null.
        if (
                !dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.levelList = new QAsnLayerRateList();
            // This tag must match the one serialize set before writing the list.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.levelList.deserialize(dec);
        }
        if (
                !dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.attrTemplate = new QAsnOTNPortAttrTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.attrTemplate.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetOTNPortInfoReq --");
        os.println("{ -- SEQUENCE --");

        int ii;
        // Field lines start after indent + 2 spaces and nested values print at that depth; for
        // indent 4, fields follow 6 spaces and the closing brace follows 4.
        for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
        os.print("portIndexList = ");
        this.portIndexList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
        os.print("qryType = ");
        os.print(this.qryType);
        os.println(',');
        if (this.levelList != null) {
            for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
            os.print("levelList = ");
            this.levelList.print(os, indent + 2);
        }
        os.println(',');
        if (this.attrTemplate != null) {
            for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
            os.print("attrTemplate = ");
            this.attrTemplate.print(os, indent + 2);
        }
        os.println();
        for (ii = 0; ii < indent; os.print(' '), ++ii);
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
