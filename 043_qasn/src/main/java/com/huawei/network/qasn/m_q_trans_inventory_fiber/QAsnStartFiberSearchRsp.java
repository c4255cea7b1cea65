/*
 * Holds a QAsnErrInfoReturn result and an int waitTime, encoded as one SEQUENCE with result first
 * and waitTime second. deserialize must read them in that same order. print gives an indented text
 * form, which toString captures into a String.
 */
package com.huawei.network.qasn.m_q_trans_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartFiberSearchRsp implements FStruct
{
    public QAsnErrInfoReturn           result;          // mandatory
    public int                         waitTime;        // mandatory

    public QAsnStartFiberSearchRsp()
    {
        super();

        /* mandatory */
        result = new QAsnErrInfoReturn();
        // -1 stands for a waitTime that was never set, and deserialize keeps it when the decoder
        // returns null.
        waitTime = -1;

    }

    /**
     * result is rebuilt through its copy constructor rather than shared; arg must not be null.
     */
    public QAsnStartFiberSearchRsp(QAsnStartFiberSearchRsp arg)
    {
        super();

        /* mandatory */
        result = new QAsnErrInfoReturn(arg.result);
        waitTime = arg.waitTime;
    }
        
    public void serialize(Encoder enc) throws FStruException
    {

        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(waitTime));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        // intValue keeps only the low 32 bits, so an encoded value beyond int range comes back
        // changed.
        BigInteger waitTimeValue = dec.deserializeInteger();
        if(null != waitTimeValue)
        {
            waitTime = waitTimeValue.intValue();    
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The nested result is printed with indent + 2. The closing brace gets no newline, so an
     * enclosing printer can append a comma.
     */
    public void print(PrintStream os, int indent)
    {                        

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("waitTime = ");
        os.print(waitTime);
        os.println();
        for (int ii = 0; ii < indent; ii++)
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
