/*
 * Carries two priorities, a bandwidth-enable flag and an octet-string bandwidth, plus two optional
 * parts, and converts them to and from an fstru SEQUENCE. serialize writes the four mandatory
 * values in fixed order, then each optional value only when it is non-null, under implicit tags 0
 * and 1. deserialize reads in the same order and uses isNextOptional to decide whether each tagged
 * part is present. print and toString render the same fields as indented text and skip absent
 * optional ones.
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
import net.quarania.util.FStruFormat;

public class QAsnSRTECreateAttr implements FStruct
{
    /**
     * -1 remains when deserialize gets no integer from the decoder for this field; the same holds
     * for the next two fields.
     */
    public int iSetupPriority = -1;
    public int iHoldPriority = -1;
    public int iOperBandwidthEnable = -1;
    public byte[] strOperBandwidth;
    public Integer poOperMask = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnSRTECreateAttr()
    {
        super();
    }

    /**
     * Requires arg.strOperBandwidth to be non-null; the byte array and the option list are copied,
     * while poOperMask shares the immutable Integer.
     */
    public QAsnSRTECreateAttr(QAsnSRTECreateAttr arg)
    {
        super();
        this.iSetupPriority = arg.iSetupPriority;
        this.iHoldPriority = arg.iHoldPriority;
        this.iOperBandwidthEnable = arg.iOperBandwidthEnable;
        this.strOperBandwidth = new byte[arg.strOperBandwidth.length];
        System.arraycopy(arg.strOperBandwidth, 0, this.strOperBandwidth, 0, arg.strOperBandwidth.length);
        if (arg.poOperMask != null) this.poOperMask = arg.poOperMask;
        if (arg.poExAttrList != null) this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.iSetupPriority));
        enc.serializeInteger(BigInteger.valueOf(this.iHoldPriority));
        enc.serializeInteger(BigInteger.valueOf(this.iOperBandwidthEnable));
        enc.serializeOctetString(this.strOperBandwidth);
        // setNextImplicit comes right before the value it tags; deserialize expects tag 0 before
        // tag 1, so these two writes keep this order.
        if (this.poOperMask != null) { enc.setNextImplicit(Encoder.buildTag(2, 0)); enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue())); }
        if (this.poExAttrList != null) { enc.setNextImplicit(Encoder.buildTag(2, 1)); this.poExAttrList.serialize(enc); }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger setupPriority = dec.deserializeInteger();
        if (null != setupPriority){
            this.iSetupPriority = setupPriority.intValue();
        }
        BigInteger holdPriority = dec.deserializeInteger();
        if (null != holdPriority){
            this.iHoldPriority = holdPriority.intValue();
        }
        BigInteger operBandwidthEnable = dec.deserializeInteger();
        if (null != operBandwidthEnable){
            this.iOperBandwidthEnable = operBandwidthEnable.intValue();
        }
        // Unlike the integer fields, strOperBandwidth is overwritten with whatever the decoder
        // returns.
        this.strOperBandwidth = dec.deserializeOctetString();
        // When the tag-0 element is next, the mask is set to 0 first, so it ends up 0 and not null
        // if the decoder yields no integer; otherwise poOperMask keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger operMask = dec.deserializeInteger();
            if (null != operMask){
                this.poOperMask = operMask.intValue();
            }
        }
        // Same presence test for tag 1; a fresh empty QAsnNVSList is filled by its own
        // deserialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iSetupPriority = ");
        os.print(this.iSetupPriority);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iHoldPriority = ");
        os.print(this.iHoldPriority);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iOperBandwidthEnable = ");
        os.print(this.iOperBandwidthEnable);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strOperBandwidth = ");
        os.print(FStruFormat.convertToString(this.strOperBandwidth));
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
            // poExAttrList is the last possible field, so it ends with a newline instead of a
            // comma; when it is absent, the previous comma line is followed directly by the
            // closing brace.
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
