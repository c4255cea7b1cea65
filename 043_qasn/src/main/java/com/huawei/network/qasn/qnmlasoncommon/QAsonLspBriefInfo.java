/*
 * Holds a brief view of one entry: an lspID, two booleans and three BigInteger values. They are
 * encoded as one sequence in the fixed order lspID, srcTerm, snkTerm, activeState, proType,
 * belongTrail. deserialize reads the same order and overwrites every field. print writes each
 * field as "name = value", indented by two more spaces and separated by commas, and toString
 * captures that output in a string.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonLspBriefInfo implements FStruct
{

    public QAsonLspID lspID;

    public boolean srcTerm;

    public boolean snkTerm;

    public BigInteger activeState;

    public BigInteger proType;

    public BigInteger belongTrail;

    public QAsonLspBriefInfo()
    {
        // Only lspID gets an object here. The booleans start false, and the three BigInteger
        // fields stay null until they are set or decoded.
        lspID = new QAsonLspID();
    }

    public QAsonLspBriefInfo(QAsonLspBriefInfo arg)
    {
        // lspID is deep-copied through its copy constructor. The BigIntegers are shared, which is
        // harmless because they are immutable, and the booleans are copied by value.
        lspID = new QAsonLspID(arg.lspID);
        srcTerm = arg.srcTerm;
        snkTerm = arg.snkTerm;
        activeState = arg.activeState;
        proType = arg.proType;
        belongTrail = arg.belongTrail;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // seq_nr pairs the sequence start with finishedBy. The six fields in between must follow
        // the order deserialize reads them.
        int seq_nr = enc.serializeSequence();
        lspID.serialize(enc);
        enc.serializeBoolean(srcTerm);
        enc.serializeBoolean(snkTerm);
        enc.serializeInteger(activeState);
        enc.serializeInteger(proType);
        enc.serializeInteger(belongTrail);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lspID.deserialize(dec);
        // Each value is stored exactly as the decoder returns it, with no null check, unlike the
        // int result handled in QAsonBulkErr.
        srcTerm = dec.deserializeBoolean();
        snkTerm = dec.deserializeBoolean();
        activeState = dec.deserializeInteger();
        proType = dec.deserializeInteger();
        belongTrail = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

	public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("lspID = ");
        lspID.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("srcTerm = ");
        os.print(srcTerm);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("snkTerm = ");
        os.print(snkTerm);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("activeState = ");
        // print calls toString on activeState, proType and belongTrail, so all three need a value
        // before printing.
        os.print(activeState.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("proType = ");
        os.print(proType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("belongTrail = ");
        os.print(belongTrail.toString());
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

	public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
	public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);

        // Closing flushes the stream into the buffer before it is converted with the platform
        // default charset.
        ps.close();
        return baos.toString();
    }

}
