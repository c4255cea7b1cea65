/*
 * Carries a byte-string task ID and a QAsnNEIDList and encodes them as an fstru sequence: the task
 * ID first, as an octet string, then the list. deserialize reads them back in the same order, so
 * the two methods must change together. The copy constructor, decoder and printer each handle a
 * null list, but serialize needs neIDList to be non-null.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Request releasing the reload mutex the task ID took on the NE list.
 */
public class QAsnReleaseReloadMutexReq implements FStruct
{
    /**
     * Has no initial value, so it is null until it is set or decoded; it is passed to the encoder
     * as it stands.
     */
    public byte[] taskID;

    public QAsnNEIDList neIDList = new QAsnNEIDList();

    public QAsnReleaseReloadMutexReq()
    {
    }

    public QAsnReleaseReloadMutexReq(QAsnReleaseReloadMutexReq arg)
    {
        // The bytes are copied into a new array, so later changes to arg.taskID do not reach this
        // copy; a null taskID stays null.
        if (arg.taskID != null)
        {
            taskID = new byte[arg.taskID.length];
            System.arraycopy(arg.taskID, 0, taskID, 0, arg.taskID.length);
        }
        neIDList = arg.neIDList == null ? null : new QAsnNEIDList(arg.neIDList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(taskID);
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        taskID = dec.deserializeOctetString();
        // Recreated when a copy left it null, so the list always has a target to decode into.
        if (null == neIDList)
        {
            neIDList = new QAsnNEIDList();
        }
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("taskID = ");
        os.print(FStruFormat.convertToString(taskID));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neIDList = ");
        if (neIDList != null)
        {
            neIDList.print(os, indent + 2);
        }
        os.println();
        for (ii = 0; ii < indent; ii++)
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
