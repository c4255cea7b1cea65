/*
 * A notification holding a process id, a mandatory backplane-limit list and two optional parts,
 * encoded as one SEQUENCE. The optional port-plane list and the extra-attribute list are written
 * only when non-null. Each is preceded by setNextImplicit with a tag built from (2, 0) or (2, 1).
 * deserialize checks those same tags in the same order before creating the parts. print shows the
 * optional lines only when present, and toString routes through print.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNXCBackPlaneLimitNtf implements FStruct
{
    /**
     * Starts at -1; an absent integer on the wire leaves it unchanged.
     */
    public int procID = -1;

    public QAsnOTNNEXCBackPlaneLimitList neXCBackPlaneLimitList = new QAsnOTNNEXCBackPlaneLimitList();

    /**
     * Optional; null means nothing is encoded for it and print skips it.
     */
    public QAsnOtnPathLevelList neXCPortPlaneLimitList = null;

    public QAsnNVSList exAttrList = null;

    public QAsnOTNXCBackPlaneLimitNtf()
    {
    }

    public QAsnOTNXCBackPlaneLimitNtf(QAsnOTNXCBackPlaneLimitNtf arg)
    {
        procID = arg.procID;
        // The mandatory list is always rebuilt from arg's; the two optional ones are copied only
        // when arg has them.
        neXCBackPlaneLimitList = new QAsnOTNNEXCBackPlaneLimitList(arg.neXCBackPlaneLimitList);
        if (arg.neXCPortPlaneLimitList != null)
            neXCPortPlaneLimitList = new QAsnOtnPathLevelList(arg.neXCPortPlaneLimitList);

        if (arg.exAttrList != null)
            exAttrList = new QAsnNVSList(arg.exAttrList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(procID));
        neXCBackPlaneLimitList.serialize(enc);
        // When null, no element with tag (2, 0) is written, so the decoder leaves its field null
        // on a freshly built notification.
        if (neXCPortPlaneLimitList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            neXCPortPlaneLimitList.serialize(enc);
        }
        if (exAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            exAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger procIDValue = dec.deserializeInteger();
        if (null != procIDValue)
        {
            procID = procIDValue.intValue();
        }

        neXCBackPlaneLimitList.deserialize(dec);
        // Tag (2, 0) is checked before (2, 1) because serialize writes the parts in that order;
        // reversing one side breaks decoding on the other.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            neXCPortPlaneLimitList = new QAsnOtnPathLevelList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            neXCPortPlaneLimitList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            exAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            exAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("procID = ");
        os.print(procID);
        os.println(',');

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("neXCBackPlaneLimitList = ");
        neXCBackPlaneLimitList.print(os, indent + 2);
        os.println(',');
        if (neXCPortPlaneLimitList != null)
        {
            for (int i = 0; i < (indent + 2); i++)
                os.print(' ');
            os.print("neXCPortPlaneLimitList = ");
            neXCPortPlaneLimitList.print(os, indent + 2);
            os.println(',');
        }
        if (exAttrList != null)
        {
            for (int i = 0; i < (indent + 2); i++)
                os.print(' ');
            os.print("exAttrList = ");
            exAttrList.print(os, indent + 2);
            os.println();
        }
        // The closing brace is indented to the caller's level, matching the opening line that the
        // caller already positioned.
        for (int i = 0; i < indent; i++)
            os.print(' ');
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
