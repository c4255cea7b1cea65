/*
 * Carries a check-config request made of a user id and a path info list, both required and
 * untagged. serialize and deserialize handle them in that fixed order inside one sequence. The
 * copy constructor, print and toString follow the same two fields.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnPathInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *检查配置信息请求
 */

public class QAsnCheckCfgInfoReq implements FStruct
{
    public QAsnCheckCfgInfoReq ()
	{
    }

     /**
     * 用户ID
     */
    public int iUserID = -1;

     /**
     * 路径信息列表
     */
    public QAsnPathInfoList pathInfoList = new QAsnPathInfoList();

    /**
     * pathInfoList is copied through the list's own copy constructor, so this object never shares
     * arg's list.
     */
    public QAsnCheckCfgInfoReq (QAsnCheckCfgInfoReq arg)
	{
        iUserID = arg.iUserID;

        pathInfoList = new QAsnPathInfoList(arg.pathInfoList);

    }

    public void serialize (Encoder enc)throws FStruException
    {
        int seq_nr;
        seq_nr= enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        pathInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec)throws FStruException
    {
        int seq_nr;
        seq_nr=dec.deserializeSequence();
        BigInteger bi= dec.deserializeInteger();
        // A null integer from the decoder leaves iUserID at its current value, which is -1 on a
        // fresh object.
        if(null != bi)
		{
            iUserID = bi.intValue();
        }
        // The existing list is filled in place rather than replaced, so it must be non-null before
        // deserialize runs.
        pathInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, both field lines are indented 2 and the closing brace sits at column 0. The
     * list line ends with a newline rather than a comma.
     */
    public void print(PrintStream os, int indent)
	{
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++)
		{
            os.print(' ');
        }
        os.print( "iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (ii=0; ii<indent+2; ii++)
		{
            os.print(' ');
        }
        os.print( "pathInfoList = ");
        pathInfoList.print(os,indent+2);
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
        // Captures print's output in memory and returns it as text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
