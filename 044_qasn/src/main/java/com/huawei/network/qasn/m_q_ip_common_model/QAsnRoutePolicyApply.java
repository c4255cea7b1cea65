/*
 * Holds one route-policy apply entry: a required integer type and four optional integers, encoded
 * as a single sequence. serialize writes type first, then each non-null optional preceded by
 * implicit tag 0 to 3 in declaration order. deserialize reads in the same order and uses the same
 * tags to decide which optionals are present. QAsnRoutePolicyApplyList creates, decodes and prints
 * these entries as its elements, nesting their text form.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRoutePolicyApply implements FStruct
{
    /** [-1]:VOID, [0..]:int */
    public int type;
    /* The optional poNextHop. Can be null. */
    public Integer poNextHop = null;
    /* The optional poLocalPref. Can be null. */
    public Integer poLocalPref = null;
    
    /**
     * Optional like the other Integer fields: null means it is neither encoded nor printed.
     */
    public Integer poCost = null;
    /* The optional poCompOperMask. Can be null. */
    public Integer poCompOperMask = null;

    /**
     * type starts at -1, the value the field's comment marks as VOID, until deserialize or the
     * caller replaces it.
     */
    public QAsnRoutePolicyApply()
    {type=-1;
    }
    /**
     * Boxed Integers are immutable, so sharing arg's values gives an independent copy. A null
     * optional in arg stays null here.
     */
    public QAsnRoutePolicyApply(QAsnRoutePolicyApply arg)
    {
        this.type = arg.type;
        if (arg.poNextHop != null) {
            this.poNextHop = arg.poNextHop;
        }
        if (arg.poLocalPref != null) {
            this.poLocalPref = arg.poLocalPref;
        }
        if (arg.poCost != null) {
            this.poCost = arg.poCost;
        }
        if (arg.poCompOperMask != null) {
            this.poCompOperMask = arg.poCompOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // type is always written, so an unset -1 still goes out as a value.
        enc.serializeInteger(BigInteger.valueOf(this.type));
        if (this.poNextHop != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poNextHop.intValue()));
        }
        if (this.poLocalPref != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.poLocalPref.intValue()));
        }
        if (this.poCost != null) {
            // Tag numbers 0 to 3 here must equal the ones deserialize checks for the same fields,
            // in the same order.
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poCost.intValue()));
        }
        if (this.poCompOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves type at its current value, which is -1 on a fresh object.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.type = bi.intValue();
        }

        // try for optional field poNextHop
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poNextHop = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poNextHop = bi1.intValue();
            }
        }

        // try for optional field poLocalPref
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poLocalPref = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poLocalPref = bi1.intValue();
            }
        }

        // try for optional field poCost
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poCost = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poCost = bi1.intValue();
            }
        }

        // try for optional field poCompOperMask
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poCompOperMask = bi1.intValue();
            }
        }

        // This closes the sequence opened at the top with its own number, after the last optional
        // has been consumed.
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- " + "SEQUENCE" + " --");

        for (int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("type = ");
        os.print(this.type);
        os.println(',');

        if (this.poNextHop != null) {
            for (int ii=0; ii < indent+2; ii++) os.print(' ');
            os.print("poNextHop = ");
            os.print(this.poNextHop.toString());
            os.println(',');
        }

        if (this.poLocalPref != null) {
            for (int ii=0; ii < indent+2; ii++) os.print(' ');
            os.print("poLocalPref = ");
            os.print(this.poLocalPref.toString());
            os.println(',');
        }

        if (this.poCost != null) {
            for (int ii=0; ii < indent+2; ii++) os.print(' ');
            os.print("poCost = ");
            os.print(this.poCost.toString());
            os.println(',');
        }

        if (this.poCompOperMask != null) {
            for (int ii=0; ii < indent+2; ii++) os.print(' ');
            os.print("poCompOperMask = ");
            os.print(this.poCompOperMask.toString());
            // Only poCompOperMask's line lacks a trailing comma. When it is null, the previous
            // field's comma stays before the closing brace.
            os.println();
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
