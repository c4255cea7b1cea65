/*
 * Represents the reply to the inquiry request: an integer status, an error-info block and the byte
 * identifier of the test case, coded in that order as one sequence. serialize, deserialize and
 * print all use this same order, so a field that is added or moved must change all three together.
 * toString reuses print with no indent and returns the collected text.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnInquireMacPingRsp
    implements FStruct
{

    public QAsnSdnInquireMacPingRsp()
    {
        // -1 stands as the status until it is copied or decoded.
        status = -1;
        result = new QAsnErrInfoReturn();
    }

    public QAsnSdnInquireMacPingRsp(QAsnSdnInquireMacPingRsp arg)
    {
        status = -1;
        result = new QAsnErrInfoReturn();
        status = arg.status;
        // The error block is rebuilt through its own constructor from the source's block, and the
        // identifier is copied into a new array. Only the int status is taken by plain assignment.
        result = new QAsnErrInfoReturn(arg.result);
        strTestCaseUuid = new byte[arg.strTestCaseUuid.length];
        System.arraycopy(arg.strTestCaseUuid, 0, strTestCaseUuid, 0, arg.strTestCaseUuid.length);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(status));
        result.serialize(enc);
        enc.serializeOctetString(strTestCaseUuid);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null from the decoder leaves status at its prior value, which is -1 for a fresh
        // object. Otherwise only the low 32 bits of the decoded number are kept.
        if(null != bi)
            status = bi.intValue();
        // Decodes into the existing block rather than replacing it, so the block must be non-null,
        // as both constructors ensure.
        result.deserialize(dec);
        strTestCaseUuid = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("status = ");
        os.print(status);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("strTestCaseUuid = ");
        os.print(FStruFormat.convertToString(strTestCaseUuid));
        os.println();
        // Pads the closing brace by indent spaces, two fewer than the field lines above it.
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

    public int status;
    public QAsnErrInfoReturn result;
    public byte strTestCaseUuid[];
}
