/*
 * Carries a maximum and a rate plus an optional operation mask and an optional extended attribute
 * list, and moves them through the encoder and decoder as one sequence. The two ints are always
 * written first and untagged. Each optional field follows only when non-null, under its own
 * implicit tag: (2, 0) for the mask and (2, 1) for the list. deserialize mirrors that exact order,
 * so adding or reordering a field means editing serialize, deserialize and print together.
 * toString renders print's output into a string.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * MAC地址限定
 */
public class QAsnSAPMacLimit implements FStruct {
    public int maximum;    // 最大个数
    public int rate;

    public Integer poOperMask;    // tag:0 optional
    public QAsnNVSList poExAttrList;    // tag:1 optional

    public QAsnSAPMacLimit() {
        // Both ints start at -1 and keep that value when deserialize gets null for them.
        this.maximum = -1;
        this.rate = -1;

        this.poOperMask = null;
        this.poExAttrList = null;
    }

    public QAsnSAPMacLimit(QAsnSAPMacLimit other) {
        this.maximum = other.maximum;
        this.rate = other.rate;


        if (other.poOperMask != null)
            this.poOperMask = other.poOperMask;

        // The list goes through the QAsnNVSList copy constructor, so this object gets its own list
        // instance. The Integer mask is immutable and can be shared.
        if (other.poExAttrList != null)
            this.poExAttrList = new QAsnNVSList(other.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.maximum));
        enc.serializeInteger(BigInteger.valueOf(this.rate));

        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }

        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.maximum = bi.intValue();
        }
        // The second untagged integer is taken as rate, matching serialize's order; swapping these
        // two reads would swap the values.
        bi = dec.deserializeInteger();
        if (null != bi)
        	this.rate = bi.intValue();


        // When this tag is read, the mask is preset to 0, so a null integer from the decoder still
        // leaves it non-null at 0. When the tag is skipped, the mask keeps its prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if(null!=bi)
            	this.poOperMask = bi.intValue();
        }

        // A new empty list is filled by its own deserialize; on a reused object this replaces any
        // earlier list.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("maximum = ");
        os.print(this.maximum);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("rate = ");
        os.print(this.rate);
        os.println(',');

        if (this.poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }

        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }

        // The closing brace gets only indent spaces and no newline, so a caller nesting this
        // object can follow it with its own comma or newline.
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
