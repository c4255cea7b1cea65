/*
 * Holds a DCC channel query request made of a user ID and a list of NE identifiers, and converts
 * it to and from one encoded sequence through the fstru Encoder and Decoder. serialize writes the
 * integer and then the list, and deserialize must read them back in exactly that order. print
 * renders the fields with indentation, and toString captures that rendering as a string.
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
 * Request parameter for net element DCC channel information query.
 */
public class QAsnGetDCCChannelInfoReq implements FStruct
{
    /**
     * Defaults to -1. deserialize leaves it at that value when the decoder yields no integer.
     */
    public int userID;
    public QAsnNEIDList neList;

    public QAsnGetDCCChannelInfoReq()
    {
        this.userID = -1;
        this.neList = new QAsnNEIDList();
    }

    /**
     * Takes the user ID as is and builds a new list from the source list through its copy
     * constructor. arg must not be null.
     */
    public QAsnGetDCCChannelInfoReq(@SuppressWarnings("hiding") final QAsnGetDCCChannelInfoReq arg)
    {
        this.userID = arg.userID;
        this.neList = new QAsnNEIDList(arg.neList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException
    {
        // The returned number identifies the open sequence and is passed to finishedBy to close
        // it. Both fields are written inside it.
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.neList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a wire value outside the int range arrives
            // wrapped rather than rejected.
            this.userID = bi.intValue();
        }
        this.neList.deserialize(dec);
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
        // The comma separates this field from neList. The last field ends with a bare newline
        // instead.
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neList = "); //$NON-NLS-1$
        this.neList.print(os, indent + 2);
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
