/*
 * Carries an add-node response: a result that is always present and an optional simple port info
 * list. serialize writes oResult first, then the list under tag (2,0) only when it is non-null.
 * deserialize reads in the same order and builds the list only when that tag comes next. Copying,
 * printing and toString follow the same two fields.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnSimplePortInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *新增节点结构类
 *新增节点回应
 */

public class QAsnAddNodeRsp implements FStruct
{
    public QAsnAddNodeRsp ()
	{
    }

     /**
     * 返回结果
     */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

     /**
     * 简单端口信息列表
     */
    public QAsnSimplePortInfoList poSimplePortInfoList = null;

    /**
     * oResult is copied through its own copy constructor unconditionally, while the port list is
     * copied only when arg holds one.
     */
    public QAsnAddNodeRsp (QAsnAddNodeRsp arg)
	{
        oResult = new QAsnErrInfoReturn(arg.oResult);

        if( arg.poSimplePortInfoList!= null)
        {
           poSimplePortInfoList =  new QAsnSimplePortInfoList(arg.poSimplePortInfoList);
        }

    }

    public void serialize (Encoder enc)throws FStruException
    {
        int seq_nr;
        seq_nr= enc.serializeSequence();
        // oResult is untagged and required, so it must precede the optional list in both serialize
        // and deserialize.
        oResult.serialize(enc);
        if( poSimplePortInfoList!= null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poSimplePortInfoList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec)throws FStruException
    {
        int seq_nr;
        seq_nr=dec.deserializeSequence();
        oResult.deserialize(dec);
        // When the (2,0) tag is not next, the list is left as it was, which is null on a fresh
        // object.
        if( !dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            poSimplePortInfoList = new QAsnSimplePortInfoList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poSimplePortInfoList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines go at indent+2 spaces and the closing brace at indent. The oResult line always
     * ends with a comma, and the port list line, when present, ends with a bare newline.
     */
    public void print(PrintStream os, int indent)
	{
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++)
		{
            os.print(' ');
        }
        os.print( "oResult = ");
        oResult.print(os,indent+2);
        os.println(',');
        if( poSimplePortInfoList!= null)
		{
            for (ii=0; ii<indent+2; ii++)
			{
                os.print(' ');
            }
            os.print( "poSimplePortInfoList = ");
            poSimplePortInfoList.print(os,indent+2);
            os.println();
        }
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
        // Prints at indent 0 into an in-memory stream and returns the captured text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
