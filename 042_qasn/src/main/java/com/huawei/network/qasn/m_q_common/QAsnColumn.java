/*
 * Wraps a single octet string, strCondition, as a one-field sequence for the Encoder and Decoder,
 * and prints it as an indented block.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnColumn implements FStruct
{

    // Fields

    public byte[] strCondition;

    // Constructors
    public QAsnColumn()
    {
    }

    /**
     * Requires source.strCondition to be non-null, since its length is read. The copy owns a fresh
     * array.
     */
    public QAsnColumn(QAsnColumn source)
    {
        this.strCondition = new byte[source.strCondition.length];
        System.arraycopy(source.strCondition, 0, this.strCondition, 0, source.strCondition.length);
    }

    // Methods

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // strCondition is mandatory and is written with no tag and no null check, so it must be
        // set before serialize is called.
        enc.serializeOctetString(this.strCondition);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        byte[] tmp_strCondition = dec.deserializeOctetString();
        // The array from the decoder is stored as is, without a copy.
        this.strCondition = tmp_strCondition;
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("strCondition = ");
        // The bytes are shown through FStruFormat.convertToString. There is no trailing comma,
        // because this is the only field.
        os.print(FStruFormat.convertToString(this.strCondition));
        os.println();
        for (int i = 0; i < indent; ++i)
        {
            os.print(' ');
        }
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
