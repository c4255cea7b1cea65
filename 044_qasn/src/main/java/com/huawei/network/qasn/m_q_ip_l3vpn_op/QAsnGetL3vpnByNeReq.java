/*
 * Encodes and decodes an L3VPN-by-NE query as one sequence: user ID, NE ID list, then the optional
 * integer under an implicit tag only when it is non-null. Besides a copy constructor, it adds
 * print and toString helpers, so a request can be rendered as text at indent 0.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request for the L3VPN instances of the NE list; the optional poNeedDcnVrf (1) asks for the DCN VRF too.
 */
public class QAsnGetL3vpnByNeReq implements FStruct
{
    public int userID = -1;

    public QAsnNEIDList neIDList = new QAsnNEIDList();

    /**
     * OPTIONAL: left out of the encoding while null.
     */
    public Integer poNeedDcnVrf;

    public QAsnGetL3vpnByNeReq()
    {
    }

    /**
     * Copies field by field; the NE list becomes a separate QAsnNEIDList object built from arg's,
     * or null when arg has none.
     */
    public QAsnGetL3vpnByNeReq(QAsnGetL3vpnByNeReq arg)
    {
        userID = arg.userID;
        neIDList = arg.neIDList == null ? null : new QAsnNEIDList(arg.neIDList);
        poNeedDcnVrf = arg.poNeedDcnVrf;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        neIDList.serialize(enc);
        if (poNeedDcnVrf != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poNeedDcnVrf));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger biuserID = dec.deserializeInteger();
        // A null decoded integer leaves userID at its previous value, -1 on a new instance.
        if (null != biuserID)
        {
            userID = biuserID.intValue();
        }
        // Recreates the list when it is null, as after copying from a request without one, so
        // decoding here does not call into a null list.
        if (null == neIDList)
        {
            neIDList = new QAsnNEIDList();
        }
        neIDList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger biOpt = dec.deserializeInteger();
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps,
            // and a null result clears the field.
            poNeedDcnVrf = null == biOpt ? null : biOpt.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neIDList = ");
        // A null list prints as the label alone followed by a line end.
        if (neIDList != null)
        {
            neIDList.print(os, indent + 2);
        }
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
     * Renders the request at indent 0 into an in-memory buffer and turns it into a string with the
     * default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
