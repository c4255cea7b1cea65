/*
 * Wraps a response whose only content is an optional result item, encoded as a sequence that may
 * be empty. serialize writes the result under an implicit tag only when poResult is non-null.
 * deserialize creates and fills a new result only when the decoder reports that tag present. print
 * and toString show the result when one is present.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *	-- QAsnDeleteSrv6MappingColorRsp Response
                            ::= SEQUENCE
                            {
                                poResult                       [0] IMPLICIT QAsnErrInfoReturn OPTIONAL
                            }
 */


public class QAsnDeleteSrv6MappingColorRsp
    implements FStruct
{
    public QAsnDeleteSrv6MappingColorRsp()
    {
        // Null means the response is encoded as an empty sequence.
        poResult = null;
    }

    public QAsnDeleteSrv6MappingColorRsp(QAsnDeleteSrv6MappingColorRsp arg)
    {
        // A new result object is built from arg's through its copy constructor, so the copy does
        // not share it; a null result stays null.
        if(arg.poResult != null)
            poResult = new QAsnErrInfoReturn(arg.poResult);
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        // Even with no result, the sequence is still opened and closed, so an empty sequence is
        // written.
        int seq_nr = enc.serializeSequence();
        if(poResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // When isNextOptional returns true, poResult keeps its current value, which is null on a
        // fresh instance.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A fresh object is created before decoding, so any earlier result on a reused
            // instance is replaced rather than merged.
            poResult = new QAsnErrInfoReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if(poResult != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poResult = ");
            poResult.print(os, indent + 2);
            // No comma, because the result is the only field.
            os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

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


    /**
     * Null means no result was sent or received.
     */
    public QAsnErrInfoReturn poResult;
}
