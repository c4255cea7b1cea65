/*
 * Request made of a user ID, a CP info list and an optional attribute template, encoded through
 * the fstru Encoder and Decoder as a sequence in that order. The template is written under an
 * implicit tag only when present, and deserialize checks for that tag before reading it. print and
 * toString render the fields as indented text, leaving out a null template.
 */
package com.huawei.network.qasn.m_q_inventory_cp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetNECPInfoReq implements FStruct
{
    /**
     * A null attrTemplate means the optional part is left out of the encoding.
     */
    public QAsnSetNECPInfoReq() {
        this.userID = -1;
        this.cpInfoList = new QAsnCPInfoList();
        this.attrTemplate = null;
    }
    
    /**
     * Starts from the defaults, then copies userID, rebuilds the list through its copy
     * constructor, and copies the template only when the source has one.
     */
    public QAsnSetNECPInfoReq(final QAsnSetNECPInfoReq arg) {
        this.userID = -1;
        this.cpInfoList = new QAsnCPInfoList();
        this.attrTemplate = null;
        this.userID = arg.userID;
        this.cpInfoList = new QAsnCPInfoList(arg.cpInfoList);
        if (arg.attrTemplate != null) {
            this.attrTemplate = new QAsnCPInfoTemplate(arg.attrTemplate);
        }
    }
    
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.cpInfoList.serialize(enc);
        if (this.attrTemplate != null) {
            // The tag built from (2, 0) replaces the template's own tag so the decoder can find
            // this optional part after the list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.attrTemplate.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final BigInteger bi = dec.deserializeInteger();
        // A missing integer leaves userID unchanged, -1 on a new object.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        this.cpInfoList.deserialize(dec);
        // The template is read only when isNextOptional returns false for tag (2, 0); otherwise
        // attrTemplate keeps its current value, null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A new template is created each time this part is present, replacing any earlier one.
            this.attrTemplate = new QAsnCPInfoTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.attrTemplate.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    
    /**
     * The list line always ends with a comma, even when no template follows.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cpInfoList = ");
        this.cpInfoList.print(os, indent + 2);
        os.println(',');
        if (this.attrTemplate != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            this.attrTemplate.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
    
    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
    public int userID;
    public QAsnCPInfoList cpInfoList;
    public QAsnCPInfoTemplate attrTemplate;
}
