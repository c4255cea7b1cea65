/*
 * Holds a reply made of a required result object and an optional nmInfoList, encoded as one
 * sequence with result first and the list second. The list goes under the implicit tag built from
 * (2, 0). The no-arg constructor creates result so that deserialize can fill it in place, while
 * nmInfoList is created only when the decoder finds it. print nests both members at two extra
 * spaces of indent.
 */
package com.huawei.network.qasn.m_q_inventory_nm;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网管列表请求应答结构类，必填项:result
 */

public class QGetAsnNMInfoListRsp implements FStruct
{

    public QAsnErrInfoReturn result = null;


    public QAsnNMInfoList nmInfoList = null;



    /**
     * result must be non-null before serialize, deserialize or print run, because all three call
     * it without a null check.
     */
    public QGetAsnNMInfoListRsp()
    {
        this.result = new QAsnErrInfoReturn();
    }


    public QGetAsnNMInfoListRsp(QGetAsnNMInfoListRsp arg)
    {
        // Requires arg.result to be non-null; the list is rebuilt only when the source has one, so
        // a missing list stays null.
        this.result = new QAsnErrInfoReturn(arg.result);


        if (null != arg.nmInfoList)
        {
            this.nmInfoList = new QAsnNMInfoList(arg.nmInfoList);
        }

    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // result is written untagged and first, so the decoder reads it at the same position
        // without any optional check.
        result.serialize(enc);


        if (null != this.nmInfoList)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            nmInfoList.serialize(enc);
        }


        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);


        // When isNextOptional reports false the list is present: a fresh list is created, the same
        // implicit tag is applied, and the list decodes itself.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.nmInfoList = new QAsnNMInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            nmInfoList.deserialize(dec);
        }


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
        os.print("result = ");

        // The nested member starts on the label's line and gets indent + 2, so its own fields and
        // closing brace line up beneath it.
        result.print(os, indent + 2);
        os.println(',');


        if (null != this.nmInfoList)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("nmInfoList = ");

            this.nmInfoList.print(os, indent + 2);
            os.println();
        }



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
