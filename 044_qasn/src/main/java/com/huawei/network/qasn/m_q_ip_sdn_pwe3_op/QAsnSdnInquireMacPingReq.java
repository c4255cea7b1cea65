/*
 * Forms a request carrying one byte-array test-case identifier. It is sent and received as an
 * octet string in a single sequence and shown as text via FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnInquireMacPingReq
    implements FStruct
{

    /**
     * No default is set, so strTestCaseUuid is null until it is assigned or decoded.
     */
    public QAsnSdnInquireMacPingReq()
    {
    }

    public QAsnSdnInquireMacPingReq(QAsnSdnInquireMacPingReq arg)
    {
        // Deep-copies the bytes into a new array of equal length. The source array must not be
        // null, since its length is read first.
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
        // The decoded array takes the place of any earlier one rather than being copied into it.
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
        // With indent 2, the field line gets 4 spaces and '}' gets 2, with no newline after the
        // brace.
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
