/*
 * Holds one test case made of two mandatory parts, a QAsnUniResID and a QAsnPingParam, plus an
 * optional QAsnLSPPingConfOtherInfo block. The mandatory parts are written and read untagged and
 * in a fixed order. The optional block is encoded only when it is non-null, and it carries the
 * implicit tag (2, 0). deserialize fills the objects already held in the mandatory fields, so
 * those fields must be non-null before it runs.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLSPPingCaseInfo implements FStruct
{
    public QAsnUniResID oTunnelKey;
    
    public QAsnPingParam param;

    public QAsnLSPPingConfOtherInfo poLspPingConfInfo;

    /**
     * Creates the mandatory parts up front, because serialize, deserialize and print call into
     * them without null checks.
     */
    public QAsnLSPPingCaseInfo()
    {
        this.oTunnelKey = new QAsnUniResID();
        this.param = new QAsnPingParam();
        this.poLspPingConfInfo = null;
    }

    /**
     * Copies each mandatory part through its own copy constructor. The optional block is copied
     * only when present and stays null otherwise.
     */
    public QAsnLSPPingCaseInfo(QAsnLSPPingCaseInfo arg)
    {
        this.oTunnelKey = new QAsnUniResID(arg.oTunnelKey);
        this.param = new QAsnPingParam(arg.param);

        if (arg.poLspPingConfInfo != null)
        {
            this.poLspPingConfInfo = new QAsnLSPPingConfOtherInfo(arg.poLspPingConfInfo);
        } else
        {
            this.poLspPingConfInfo = null;
        }

    }

    /**
     * Order matters: the decoder reads oTunnelKey, then param, then checks for tag (2, 0), so the
     * writes must follow the same sequence.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.oTunnelKey.serialize(enc);

        this.param.serialize(enc);

        if (this.poLspPingConfInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poLspPingConfInfo.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.oTunnelKey.deserialize(dec);

        this.param.deserialize(dec);

        // When the tag is absent, poLspPingConfInfo keeps its current value, which is null on a
        // fresh instance.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.poLspPingConfInfo = new QAsnLSPPingConfOtherInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poLspPingConfInfo.deserialize(dec);
        }

        dec.finishedBy(seq_nr);

    }


    /**
     * The two mandatory fields always print, each with a trailing comma. The optional block, when
     * present, ends with a bare newline before the closing brace.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii = 0;

        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oTunnelKey = ");
        this.oTunnelKey.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("param = ");
        this.param.print(os, indent + 2);
        os.println(',');

        if (this.poLspPingConfInfo != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poLspPingConfInfo = ");
            this.poLspPingConfInfo.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }


}
