/*
 * Pairs a port index with a raw byte name and encodes both, index first, as one sequence.
 * deserialize reads them back in the same order. print shows the name through
 * FStruFormat.convertToString, with the index nested two spaces deeper.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortName implements FStruct
{
    public QAsnPortIndex portInfo = new QAsnPortIndex();

    /**
     * Stays null until it is assigned or decoded; serialize passes it to the encoder as it is.
     */
    public byte[] portName;

    public QAsnPortName()
    {

    }

    /**
     * Copies portName into a new array of the same length, so arg.portName must be non-null. The
     * index is rebuilt through its own copy constructor.
     */
    public QAsnPortName(QAsnPortName arg)
    {
        this.portInfo = new QAsnPortIndex(arg.portInfo);
        this.portName = new byte[arg.portName.length];
        System.arraycopy(arg.portName, 0, this.portName, 0, arg.portName.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        portInfo.serialize(enc);
        enc.serializeOctetString(portName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        portInfo.deserialize(dec);
        // Replaces portName with whatever the decoder returns for the octet string.
        portName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines sit at indent + 2 and the closing brace at indent. With indent 0 the fields
     * start two spaces in and the brace is at column 0.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portInfo = ");
        portInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portName = ");
        os.print(FStruFormat.convertToString(portName));
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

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
