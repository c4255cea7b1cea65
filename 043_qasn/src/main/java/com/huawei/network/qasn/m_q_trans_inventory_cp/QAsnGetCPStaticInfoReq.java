/*
 * Encodes the getCPStaticInfo arguments as one sequence holding userID, the CP type list and an
 * optional attribute template. The template is written only when non-null, under an implicit tag
 * built from (2, 0). On decode it is created only when isNextOptional does not report that tag's
 * field as absent. print leaves out the template line when it is null, and toString returns
 * print's output.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * Request parameters for operation 'getCPStaticInfo'.
 */

public class QAsnGetCPStaticInfoReq implements FStruct {
    public int userID = -1;
    public QAsnTinyIntList cpTypeList = new QAsnTinyIntList();
    /**
     * Null means no template is encoded or printed.
     */
    public QAsnCPStaticInfoTemplate attrTemplate = null;

    public QAsnGetCPStaticInfoReq() {
    }

    /**
     * The template is copied through its own copy constructor only when present, so a copy of a
     * request without a template also has none.
     */
    public QAsnGetCPStaticInfoReq(QAsnGetCPStaticInfoReq arg) {
        this.userID = arg.userID;
        this.cpTypeList = new QAsnTinyIntList(arg.cpTypeList);
        if (arg.attrTemplate != null) {
            this.attrTemplate =
                    new QAsnCPStaticInfoTemplate(arg.attrTemplate);
        }
    }

    public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(java.math.BigInteger.valueOf(userID));
        cpTypeList.serialize(enc);
        if (attrTemplate != null) {
            // setNextImplicit is called immediately before the template is written. deserialize
            // mirrors it with the same (2, 0) tag before reading, so both sides must agree on that
            // tag.
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
            attrTemplate.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;

        bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }

        cpTypeList.deserialize(dec);
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
            // A fresh template replaces any earlier one, so decoding into a reused object does not
            // mix in old template values.
            attrTemplate = new QAsnCPStaticInfoTemplate();
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
            attrTemplate.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println('{' + " -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpTypeList = ");
        cpTypeList.print(os, indent + 2);
        os.println(',');
        if (attrTemplate != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            attrTemplate.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos =
                new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
