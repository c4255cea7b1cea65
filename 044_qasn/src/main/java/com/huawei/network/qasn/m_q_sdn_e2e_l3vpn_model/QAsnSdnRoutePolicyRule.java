/*
 * Holds one route policy rule, an integer type plus an IP prefix list, and encodes it as a
 * SEQUENCE through the fstru Encoder/Decoder. serialize writes type and then the prefix list
 * between a sequence open and its matching finishedBy. deserialize reads them in the same order.
 * print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnIPPrefixList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnRoutePolicyRule
    implements FStruct
{
    public int type;

    public QAsnIPPrefixList ipPrefixList;

    public QAsnSdnRoutePolicyRule()
    {
        // -1 stands for a type not yet set; it survives deserialize when the decoder yields no
        // integer.
        type = -1;
        ipPrefixList = new QAsnIPPrefixList();

    }

    /**
     * The prefix list is rebuilt with its own copy constructor rather than assigned, so the two
     * rules do not share one list object.
     */
    public QAsnSdnRoutePolicyRule(QAsnSdnRoutePolicyRule arg)
    {
        type = arg.type;
        ipPrefixList = new QAsnIPPrefixList(arg.ipPrefixList);

    }

    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(type));
        ipPrefixList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        
        // When the decoder returns null, type keeps its earlier value. Values outside int range
        // are cut to their low 32 bits by intValue.
        if(null != (bi = dec.deserializeInteger()))
        {
            type = bi.intValue();
        }
        ipPrefixList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    
    // Methods for printing the data
    @Override
    public void print(PrintStream os, int indent)
    {
        // The opening brace has no indent because the caller placed it; the closing brace goes
        // back to the caller's indent.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("type = ");
        os.print(type);
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("ipPrefixList = ");
        ipPrefixList.print(os, indent+2);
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
