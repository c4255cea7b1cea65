/*
 * Carries the pair oneID and neID, encoded as a sequence of two untagged integers in that order
 * and decoded in the same order. serialize and deserialize must therefore stay in step.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ne;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 索引信息
 * 此类为弃用
 * 
 */
@Deprecated
public class QAsnOneIndex
    implements FStruct
{
    /**
     * 网管在内存中保存的网元ID
     */
    public int oneID;

    /**
     * 网元ID
     */
    public int neID;

    public QAsnOneIndex()
    {
    }

    /**
     * Copies both ints. A null arg throws NullPointerException.
     */
    public QAsnOneIndex(QAsnOneIndex arg)
    {
        oneID = arg.oneID;
        neID = arg.neID;
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(oneID);
        enc.serializeInteger(neID);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The two reads follow the order of the writes in serialize. Swapping them would exchange
        // the two values.
        oneID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnOneIndex --");

        // With indent 2, oneID 7 and neID 9, the lines "    oneID = 7," and "    neID = 9" follow
        // the brace line. The closing "}" is indented two spaces and has no newline after it.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("oneID = ");
        os.print(oneID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
