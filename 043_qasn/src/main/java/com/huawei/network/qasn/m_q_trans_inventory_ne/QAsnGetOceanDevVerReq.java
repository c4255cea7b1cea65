/*
 * Describes a device version query request made of a user ID and a list of NE identifiers. It is
 * encoded with the fstru Encoder as one sequence, integer first and list second, and deserialize
 * restores the fields in that same order. print writes an indented dump of both fields, and
 * toString returns that dump as a String.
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
 * Both constructors fill every field, so a new object always has a non-null list that can be
 * encoded or printed.
 */
public class QAsnGetOceanDevVerReq implements FStruct
{
    public int userID;
    public QAsnNEIDList neIDList;

    public QAsnGetOceanDevVerReq()
    {
        // -1 remains if the decoder returns no integer for this field.
        this.userID = -1;
        this.neIDList = new QAsnNEIDList();
    }

    public QAsnGetOceanDevVerReq(@SuppressWarnings("hiding") final QAsnGetOceanDevVerReq arg)
    {
        // arg must be non-null. The list copy is made by the list type's copy constructor.
        this.userID = arg.userID;
        this.neIDList = new QAsnNEIDList(arg.neIDList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException
    {
        // finishedBy closes the sequence identified by this number once the list has been written.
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
        // Decoded values outside the int range wrap under intValue instead of raising an error.
        if (null != bi) {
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
        // PrintStream writes into the byte buffer, and close flushes it before the bytes are
        // turned into a String with the platform's default charset.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
