/*
 * Holds a task-flag byte string and a route-group list, and converts them to and from one encoded
 * sequence through the Encoder and Decoder it is handed. serialize writes the flag and then the
 * list, and deserialize reads them back in that same order. print and toString render both fields
 * as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnComRouteGroupInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateComRouteGroupRpt implements FStruct
{
    /**
     * Encoded with no tag and no null check, so it must be set before serialize is called.
     */
    public byte[] strTaskFlag;
    public QAsnComRouteGroupInfoList lstComRouteGroup = new QAsnComRouteGroupInfoList();

    public QAsnCreateComRouteGroupRpt()
    {
    }

    /**
     * Copies the flag bytes into a new array and builds a new list from the source list, so later
     * writes to the source's array do not show in the copy.
     */
    public QAsnCreateComRouteGroupRpt(QAsnCreateComRouteGroupRpt arg)
    {
        strTaskFlag = new byte[arg.strTaskFlag.length];
        System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        lstComRouteGroup = new QAsnComRouteGroupInfoList(arg.lstComRouteGroup);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here is handed to finishedBy to close this same sequence, and the
        // fields in between must keep the order that deserialize reads them in.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strTaskFlag);
        lstComRouteGroup.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strTaskFlag = dec.deserializeOctetString();
        lstComRouteGroup.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented by indent + 2 spaces, and the closing brace is
     * indented by indent. With indent 4, fields start after 6 spaces and the brace after 4. No
     * newline follows the brace.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("strTaskFlag = ");
        os.print(FStruFormat.convertToString(strTaskFlag));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("lstComRouteGroup = ");
        lstComRouteGroup.print(os, indent + 2);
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

    /**
     * Captures the output of print(os, 0) in memory. Closing the stream flushes it before the
     * buffer is turned into a string in the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
