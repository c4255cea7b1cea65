/*
 * Holds one route-policy node: an integer matchMode, a rule list, an apply list and an optional
 * integer mask, encoded as one sequence in that order. The two lists become nested sequence-ofs
 * inside this sequence. The mask follows with implicit tag 0 only when non-null.
 * QAsnRoutePolicyNodeList creates and decodes these nodes, and QAsnRoutePolicy holds that list.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRoutePolicyNode implements FStruct
{
    /** [-1]:VOID, [0..]:int */
    public int matchMode;
    public QAsnRoutePolicyRuleList poRulelst = new QAsnRoutePolicyRuleList();
    public QAsnRoutePolicyApplyList poApplylst = new QAsnRoutePolicyApplyList();
    /* The optional poCompOperMask. Can be null. */
    public Integer poCompOperMask = null;

    /**
     * matchMode starts at -1, the VOID value named in the field's comment.
     */
    public QAsnRoutePolicyNode()
    {matchMode=-1;
    }
    /**
     * Only the two list containers are new; they hold the same rule and apply objects as arg's
     * lists.
     */
    public QAsnRoutePolicyNode(QAsnRoutePolicyNode arg)
    {
        this.matchMode = arg.matchMode;
        this.poRulelst =  new QAsnRoutePolicyRuleList(arg.poRulelst);
        this.poApplylst =  new QAsnRoutePolicyApplyList(arg.poApplylst);
        if (arg.poCompOperMask != null) {
            this.poCompOperMask = arg.poCompOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.matchMode));
        // The rule list goes before the apply list, and deserialize reads them back in this same
        // order.
        this.poRulelst.serialize(enc);
        this.poApplylst.serialize(enc);
        if (this.poCompOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null result leaves matchMode at its current value, which is -1 on a fresh node.
        if (null != bi) {
            this.matchMode = bi.intValue();
        }
        // Both lists append decoded entries, so this expects a fresh node; otherwise earlier
        // entries stay in front.
        this.poRulelst.deserialize(dec);

        this.poApplylst.deserialize(dec);

        // try for optional field poCompOperMask
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poCompOperMask = bi1.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- " + "SEQUENCE" + " --");

        for (int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("matchMode = ");
        os.print(this.matchMode);
        os.println(',');

        for (int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("poRulelst = ");
        // Each nested list prints at indent + 2, so its entries sit two spaces deeper than this
        // node's fields.
        this.poRulelst.print (os, indent + 2);
        os.println(',');

        for (int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("poApplylst = ");
        this.poApplylst.print (os, indent + 2);
        os.println(',');

        // This is the only field line without a trailing comma. When it is absent, the apply
        // list's comma stays before the closing brace.
        if (this.poCompOperMask != null) {
            for (int ii=0; ii < indent+2; ii++) os.print(' ');
            os.print("poCompOperMask = ");
            os.print(this.poCompOperMask.toString());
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
