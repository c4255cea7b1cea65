/*
 * Holds a request made of a user ID, an optional SDH port attribute template and an SDH port info
 * list, and converts it to and from the encoder's sequence form. The template sits between userID
 * and the list and is written only when it is non-null, under the tag from buildTag(2, 0).
 * deserialize checks for that same tag to learn whether a template was sent. Both sides must keep
 * the same tag and position. print and toString show the template only when it is present.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_inventory_port.QAsnSDHPortAttrTemplate;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSDHPortInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetSDHPortInfoReq
implements FStruct {
    public int userID;
    /**
     * Optional: null leaves the template out of the encoding and the printout.
     */
    public QAsnSDHPortAttrTemplate attrTemplate;
    public QAsnSDHPortInfoList portInfoList;

    public QAsnSetSDHPortInfoReq() {
        this.userID = -1;
        // The list is created empty while the template stays null until set or decoded.
        this.attrTemplate = null;
        this.portInfoList = new QAsnSDHPortInfoList();
    }

    public QAsnSetSDHPortInfoReq(QAsnSetSDHPortInfoReq that) {
        this.userID = that.userID;
        // A null template in that is not copied, so this field remains null.
        if (that.attrTemplate != null) {
            this.attrTemplate = new QAsnSDHPortAttrTemplate(that.attrTemplate);
        }
        this.portInfoList = new QAsnSDHPortInfoList(that.portInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        // The tag is set immediately before the template is encoded, and only when a template is
        // written, so deserialize can find it by that tag.
        if (null != this.attrTemplate) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.attrTemplate.serialize(enc);
        }
        this.portInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer keeps the previous userID; intValue wraps out-of-range values, so 2^31 +
        // 1 becomes -2147483647.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // The template is decoded only when isNextOptional returns false for the tag; a fresh
        // instance is created first so earlier state is not reused.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.attrTemplate = new QAsnSDHPortAttrTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.attrTemplate.deserialize(dec);
        }
        this.portInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        // Printing the template is conditional, so an absent template produces no line and the
        // userID line is followed directly by portInfoList.
        if (null != this.attrTemplate) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            this.attrTemplate.print(os, indent + 2);
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("portInfoList = ");
        this.portInfoList.print(os, indent + 2);
        os.println();
        // The closing brace is indented to the caller's level and has no newline after it, so a
        // nested caller can append a comma.
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
