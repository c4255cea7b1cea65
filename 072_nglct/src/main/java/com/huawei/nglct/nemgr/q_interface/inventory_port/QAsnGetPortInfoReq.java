/*
 * Encodes a port-info request: a user ID, a port index list and an optional attribute template, in
 * that order inside one sequence. The template is written only when non-null and, unlike the
 * optional parts of the OTN request, carries no implicit tag, so the decoder must recognise it by
 * the tag it is written with. Decoding refills the existing port list and creates a new template
 * only when one is present. print renders the fields as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * GetPortInfo请求消息
 */
@Deprecated
public class QAsnGetPortInfoReq implements FStruct {
    public int userID; // 用户ID
    public QAsnPortIndexList portIndexList = new QAsnPortIndexList(); // 端口索引列表
    /**
     * Null means absent; nothing is encoded for it and print skips its line.
     */
    public QAsnPortInfoTemplate attrTemplate = null; // 可选字段，需要查询的端口属性列表

    public QAsnGetPortInfoReq() {
    }

    /**
     * Builds a new port list, and a new template only when arg has one; arg must not be null.
     */
    public QAsnGetPortInfoReq(QAsnGetPortInfoReq arg) {
        this.userID = arg.userID;
        this.portIndexList = new QAsnPortIndexList(arg.portIndexList);
        this.attrTemplate = arg.attrTemplate == null ? null : new QAsnPortInfoTemplate(arg.attrTemplate);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        this.portIndexList.serialize(enc);

        // No implicit tag is set, so the template goes out under its own tag, the one deserialize
        // checks for.
        if (this.attrTemplate != null) {
            this.attrTemplate.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.portIndexList.deserialize(dec);

        // 可选字段不带隐式标签，按通用SEQUENCE标签识别
        if (
                !dec.isNextOptional(Decoder.buildTag(0, 16))) {
            this.attrTemplate = new QAsnPortInfoTemplate();
            this.attrTemplate.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetPortInfoReq --");
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
        os.print("portIndexList = ");
        this.portIndexList.print(os, indent + 2);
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
