/*
 * A two-integer record (clientService, clientVelocity) that QAsnOTNXC carries as its optional
 * clientXCAttr part. It is encoded as a SEQUENCE in that field order and printed as indented text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNXCClientAttr implements FStruct
{
    /**
     * Starts at -1 and keeps that value when deserialize finds no integer value.
     */
    public int clientService = -1;

    public int clientVelocity = -1;

    public QAsnOTNXCClientAttr()
    {
    }

    /**
     * Copies both ints, so the copy shares no state with arg.
     */
    public QAsnOTNXCClientAttr(QAsnOTNXCClientAttr arg)
    {
        clientService = arg.clientService;
        clientVelocity = arg.clientVelocity;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // When this record is written as QAsnOTNXC.clientXCAttr, the caller has just called
        // setNextImplicit, and that tag lands on the sequence opened here.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(clientService));
        enc.serializeInteger(BigInteger.valueOf(clientVelocity));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger clientServiceValue = dec.deserializeInteger();
        if (null != clientServiceValue)
        {
            // A value outside the int range keeps only its low 32 bits; for example, 2^31 becomes
            // -2147483648.
            clientService = clientServiceValue.intValue();
        }

        BigInteger clientVelocityValue = dec.deserializeInteger();
        if (null != clientVelocityValue)
        {
            clientVelocity = clientVelocityValue.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("clientService = ");
        os.print(clientService);
        os.println(',');

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("clientVelocity = ");
        os.print(clientVelocity);
        // The last field ends with a newline rather than a comma, and the closing brace follows at
        // the caller's indent.
        os.println();

        for (int i = 0; i < indent; i++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
