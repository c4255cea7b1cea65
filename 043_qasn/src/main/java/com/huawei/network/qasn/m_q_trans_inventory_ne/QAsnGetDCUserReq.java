/*
 * Represents a request for the DC users of a set of NEs: a user ID plus an NE ID list, encoded as
 * a single sequence with the fstru Encoder and Decoder. The decode steps read the same two
 * elements in the same order the encode steps wrote them, so any change to one side must be made
 * to the other. print gives an indented textual dump, which toString turns into a String.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request parameter for querying the DC users of NEs.
 */
public class QAsnGetDCUserReq implements FStruct
{
    public int userId;
    public QAsnNEIDList neIdList;

    public QAsnGetDCUserReq()
    {
        // -1 is kept whenever decoding finds no integer for this field.
        this.userId = -1;
        this.neIdList = new QAsnNEIDList();
    }

    /**
     * Builds the list copy through the list's own copy constructor. A null arg fails on the first
     * field access.
     */
    public QAsnGetDCUserReq(@SuppressWarnings("hiding") final QAsnGetDCUserReq arg)
    {
        this.userId = arg.userId;
        this.neIdList = new QAsnNEIDList(arg.neIdList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException
    {
        // The sequence number opened here must be closed by finishedBy after the last field.
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userId));
        this.neIdList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            // Narrowed with intValue, so for example 2^32 + 5 on the wire becomes 5.
            this.userId = bi.intValue();
        }
        this.neIdList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent)
    {
        os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userId = "); //$NON-NLS-1$
        os.print(this.userId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neIdList = "); //$NON-NLS-1$
        this.neIdList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        // No newline follows the closing brace, so an enclosing print can append its own comma or
        // line end.
        os.print('}');
    }

    @Override
    public void print(final PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
