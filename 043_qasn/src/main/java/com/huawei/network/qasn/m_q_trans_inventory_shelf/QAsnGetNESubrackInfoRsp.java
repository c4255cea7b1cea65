/*
 * Reply to the subrack query: an error result followed by a shelf list, both mandatory and
 * untagged, encoded in that order within one SEQUENCE. deserialize must read them in the same
 * order, and print writes them as two comma-separated members.
 */
package com.huawei.network.qasn.m_q_trans_inventory_shelf;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply to QAsnGetNESubrackInfoReq: the result, then the subracks found (QAsnShelfInfo).
 */
public class QAsnGetNESubrackInfoRsp implements FStruct
{
    //mandatory QAsnErrInfoReturn
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    //mandatory QAsnShelfInfoList
    public QAsnShelfInfoList shelfInfoList = new QAsnShelfInfoList();

    public QAsnGetNESubrackInfoRsp()
    {}

    /**
     * Creates new member objects from arg's, so the copy shares neither the result nor the shelf
     * list.
     */
    public QAsnGetNESubrackInfoRsp(QAsnGetNESubrackInfoRsp arg)
    {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.shelfInfoList = new QAsnShelfInfoList(arg.shelfInfoList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        shelfInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills the member objects created at construction; both must be non-null when this is called.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        shelfInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
        os.print("result = ");
        result.print(os, indent + 2);
        // The comma is unconditional because both members are always printed. After shelfInfoList,
        // only a line break comes before the closing brace at indent spaces.
        os.println(',');
        for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
        os.print("shelfInfoList = ");
        shelfInfoList.print(os, indent + 2);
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
