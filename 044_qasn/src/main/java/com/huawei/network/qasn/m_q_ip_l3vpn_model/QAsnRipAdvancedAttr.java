/*
 * Groups RIP-related settings: a required QAsnRipTimers and int, plus three optional members
 * tagged 0, 1 and 2. serialize writes the required fields first, then each optional member only if
 * it is non-null, preceded by its implicit tag. deserialize follows the same order and uses
 * isNextOptional to decide whether each optional member is present. print and toString show the
 * optional members only when they are set.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRipAdvancedAttr implements FStruct {
    public QAsnRipTimers ripTimers;
    public int defaultCost;
    public QAsnRipDefaultRouteAdv poRipDefaultRouteAdv;
    public Integer poOperMask;
    public QAsnNVSList poExAttrList;

    public QAsnRipAdvancedAttr() {
        ripTimers = new QAsnRipTimers();
        // -1 stands for an unset defaultCost, yet it is always encoded because the field is not
        // optional.
        defaultCost = -1;
        poRipDefaultRouteAdv = null;
        poOperMask = null;
        poExAttrList = null;
    }

    /**
     * ripTimers and poRipDefaultRouteAdv are rebuilt through their own copy constructors, and the
     * immutable Integer poOperMask is shared. The list is copied only when present, and
     * arg.ripTimers must not be null.
     */
    public QAsnRipAdvancedAttr(QAsnRipAdvancedAttr arg) {
        ripTimers = new QAsnRipTimers(arg.ripTimers);
        defaultCost = arg.defaultCost;
        if (arg.poRipDefaultRouteAdv != null)
            poRipDefaultRouteAdv = new QAsnRipDefaultRouteAdv(
                    arg.poRipDefaultRouteAdv);
        if (arg.poOperMask != null)
            poOperMask = arg.poOperMask;
        if (arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        ripTimers.serialize(enc);
        // defaultCost is written on every call, so a default -1 is sent as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(defaultCost));
        // Tags 0, 1 and 2 go to poRipDefaultRouteAdv, poOperMask and poExAttrList in that order,
        // matching the order deserialize checks them.
        if (poRipDefaultRouteAdv != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poRipDefaultRouteAdv.serialize(enc);
        }
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger bi = null;
        int seq_nr = dec.deserializeSequence();
        // ripTimers is decoded into the instance created by the constructor, so it must be
        // non-null when deserialize is called.
        ripTimers.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            defaultCost = bi.intValue();
        }
        // An absent tag leaves poRipDefaultRouteAdv at its current value, which is null on a fresh
        // instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poRipDefaultRouteAdv = new QAsnRipDefaultRouteAdv();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poRipDefaultRouteAdv.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // poOperMask starts at 0 so that a present field whose integer decodes as null is
            // still non-null. A decoded 3 replaces it, giving poOperMask = 3.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();
            if (null != bi) {
                poOperMask = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("ripTimers = ");
        ripTimers.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("defaultCost = ");
        os.print(defaultCost);
        os.println(',');
        if (poRipDefaultRouteAdv != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poRipDefaultRouteAdv = ");
            poRipDefaultRouteAdv.print(os, indent + 2);
            // Every printed field line except the poExAttrList one ends with a comma.
            os.println(',');
        }
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print((poOperMask.toString()));
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
