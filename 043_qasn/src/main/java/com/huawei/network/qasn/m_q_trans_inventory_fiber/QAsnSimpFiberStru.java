/*
 * Holds two port indexes, an int and a boolean, and moves them through the fstru encoder and
 * decoder as one SEQUENCE. serialize and deserialize visit srcPort, snkPort, direct and isIFLink
 * in the same order, so a change in one must be mirrored in the other or decoding will misread the
 * stream. print renders an indented text form, which toString captures into a String.
 */
package com.huawei.network.qasn.m_q_trans_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSimpFiberStru implements FStruct
{
    public QAsnPortIndex         srcPort;         // mandatory
    public QAsnPortIndex         snkPort;         // mandatory
    public int                   direct;          // mandatory
    public boolean               isIFLink;        // mandatory

    public QAsnSimpFiberStru()
    {
        super();

        /* mandatory */
        srcPort = new QAsnPortIndex();
        snkPort = new QAsnPortIndex();

        // The -1 default is what direct keeps whenever deserialize gets no integer back for it.
        direct = -1;
        isIFLink = false;

    }

    /**
     * Both port indexes are rebuilt through QAsnPortIndex copy constructors instead of being
     * shared by reference; arg must not be null.
     */
    public QAsnSimpFiberStru(QAsnSimpFiberStru arg)
    {
        super();

        /* mandatory */
        srcPort = new QAsnPortIndex(arg.srcPort);
        snkPort = new QAsnPortIndex(arg.snkPort);
        direct = arg.direct;
        isIFLink = arg.isIFLink;
    }
        
    public void serialize(Encoder enc) throws FStruException
    {

        int seq_nr = enc.serializeSequence();

        srcPort.serialize(enc);
        snkPort.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(direct));
        enc.serializeBoolean(isIFLink);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        srcPort.deserialize(dec);
        snkPort.deserialize(dec);
        // A null value leaves direct as it was, which is -1 on a fresh object; a value outside int
        // range is cut to its low 32 bits by intValue, so 4294967301 becomes 5.
        BigInteger directValue = dec.deserializeInteger();
        if(null != directValue)
        {
            direct = directValue.intValue();    
        }
        isIFLink = dec.deserializeBoolean();

        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line at indent + 2 spaces, with a comma after all but the last.
     * The closing brace sits at indent spaces with no newline after it, so an enclosing printer
     * can follow it with a comma. Nested ports get indent + 2.
     */
    public void print(PrintStream os, int indent)
    {                        

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("srcPort = ");
        srcPort.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("snkPort = ");
        snkPort.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("direct = ");
        os.print(direct);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("isIFLink = ");
        os.print(isIFLink);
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
