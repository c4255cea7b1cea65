/*
 * Wraps a single byte-array identifier as a request, encoding and decoding it as an octet string
 * inside one sequence, and prints it through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnGetY1564TestResultReq
    implements FStruct
{

    /**
     * Leaves strTestCaseUuid null until it is assigned or decoded. It must be set before this
     * object serves as a copy source, because the copy constructor reads its length.
     */
    public QAsnSdnGetY1564TestResultReq()
    {
    }

    public QAsnSdnGetY1564TestResultReq(QAsnSdnGetY1564TestResultReq arg)
    {
        // Allocates a fresh array and copies every byte, so later edits to either object's array
        // do not reach the other. The source array must be non-null because its length is read
        // first.
        strTestCaseUuid = new byte[arg.strTestCaseUuid.length];
        System.arraycopy(arg.strTestCaseUuid, 0, strTestCaseUuid, 0, arg.strTestCaseUuid.length);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strTestCaseUuid);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Replaces the field with the array the decoder returns instead of filling the existing
        // one.
        strTestCaseUuid = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("strTestCaseUuid = ");
        os.print(FStruFormat.convertToString(strTestCaseUuid));
        os.println();
        int ii = 0;
        do
        {
            if(ii >= indent)
                break;
            os.print(' ');
            ii++;
        } while(true);
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public byte strTestCaseUuid[];
}
