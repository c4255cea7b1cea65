/*
 * Pairs a nested error-result record with an integer type in one encoded sequence; the result
 * record serializes and deserializes itself inside the sequence, then the integer follows, and
 * deserialize reads them in that same order.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetDCNTypeRsp implements FStruct
{
    /**
     * Created eagerly so deserialize can fill it in place and print never meets null.
     */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
    public int type = -1;
    
    public QAsnGetDCNTypeRsp()
    {
    }
    public QAsnGetDCNTypeRsp(QAsnGetDCNTypeRsp arg)
    {
        this.oResult = new QAsnErrInfoReturn(arg.oResult);
        this.type = arg.type;
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oResult.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(type));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oResult.deserialize(dec);
        BigInteger bi;
        bi = dec.deserializeInteger();
        // With a null integer, type keeps its earlier value, -1 for a new object.
        if(null != bi)
            type = bi.intValue();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("oResult = ");
        // The nested record prints at indent + 2 and ends without a newline, so the comma here
        // lands right after its closing brace.
        oResult.print(os, indent+2);
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("type = ");
        os.print(type);
        os.println();
        for(int ii = 0; ii < indent+0; ii++) { os.print(' '); }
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
