/*
 * Holds a reload-mutex request made of taskID, userName, timeout and neIDList, and moves it to and
 * from an encoder as one sequence. serialize and deserialize walk the four fields in the same
 * fixed order with no tags, so a new field must go into both at the same position. The copy
 * constructor gives the new object its own arrays and list. print and toString render the same
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAcquireReloadMutexReq implements FStruct
{
    /**
     * 操作任务ID
     */
    public byte[] taskID;

    /**
     * 用户名
     */
    public byte[] userName;

    /**
     * 等待时间
     */
    public int timeout = -1;

    /**
     * 对应的NE信息列表
     */
    public QAsnNEIDList neIDList = new QAsnNEIDList();

    public QAsnAcquireReloadMutexReq ()
	{
    }

    /**
     * arg.taskID and arg.userName must be non-null, since their lengths are read without a check.
     * Each is copied into a new array of the same length, so later writes to arg's arrays do not
     * reach this copy.
     */
    public QAsnAcquireReloadMutexReq (QAsnAcquireReloadMutexReq arg)
	{
        taskID = new byte[arg.taskID.length];
        System.arraycopy(arg.taskID,  0,  taskID,  0,  arg.taskID.length);

        userName = new byte[arg.userName.length];
        System.arraycopy(arg.userName,  0,  userName,  0,  arg.userName.length);

        timeout = arg.timeout;

        neIDList = new QAsnNEIDList(arg.neIDList);

    }

    public void serialize (Encoder enc)throws FStruException
    {
        int seq_nr;
        // The number returned here is handed to finishedBy after the last field, pairing the two
        // calls around the four fields.
        seq_nr= enc.serializeSequence();
        enc.serializeOctetString(taskID);
        enc.serializeOctetString(userName);
        enc.serializeInteger(BigInteger.valueOf(timeout));
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec)throws FStruException
    {
        int seq_nr;
        seq_nr=dec.deserializeSequence();
        taskID = dec.deserializeOctetString();
        userName = dec.deserializeOctetString();
        BigInteger bi= dec.deserializeInteger();
        // When the decoder yields no integer, timeout keeps its current value, which is -1 on a
        // fresh object.
        if(null != bi)
		{
            timeout = bi.intValue();
        }
        // neIDList is filled in place rather than replaced, so it must already be non-null.
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening brace is printed without indent so a caller can place it right after "name = ".
     * With indent 2, each field line gets 4 spaces and the closing brace 2, and no newline follows
     * the brace.
     */
    public void print(PrintStream os, int indent)
	{
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++)
		{
            os.print(' ');
        }
        os.print( "taskID = ");
        os.print( FStruFormat.convertToString(taskID));
        os.println(',');
        for (ii=0; ii<indent+2; ii++)
		{
            os.print(' ');
        }
        os.print( "userName = ");
        os.print( FStruFormat.convertToString(userName));
        os.println(',');
        for (ii=0; ii<indent+2; ii++)
		{
            os.print(' ');
        }
        os.print( "timeout = ");
        os.print(timeout);
        os.println(',');
        for (ii=0; ii<indent+2; ii++)
		{
            os.print(' ');
        }
        os.print( "neIDList = ");
        neIDList.print(os,indent+2);
        os.println();
        for (ii=0; ii<indent; ii++)
		{
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
	{
        print(os,  0 );
    }

    public String toString()
	{
        // Renders through print into an in-memory buffer. Closing the stream flushes it before the
        // bytes become text in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
