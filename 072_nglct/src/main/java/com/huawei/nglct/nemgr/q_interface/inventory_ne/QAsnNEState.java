/*
 * Holds four int values and encodes them as one sequence of plain integers, always in the order
 * oneID, neID, syncState, commState. deserialize reads them back in that same order. No value has
 * a tag or is optional, so a value's position in the sequence is all that identifies it. print
 * writes each value on its own line, indented by indent + 2.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ne;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网元状态模型
 * 此类为弃用
 * 
 */
@Deprecated
public class QAsnNEState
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

    /**
     * 同步状态
     */
    public int syncState;

    /**
     * 通信状态
     */
    public int commState;

    public QAsnNEState()
    {
    }

    /**
     * Copies the four ints. A null arg throws NullPointerException.
     */
    public QAsnNEState(QAsnNEState arg)
    {
        oneID = arg.oneID;
        neID = arg.neID;
        syncState = arg.syncState;
        commState = arg.commState;
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {

        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(oneID);
        enc.serializeInteger(neID);
        enc.serializeInteger(syncState);
        enc.serializeInteger(commState);
        enc.finishedBy(seq_nr);

    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Values are matched purely by position: if two of these reads were swapped, each decoded
        // integer would land in a different field than the one serialize wrote it from.
        oneID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        syncState = dec.deserializeIntegerAsInt();
        commState = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnNEState --");

        // With indent 0 and the values 1, 2, 3 and 4, the body lines read "  oneID = 1," through "
        // commState = 4". The closing "}" then sits at column 0 with no newline after it.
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
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("syncState = ");
        os.print(syncState);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("commState = ");
        os.print(commState);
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
