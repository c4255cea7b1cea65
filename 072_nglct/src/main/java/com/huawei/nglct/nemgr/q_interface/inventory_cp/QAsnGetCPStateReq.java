/*
 * Encodes, decodes and prints a CP state query: user and EMS IDs, a mandatory list of CP indexes
 * and an optional state template. The template is absent when null. serialize writes it under the
 * implicit tag (2, 0) only when it is set. deserialize creates and reads one only when the decoder
 * reports that tagged element present, so field order must match between the two methods.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnCPIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN of GET_CP_STATE_REQ.
 */
@Deprecated
public class QAsnGetCPStateReq implements FStruct {

    public int userID;

    public int emsID;

    public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();

    /**
     * Null means no template is sent or printed.
     */
    public QAsnCPStateTemplate attrTemplate = null;

    public QAsnGetCPStateReq() {
        //do nothing
    }

    public QAsnGetCPStateReq(QAsnGetCPStateReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        cpIndexList = new QAsnCPIndexList(arg.cpIndexList);
        // The copy constructor is called only when arg.attrTemplate is present, so an omitted
        // template stays null in the copy.
        attrTemplate = (null == arg.attrTemplate) ? null : new QAsnCPStateTemplate(arg.attrTemplate);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);
        enc.serializeInteger(emsID);
        cpIndexList.serialize(enc);

        if (null != attrTemplate) {
            // The implicit tag replaces the template's own, so deserialize must set the same (2,
            // 0) tag before reading it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            attrTemplate.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeIntegerAsInt();
        emsID = dec.deserializeIntegerAsInt();
        cpIndexList.deserialize(dec);

        // When the element is absent, attrTemplate is left as it was, so on a reused instance a
        // template from an earlier decode survives.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A fresh template replaces any earlier one rather than being decoded into.
            attrTemplate = new QAsnCPStateTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            attrTemplate.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetCPStateReq --");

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
        // With no template, only this line break follows the cpIndexList line and its comma.
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the brace; nested callers add their own separator.
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
