/*
 * Encodes, decodes and prints a CP info query: user and EMS IDs, a mandatory list of CP indexes,
 * an optional attribute template and an optional integer domain. The template is absent when null
 * and the domain when -1. serialize writes each optional part only when present, under its own
 * implicit tag. deserialize reads each part only when the decoder reports it present, so both
 * sides must keep the same field order and tags.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnCPIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN of GET_CP_INFO_REQ.
 */
@Deprecated
public class QAsnGetCPInfoReq implements FStruct {

    public int userID;

    public int emsID;

    public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();

    /**
     * Null means no template is sent; deserialize creates one only when the tagged element is
     * present.
     */
    public QAsnCPInfoTemplate attrTemplate = null;

    /**
     * -1 marks the domain as absent, so -1 itself cannot be transmitted.
     */
    public int domain = -1;

    public QAsnGetCPInfoReq() {
        //do nothing
    }

    public QAsnGetCPInfoReq(QAsnGetCPInfoReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        cpIndexList = new QAsnCPIndexList(arg.cpIndexList);
        // The template's copy constructor is called only when arg.attrTemplate is set, so a copy
        // of an object without a template keeps the null.
        attrTemplate = (arg.attrTemplate == null) ? null : new QAsnCPInfoTemplate(arg.attrTemplate);
        domain = arg.domain;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);
        enc.serializeInteger(emsID);
        cpIndexList.serialize(enc);

        if (null != attrTemplate) {
            // The two optional parts get distinct tags, (2, 0) and (2, 1), so the decoder can tell
            // which one follows the index list when only one is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            attrTemplate.serialize(enc);
        }

        if (domain != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(domain);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeIntegerAsInt();
        emsID = dec.deserializeIntegerAsInt();
        cpIndexList.deserialize(dec);

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The template is created before its tag is set and it is decoded. If the element is
            // absent, attrTemplate keeps its previous value.
            attrTemplate = new QAsnCPInfoTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            attrTemplate.deserialize(dec);
        }

        // Checked after the template, matching the write order. An absent domain leaves the field
        // unchanged, which is -1 on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            domain = dec.deserializeIntegerAsInt();
        }

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetCPInfoReq --");

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("emsID = ");
        os.print(emsID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpIndexList = ");
        cpIndexList.print(os, indent + 2);
        os.println(',');

        if (null != attrTemplate) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            attrTemplate.print(os, indent + 2);
        }
        // Written whether or not attrTemplate is set, so an absent template yields a line with
        // just a comma before the domain line.
        os.println(',');

        if (domain != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("domain = ");
            os.print(domain);
        }
        // When domain is -1, only this line break is printed.
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
