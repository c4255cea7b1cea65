/*
 * Holds a request made of a user ID, an optional OTN port attribute template and an OTN port info
 * list, and converts it to and from the encoder's sequence form. The template is written only when
 * it is non-null, under the tag from buildTag(2, 0). deserialize checks for that tag to decide
 * whether a template is present. The tag and the field's place between userID and the list must
 * therefore match on both sides. print and toString show only the fields that are set.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetOTNPortInfoReq
implements FStruct {
    public int userID;
    /**
     * Optional: null leaves the template out of both the encoding and the printout.
     */
    public QAsnOTNPortAttrTemplate attrTemplate;
    public QAsnOTNPortInfoList portInfoList;

    public QAsnSetOTNPortInfoReq() {
        this.userID = -1;
        // Only the template starts as null; the list is created empty so it can always be encoded
        // and printed.
        this.attrTemplate = null;
        this.portInfoList = new QAsnOTNPortInfoList();
    }

    public QAsnSetOTNPortInfoReq(QAsnSetOTNPortInfoReq that) {
        this.userID = that.userID;
        // A null template in that is not copied, so this field keeps its default of null.
        if (that.attrTemplate != null) {
            this.attrTemplate = new QAsnOTNPortAttrTemplate(that.attrTemplate);
        }
        this.portInfoList = new QAsnOTNPortInfoList(that.portInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        // The implicit tag is set just before the template is encoded, and only when a template is
        // written; deserialize relies on this same tag to spot it.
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
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // When isNextOptional returns false for the tag, a fresh template is created and decoded
        // under the same implicit tag; otherwise decoding goes on to the port list.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.attrTemplate = new QAsnOTNPortAttrTemplate();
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
        // The template line and its trailing comma are printed only when a template is set, so
        // without one the userID line is followed directly by portInfoList.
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
