/*
 * Holds a request made of a user ID, an optional RTN port attribute template and an RTN port info
 * list, and converts it to and from the encoder's sequence form. The template is encoded only when
 * it is non-null, carrying the implicit tag from buildTag(2, 0). deserialize uses that tag to
 * decide whether to decode a template before the list. Moving the template or changing its tag on
 * one side alone would break decoding. print and toString skip the template when it is absent.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_inventory_port.QAsnRTNPortAttrTemplate;
import com.huawei.network.qasn.m_q_inventory_port.QAsnRTNPortInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetRTNPortInfoReq
implements FStruct {
    public int userID;
    /**
     * Optional: null means no template is encoded or printed.
     */
    public QAsnRTNPortAttrTemplate attrTemplate;
    public QAsnRTNPortInfoList portInfoList;

    public QAsnSetRTNPortInfoReq() {
        this.userID = -1;
        // The template defaults to null while the list is created empty, so an unfilled request
        // encodes just userID and the list.
        this.attrTemplate = null;
        this.portInfoList = new QAsnRTNPortInfoList();
    }

    public QAsnSetRTNPortInfoReq(QAsnSetRTNPortInfoReq that) {
        this.userID = that.userID;
        // When that has no template, none is created, so this field stays null.
        if (that.attrTemplate != null) {
            this.attrTemplate = new QAsnRTNPortAttrTemplate(that.attrTemplate);
        }
        this.portInfoList = new QAsnRTNPortInfoList(that.portInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        // The implicit tag must be set directly before the template's own serialize call, and only
        // if a template exists, matching what deserialize expects.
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
        // If the decoder returns no integer, userID keeps its current value, such as -1 from the
        // default constructor.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // If isNextOptional returns false for the tag, a new template is built and decoded under
        // that implicit tag; otherwise the template is skipped and the list is decoded next.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.attrTemplate = new QAsnRTNPortAttrTemplate();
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
        // The template line and its comma appear only when a template is set, so a request without
        // one prints just userID and portInfoList.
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
