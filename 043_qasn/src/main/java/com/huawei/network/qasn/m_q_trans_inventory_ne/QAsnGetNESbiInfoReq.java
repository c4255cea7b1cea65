/*
 * Carries an SBI information query for a list of NEs together with the requesting user ID, encoded
 * as one fstru sequence with the integer first and the list second. deserialize mirrors that order
 * exactly. The two print overloads and toString produce an indented text form in which the user ID
 * is followed by the list.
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
 * Request parameter for querying SBI information of NE.
 */
public class QAsnGetNESbiInfoReq implements FStruct
{
    /**
     * -1 until it is set or decoded. A decode that yields no integer leaves it unchanged.
     */
    public int userID;
    public QAsnNEIDList neIDList;

    public QAsnGetNESbiInfoReq()
    {
        this.userID = -1;
        this.neIDList = new QAsnNEIDList();
    }

    /**
     * Requires a non-null arg. The list is duplicated through its copy constructor.
     */
    public QAsnGetNESbiInfoReq(@SuppressWarnings("hiding") final QAsnGetNESbiInfoReq arg)
    {
        this.userID = arg.userID;
        this.neIDList = new QAsnNEIDList(arg.neIDList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException
    {
        // Everything between this call and finishedBy belongs to the one sequence.
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            // For example, a decoded value of 2^31 becomes -2147483648 after intValue.
            this.userID = bi.intValue();
        }
        this.neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent)
    {
        os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = "); //$NON-NLS-1$
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neIDList = "); //$NON-NLS-1$
        // The nested list prints with indent + 2, so its own closing brace lines up under this
        // field.
        this.neIDList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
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
