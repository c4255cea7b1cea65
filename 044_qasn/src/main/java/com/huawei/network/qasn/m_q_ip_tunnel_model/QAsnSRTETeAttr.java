/*
 * Groups a path-constraint part, an SR-TE create-attribute part and a service part with up to five
 * optional values, and converts the whole to and from an fstru SEQUENCE. The three mandatory parts
 * are created when the fields are initialised, and each encodes itself in turn. The optional parts
 * follow under implicit tags 0 through 4 and are written only when non-null. deserialize fills the
 * existing mandatory objects in place and allocates an optional one only after isNextOptional
 * shows its tag is next, so the read order must mirror the write order. print walks the same order
 * for text output.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSRTETeAttr implements FStruct
{
    /**
     * serialize, deserialize and print call these three parts without null checks; the copy
     * constructor replaces them with copies of arg's parts.
     */
    public QAsnPathConstraintAttr oPathConstraintAttr = new QAsnPathConstraintAttr();
    public QAsnSRTECreateAttr oCreateAttr = new QAsnSRTECreateAttr();
    public QAsnServiceAttr oTunnelService = new QAsnServiceAttr();
    public Integer poOperMask = null;
    public QAsnNVSList poExAttrList = null;
    public QAsnIgpAttr poIgpAttr = null;
    public QAsnReverseLspAttr poReverseLspAttr = null;
    public Integer poIsisProcessId = null;

    public QAsnSRTETeAttr()
    {
        super();
    }

    /**
     * Every nested structure present in arg gets its own copy through that type's copy
     * constructor; the two Integer values are shared because Integer is immutable.
     */
    public QAsnSRTETeAttr(QAsnSRTETeAttr arg)
    {
        super();
        this.oPathConstraintAttr = new QAsnPathConstraintAttr(arg.oPathConstraintAttr);
        this.oCreateAttr = new QAsnSRTECreateAttr(arg.oCreateAttr);
        this.oTunnelService = new QAsnServiceAttr(arg.oTunnelService);
        if (arg.poOperMask != null) this.poOperMask = arg.poOperMask;
        if (arg.poExAttrList != null) this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        if (arg.poIgpAttr != null) this.poIgpAttr = new QAsnIgpAttr(arg.poIgpAttr);
        if (arg.poReverseLspAttr != null) this.poReverseLspAttr = new QAsnReverseLspAttr(arg.poReverseLspAttr);
        if (arg.poIsisProcessId != null) this.poIsisProcessId = arg.poIsisProcessId;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.oPathConstraintAttr.serialize(enc);
        this.oCreateAttr.serialize(enc);
        this.oTunnelService.serialize(enc);
        // Tags 0 to 4 rise in the order the fields are written; changing a tag number or swapping
        // two of these lines needs the matching change in deserialize, or the decoder will look
        // for the wrong tag.
        if (this.poOperMask != null) { enc.setNextImplicit(Encoder.buildTag(2, 0)); enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue())); }
        if (this.poExAttrList != null) { enc.setNextImplicit(Encoder.buildTag(2, 1)); this.poExAttrList.serialize(enc); }
        if (this.poIgpAttr != null) { enc.setNextImplicit(Encoder.buildTag(2, 2)); this.poIgpAttr.serialize(enc); }
        if (this.poReverseLspAttr != null) { enc.setNextImplicit(Encoder.buildTag(2, 3)); this.poReverseLspAttr.serialize(enc); }
        if (this.poIsisProcessId != null) { enc.setNextImplicit(Encoder.buildTag(2, 4)); enc.serializeInteger(BigInteger.valueOf(this.poIsisProcessId.intValue())); }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Decodes into the objects already held, so their default contents are overwritten in
        // place rather than the objects being replaced.
        this.oPathConstraintAttr.deserialize(dec);
        this.oCreateAttr.deserialize(dec);
        this.oTunnelService.deserialize(dec);
        // If the tag-0 element is present, the mask starts at 0 and keeps that value when the
        // decoder returns no integer; if it is absent, poOperMask stays as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger operMask = dec.deserializeInteger();
            if (null != operMask){
                this.poOperMask = operMask.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
        }
        // Each optional structure is created empty and then filled by its own deserialize, after
        // setNextImplicit tells the decoder which tag to expect.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            this.poIgpAttr = new QAsnIgpAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poIgpAttr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            this.poReverseLspAttr = new QAsnReverseLspAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poReverseLspAttr.deserialize(dec);
        }
        // Same pattern as the mask: poIsisProcessId becomes 0 when tag 4 is present but no integer
        // is decoded.
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            this.poIsisProcessId = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger isisProcessId = dec.deserializeInteger();
            if (null != isisProcessId){
                this.poIsisProcessId = isisProcessId.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oPathConstraintAttr = ");
        this.oPathConstraintAttr.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oCreateAttr = ");
        this.oCreateAttr.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oTunnelService = ");
        this.oTunnelService.print(os, indent + 2);
        os.println(',');

        if (this.poOperMask != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }

        if (this.poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        if (this.poIgpAttr != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poIgpAttr = ");
            this.poIgpAttr.print(os, indent + 2);
            os.println(',');
        }

        if (this.poReverseLspAttr != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poReverseLspAttr = ");
            this.poReverseLspAttr.print(os, indent + 2);
            os.println(',');
        }

        if (this.poIsisProcessId != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poIsisProcessId = ");
            os.print(this.poIsisProcessId.toString());
            // poIsisProcessId is the last field, so its line ends without a comma.
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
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
