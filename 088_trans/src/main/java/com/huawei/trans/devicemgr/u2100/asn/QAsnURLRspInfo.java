/*
 * Pairs URL bytes with a return result and encodes them as a SEQUENCE with url first and result
 * second. deserialize reads them in that same order, and print shows them in it. This order is the
 * reverse of the one QAsnFuncURLInfo uses for its result and url fields, so the two layouts are
 * not interchangeable.
 */
package com.huawei.trans.devicemgr.u2100.asn;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

public class QAsnURLRspInfo implements FStruct
{

    // 关于请求的返回URL
    public byte[] url;
    //  请求的返回码
    public QAsnSingleReturn result = new QAsnSingleReturn();

    public QAsnURLRspInfo()
    {
        super();
    }

    public QAsnURLRspInfo(QAsnURLRspInfo qauArg)
    {
        // qauArg.url must be non-null because its length is read. The bytes go into a new array
        // and the result into a new QAsnSingleReturn.
        url = new byte[qauArg.url.length];
        System.arraycopy(qauArg.url, 0, url, 0, qauArg.url.length);
        result = new QAsnSingleReturn(qauArg.result);
    }

    public void serialize(Encoder encoder)
    throws FStruException
    {
        int seq_nr = encoder.serializeSequence();
        encoder.serializeOctetString(url);
        result.serialize(encoder);
        encoder.finishedBy(seq_nr);
    }


    public void deserialize(Decoder decoder)
    throws FStruException
    {
        int seq_nr = decoder.deserializeSequence();
        url = decoder.deserializeOctetString();
        result.deserialize(decoder);
        decoder.finishedBy(seq_nr);
    }


    public void print(PrintStream ps, int indent)
    {
        ps.println("{ -- SEQUENCE --");

        for(int ii = 0; ii < indent + 2; ii++)
            ps.print(' ');
        ps.print("url = ");
        // When the byte writer throws IOException, a placeholder text takes the URL's place in the
        // output.
        try
        {
            (new FormatedOutputStream(ps)).write(url);
        } 
        catch(IOException ex) 
        {
            ps.print("( unprintable OCTET STRING value )");
        }
        ps.println(',');

        for(int ii = 0; ii < indent + 2; ii++)
            ps.print(' ');
        ps.print("result = ");
        result.print(ps, indent + 2);    	
        ps.println();
        for(int ii = 0; ii < indent; ii++)
            ps.print(' ');
        ps.print('}');
    }


    public void print(PrintStream ps)
    {
        print(ps, 0);
    }
}
