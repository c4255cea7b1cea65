/*
 * Builds a request of three plain integers followed by two nested structures, all mandatory, and
 * converts it to and from the encoded stream as one SEQUENCE. serialize writes all five fields in
 * declaration order with no tags, and deserialize reads them back in that exact order, so the two
 * must change together. print lays out every field on its own indented line, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSubInterfaceReq implements FStruct
{
    /**
     * The no-argument constructor sets all three integers to -1, which is what a fresh object
     * sends if a caller sets nothing.
     */
    public int              userID;        /* MANDATORY */
    public int              operationType;        /* MANDATORY */
    public int              filterType;        /* MANDATORY */
    public QAsnUniResIDList portIndexList;        /* MANDATORY */
    public QAsnSAP          filterAttr;        /* MANDATORY */

    public QAsnGetSubInterfaceReq()
    {
        userID = -1;
        operationType = -1;
        filterType = -1;
        portIndexList = new QAsnUniResIDList();
        filterAttr = new QAsnSAP();
    }

    public QAsnGetSubInterfaceReq(QAsnGetSubInterfaceReq arg)
    {
        userID = arg.userID;
        operationType = arg.operationType;
        filterType = arg.filterType;
        portIndexList = new QAsnUniResIDList(arg.portIndexList);
        filterAttr = new QAsnSAP(arg.filterAttr);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The integers are widened to BigInteger for the encoder and are written untagged, so
        // their position alone identifies them on the wire.
        enc.serializeInteger(java.math.BigInteger.valueOf(userID));
        enc.serializeInteger(java.math.BigInteger.valueOf(operationType));
        enc.serializeInteger(java.math.BigInteger.valueOf(filterType));
        portIndexList.serialize(enc);
        filterAttr.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null result from the decoder leaves the field unchanged, -1 on a fresh object.
        // intValue keeps only the low 32 bits, so a wire value of 2^32 + 7 becomes 7.
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) 
        {
            userID = bi.intValue();
        }
        java.math.BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) 
        {
            operationType = bi1.intValue();
        }
        java.math.BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) 
        {
            filterType = bi2.intValue();
        }
        // Each nested structure consumes its own encoded part, so these calls must stay after the
        // three integers.
        portIndexList.deserialize(dec);
        filterAttr.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field ends with a comma except filterAttr, the last one, which ends with a plain
     * newline before the closing brace.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("operationType = ");
        os.print(operationType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("filterType = ");
        os.print(filterType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("portIndexList = ");
        portIndexList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("filterAttr = ");
        filterAttr.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Collects print output in memory; closing the PrintStream flushes it before the bytes are
        // turned into a string.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
