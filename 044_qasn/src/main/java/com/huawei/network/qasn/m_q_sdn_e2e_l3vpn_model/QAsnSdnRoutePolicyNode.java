/*
 * Holds one route policy node: an integer match mode, a list of conditions and a list of
 * behaviors, encoded with the fstru Encoder/Decoder as a SEQUENCE. serialize opens a sequence,
 * writes the three fields in a fixed order and closes it with the number the encoder returned.
 * deserialize must read them in that same order. print renders an indented text form, and toString
 * captures that form in a string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnRoutePolicyNode
    implements FStruct
{
    public int iMatchMode;

    public QAsnSdnRoutePolicyRuleList lstCondition;

    public QAsnSdnRoutePolicyApplyList lstBehavior;

    public QAsnSdnRoutePolicyNode()
    {
        // -1 marks a match mode that has not been set; deserialize keeps whatever value is already
        // here when no integer is decoded.
        iMatchMode = -1;
        lstCondition = new QAsnSdnRoutePolicyRuleList();
        lstBehavior = new QAsnSdnRoutePolicyApplyList();

    }

    /**
     * Builds new list containers from arg's lists, but the list copy constructor adds the same
     * element objects, so rules and behaviors are shared with arg.
     */
    public QAsnSdnRoutePolicyNode(QAsnSdnRoutePolicyNode arg)
    {
        iMatchMode = arg.iMatchMode;
        lstCondition = new QAsnSdnRoutePolicyRuleList(arg.lstCondition);
        lstBehavior = new QAsnSdnRoutePolicyApplyList(arg.lstBehavior);

    }

    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iMatchMode));
        lstCondition.serialize(enc);
        lstBehavior.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        
        // A null from deserializeInteger leaves iMatchMode unchanged. intValue keeps only the low
        // 32 bits of a larger value.
        if(null != (bi = dec.deserializeInteger()))
        {
            iMatchMode = bi.intValue();
        }
        lstCondition.deserialize(dec);
        lstBehavior.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    
    // Methods for printing the data
    @Override
    public void print(PrintStream os, int indent)
    {
        // No indent comes before the opening brace, because the caller has already printed it
        // after "name = "; nested fields go at indent+2.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("iMatchMode = ");
        os.print(iMatchMode);
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("lstCondition = ");
        lstCondition.print(os, indent+2);
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("lstBehavior = ");
        lstBehavior.print(os, indent+2);
        os.println();
        for(int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }
    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
