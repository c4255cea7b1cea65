/*
 * Holds a byte array reportName and a QAsnSingleReturn result, encoded as one SEQUENCE with
 * reportName first as an octet string and result second. deserialize replaces reportName with the
 * array the decoder returns and fills result in place. print and toString render both fields as
 * indented text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartQueryMicrowaveLinkReportRsp implements FStruct
{
    /**
     * No default is set, so reportName is null until it is assigned or decoded.
     */
    public byte[]                      reportName;      // mandatory
    public QAsnSingleReturn            result;          // mandatory

    public QAsnStartQueryMicrowaveLinkReportRsp()
    {
        super();

        /* mandatory */
        result = new QAsnSingleReturn();

    }

    /**
     * reportName is copied into a new array with System.arraycopy, so the two objects never share
     * it. arg.reportName must not be null, or reading its length throws NullPointerException.
     */
    public QAsnStartQueryMicrowaveLinkReportRsp(QAsnStartQueryMicrowaveLinkReportRsp arg)
    {
        super();

        /* mandatory */reportName = new byte[arg.reportName.length];
        System.arraycopy(arg.reportName, 0, reportName, 0, arg.reportName.length);
         result = new QAsnSingleReturn(arg.result);
    }
        
    public void serialize(Encoder enc) throws FStruException
    {

        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(reportName);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The returned array is stored as is, replacing any previous one.
        reportName = dec.deserializeOctetString();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * reportName is rendered through FStruFormat.convertToString, and result is printed nested
     * with indent + 2. The closing brace ends without a newline.
     */
    public void print(PrintStream os, int indent)
    {                        

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("reportName = ");
        os.print(FStruFormat.convertToString(reportName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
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
