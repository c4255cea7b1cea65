/*
 * Describes one service diagnosis relation: a service identifier, mode and deployment flags held
 * as integers, and the list of network elements involved, all encoded as a SEQUENCE with no
 * optional parts. serialize and deserialize visit the four fields in the same order, and print and
 * toString render them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnDiagServiceFlag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class  QAsnNativeEthSvcRelation  implements FStruct
{
    /**
     * 业务标识
     */
    public QAsnDiagServiceFlag oServiceFlag = new QAsnDiagServiceFlag();
    /**
     * 业务模式(1:L2业务; 0:L3业务)
     */
    public int iServiceMode = -1;
    /**
     * 业务是否部署(0: 后台; 1:已部署)
     */
    public int iDeployed = -1;
    /**
     * 业务涉及网元列表
     */
    public QAsnDiagNtvEthNodeInfoList lstNodeDevInfo = new QAsnDiagNtvEthNodeInfoList();

    /**
     * Both integers start at -1 and both nested objects are created empty, so every field is
     * non-null and the record can be encoded straight away.
     */
    public QAsnNativeEthSvcRelation()
    {
    }

    /**
     * Copies each nested object through its own copy constructor and the two integers by value;
     * orig must not be null.
     */
    public QAsnNativeEthSvcRelation(QAsnNativeEthSvcRelation orig)
    {
        this.oServiceFlag = new QAsnDiagServiceFlag(orig.oServiceFlag);
        this.iServiceMode = orig.iServiceMode;
        this.iDeployed = orig.iDeployed;
        this.lstNodeDevInfo = new QAsnDiagNtvEthNodeInfoList(orig.lstNodeDevInfo);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Every field is written unconditionally, so the encoded form always carries all four in
        // this order, which deserialize relies on.
        int seq_nr = enc.serializeSequence();
        oServiceFlag.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iServiceMode));
        enc.serializeInteger(BigInteger.valueOf(iDeployed));
        lstNodeDevInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes into the existing oServiceFlag and lstNodeDevInfo objects, not new ones. An integer
     * the decoder returns as null leaves the matching field unchanged, and intValue keeps only the
     * low 32 bits of a larger value.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.oServiceFlag.deserialize(dec);
        BigInteger oServiceFlagtmpiServiceMode = dec.deserializeInteger();
        if (null != oServiceFlagtmpiServiceMode)
        {
            this.iServiceMode = oServiceFlagtmpiServiceMode.intValue();
        }
        BigInteger oServiceFlagtmpiDeployed = dec.deserializeInteger();
        if (null != oServiceFlagtmpiDeployed)
        {
            this.iDeployed = oServiceFlagtmpiDeployed.intValue();
        }
        this.lstNodeDevInfo.deserialize(dec);
        // Closes the sequence opened above, using the number deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * lstNodeDevInfo, the last field, ends its line without a comma while the others end with one,
     * and the closing brace gets no newline, leaving the caller to decide what follows.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oServiceFlag = ");
        oServiceFlag.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iServiceMode = ");
        os.print(iServiceMode);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDeployed = ");
        os.print(iDeployed);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lstNodeDevInfo = ");
        lstNodeDevInfo.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into memory and returns the text in the default charset, closing the
     * stream first to flush it.
     */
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
