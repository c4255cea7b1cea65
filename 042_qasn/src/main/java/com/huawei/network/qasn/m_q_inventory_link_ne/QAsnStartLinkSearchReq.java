/*
 * Carries a request made of two integer ids, a QAsnUniResIDList and a flag, encoded as one
 * SEQUENCE in the fixed order userID, missionID, searchArea, isExtended. Nothing is optional or
 * tagged, so deserialize must read the fields in exactly that order. Each serialize or deserialize
 * call on the sequence is closed by finishedBy with the number its opening call returned. print
 * writes one "name = value" line per field, indented two spaces past the caller's indent, and
 * passes searchArea the deeper indent so the nested dump lines up.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *
 * begin:
 * QAsnStartLinkSearchReq SEQUENCE
 * userID INTEGER
 * missionID INTEGER;
 * searchArea QAsnUniResIDList
 * isExtended BOOLEAN;
 *
 * end
 */
public class QAsnStartLinkSearchReq implements FStruct
{
    public int userID;
    public int missionID;
    public QAsnUniResIDList searchArea;
    public boolean isExtended;

    public QAsnStartLinkSearchReq()
    {
        // -1 marks an id that has not been set; isExtended starts false, and searchArea starts as
        // a new list so serialize can run on a fresh object.
        userID = -1;
        missionID = -1;
        searchArea = new QAsnUniResIDList();
    }

    public QAsnStartLinkSearchReq(QAsnStartLinkSearchReq arg)
    {
        userID = arg.userID;
        missionID = arg.missionID;
        // searchArea is rebuilt through its own copy constructor and is not shared with arg.
        searchArea = new QAsnUniResIDList(arg.searchArea);
        isExtended = arg.isExtended;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // serializeInteger takes a BigInteger, so each int field is wrapped first.
        enc.serializeInteger(BigInteger.valueOf(this.userID));

        enc.serializeInteger(BigInteger.valueOf(this.missionID));
        this.searchArea.serialize(enc);
        enc.serializeBoolean(this.isExtended);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger userIdValue = null;
        BigInteger missionIdValue = null;

        int seq_nr = dec.deserializeSequence();
        userIdValue = dec.deserializeInteger();

        // If the decoder yields null, userID keeps its earlier value, which is -1 on a fresh
        // object; intValue keeps only the low 32 bits, so an encoded 4294967297 reads back as 1.
        if (null != userIdValue)
        {
            this.userID = userIdValue.intValue();
        }

        missionIdValue = dec.deserializeInteger();

        // Follows the same rule as userID: a null value leaves missionID unchanged.
        if (null != missionIdValue)
        {
            this.missionID = missionIdValue.intValue();
        }

        this.searchArea.deserialize(dec);
        this.isExtended = dec.deserializeBoolean();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("missionID = ");
        os.print(this.missionID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("searchArea = ");
        // searchArea prints with indent + 2, so its closing brace lines up under the field names.
        this.searchArea.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("isExtended = ");
        os.print(this.isExtended);
        os.println();

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    /**
       * print debug content to the given stream
       */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
