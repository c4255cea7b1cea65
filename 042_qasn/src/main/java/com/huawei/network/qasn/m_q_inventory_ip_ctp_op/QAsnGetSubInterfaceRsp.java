/*
 * Holds a response made of a mandatory result record, a mandatory list and an optional second
 * list, and converts it to and from the encoded stream as one SEQUENCE. The optional list is
 * written only when non-null, under implicit tag (2, 0). deserialize allocates and decodes that
 * list only when the decoder reports it present. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSubInterfaceRsp implements FStruct
{
    public QAsnErrInfoReturn result;        /* MANDATORY */
    public QAsnSAPList       sapList;        /* MANDATORY */
    /**
     * Null means absent; the no-argument constructor leaves it null.
     */
    public QAsnSrvLinkList   polstSrvLikInfo;        /* OPTIONAL */

    public QAsnGetSubInterfaceRsp()
    {
        result = new QAsnErrInfoReturn();
        sapList = new QAsnSAPList();
        polstSrvLikInfo = null;
    }

    /**
     * Deep-copies every member through its copy constructor; the optional list is copied only when
     * arg has one.
     */
    public QAsnGetSubInterfaceRsp(QAsnGetSubInterfaceRsp arg)
    {
        result = new QAsnErrInfoReturn(arg.result);
        sapList = new QAsnSAPList(arg.sapList);
        if (arg.polstSrvLikInfo != null)
        {
            polstSrvLikInfo = new QAsnSrvLinkList(arg.polstSrvLikInfo);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        sapList.serialize(enc);
        if (polstSrvLikInfo != null)
        {
            // The implicit tag must be set immediately before the list is serialized so that it
            // labels the list and nothing else.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            polstSrvLikInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        sapList.deserialize(dec);
        // A new list is created only when the value is present, so decoding into a reused object
        // with the field absent keeps whatever list the field already held.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            polstSrvLikInfo = new QAsnSrvLinkList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            polstSrvLikInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("sapList = ");
        sapList.print(os, indent + 2);
        os.println(',');
        // The optional list is printed only when present; sapList still prints its trailing comma
        // either way.
        if (polstSrvLikInfo != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("polstSrvLikInfo = ");
            polstSrvLikInfo.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
