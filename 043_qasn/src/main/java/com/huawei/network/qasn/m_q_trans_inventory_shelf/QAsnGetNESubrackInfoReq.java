/*
 * Request carrying a list of NE IDs, encoded as a SEQUENCE whose only, untagged member is that
 * list. serialize, deserialize and print each handle just that one member.
 */
package com.huawei.network.qasn.m_q_trans_inventory_shelf;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Asks for the subracks (shelves) of the NEs in neIDList; a one-member SEQUENCE.
 */
public class QAsnGetNESubrackInfoReq implements FStruct
{
    //mandatory QAsnNEIDList
    public QAsnNEIDList neIDList = new QAsnNEIDList();

    public QAsnGetNESubrackInfoReq()
    {}

    /**
     * Gives the copy its own QAsnNEIDList built from arg's, instead of sharing the list.
     */
    public QAsnGetNESubrackInfoReq(QAsnGetNESubrackInfoReq arg)
    {
        this.neIDList = new QAsnNEIDList(arg.neIDList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills the list object created at construction, so neIDList must not be null when this runs.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        // The loop body is empty and the update part prints one space per pass. This gives
        // indent+2 spaces, for example 4 for indent 2.
        for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
        os.print("neIDList = ");
        neIDList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; os.print(' '), ii++);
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
