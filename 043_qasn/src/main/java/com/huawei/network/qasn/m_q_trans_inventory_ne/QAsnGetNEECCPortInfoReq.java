/*
 * Builds an ECC port query request from an ECC-type NE list and a user ID, and carries it as one
 * fstru sequence. Unlike the sibling requests, the list comes first and the user ID second.
 * serialize, deserialize and print all keep that order. toString returns the print output as a
 * String.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request parameter for net element ECC port information query.
 */
public class QAsnGetNEECCPortInfoReq implements FStruct
{
    /**
     * Written and read before userID. Swapping the order on only one side would make deserialize
     * read the list where the integer is.
     */
    public QAsnNEECCTypeList neList;
    public int userID;

    public QAsnGetNEECCPortInfoReq()
    {
        this.neList = new QAsnNEECCTypeList();
        // -1 stands until a decoded integer replaces it.
        this.userID = -1;
    }

    public QAsnGetNEECCPortInfoReq(@SuppressWarnings("hiding") final QAsnGetNEECCPortInfoReq arg)
    {
        // The list is rebuilt through the list type's copy constructor, and the int is copied by
        // value.
        this.neList = new QAsnNEECCTypeList(arg.neList);
        this.userID = arg.userID;
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        this.neList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        this.neList.deserialize(dec);
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            // Values beyond the int range wrap, because intValue keeps only the low 32 bits.
            this.userID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent)
    {
        os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neList = "); //$NON-NLS-1$
        this.neList.print(os, indent + 2);
        // The comma separates neList from userID. userID is the last field, so it ends with a bare
        // newline.
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = "); //$NON-NLS-1$
        os.print(this.userID);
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
