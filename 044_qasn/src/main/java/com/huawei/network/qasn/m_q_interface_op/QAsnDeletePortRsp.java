/*
 * Carries the reply to a port deletion: the overall error/return block, then one result per port.
 * serialize writes these two members inside one SEQUENCE, and deserialize reads them back in the
 * same order into the objects created at construction. There is no copy constructor, and print
 * writes an indented view.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResultList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response to QAsnDeletePortReq: the overall result, then one result per deleted port. Both members
 * are mandatory and allocated up front.
 */
public class QAsnDeletePortRsp implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnPortResultList portResultList = new QAsnPortResultList();

    public QAsnDeletePortRsp()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.portResultList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Both members are decoded in place with no null check, so a member a caller has set to null
     * makes this throw NullPointerException.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.portResultList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        // print also dereferences both members directly, so it needs them to be non-null.
        this.result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portResultList = ");
        this.portResultList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
