/*
 * Carries the response to the test-result request: an error-info block, the byte identifier of the
 * test case and a list of per-case detail results. serialize and deserialize walk these three
 * fields in the same fixed order within one sequence. The nested block and list handle their own
 * coding, while the identifier is coded as an octet string. print renders each field on its own
 * line at indent + 2, nesting the block and list one level deeper.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnGetY1564TestCaseDetailResultList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnGetY1564TestResultRsp
    implements FStruct
{

    public QAsnSdnGetY1564TestResultRsp()
    {
        result = new QAsnErrInfoReturn();
        lstTestCaseResult = new QAsnGetY1564TestCaseDetailResultList();
    }

    public QAsnSdnGetY1564TestResultRsp(QAsnSdnGetY1564TestResultRsp arg)
    {
        result = new QAsnErrInfoReturn();
        lstTestCaseResult = new QAsnGetY1564TestCaseDetailResultList();
        // The nested block and list are rebuilt from the source's values through their own
        // constructors, replacing the defaults set just above. The identifier is copied byte by
        // byte into a new array and must be non-null in the source.
        result = new QAsnErrInfoReturn(arg.result);
        strTestCaseUuid = new byte[arg.strTestCaseUuid.length];
        System.arraycopy(arg.strTestCaseUuid, 0, strTestCaseUuid, 0, arg.strTestCaseUuid.length);
        lstTestCaseResult = new QAsnGetY1564TestCaseDetailResultList(arg.lstTestCaseResult);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.serializeOctetString(strTestCaseUuid);
        lstTestCaseResult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The order matters: result, then identifier, then list, exactly as serialize writes them.
        // The block and list decode into the existing instances, while the array is replaced.
        result.deserialize(dec);
        strTestCaseUuid = dec.deserializeOctetString();
        lstTestCaseResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("result = ");
        result.print(os, indent + 2);
        // A comma follows every field but the last, which ends with a bare newline before the
        // closing brace.
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("strTestCaseUuid = ");
        os.print(FStruFormat.convertToString(strTestCaseUuid));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("lstTestCaseResult = ");
        lstTestCaseResult.print(os, indent + 2);
        os.println();
        // Pads '}' by indent spaces, so a nested call at indent 2 closes at 2 spaces while its
        // fields sit at 4.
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

    public QAsnErrInfoReturn result;
    public byte strTestCaseUuid[];
    public QAsnGetY1564TestCaseDetailResultList lstTestCaseResult;
}
