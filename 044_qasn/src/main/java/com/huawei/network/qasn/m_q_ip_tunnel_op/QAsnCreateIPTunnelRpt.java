/*
 * Holds a tunnel-info list and an optional task-flag byte string, and encodes or decodes them as
 * one sequence. serialize writes the list and then the flag under implicit tag (2, 0), but only
 * when the flag is non-null. deserialize reads the list and then checks that tag before taking the
 * flag. print and toString give an indented text form without a null flag.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnIPTunnelInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateIPTunnelRpt implements FStruct
{
    public QAsnIPTunnelInfoList lstIPTunnelInfo;
    /**
     * Null means absent. It stays null after deserialize if no tagged octet string follows the
     * list.
     */
    public byte[] strTaskFlag;

    public QAsnCreateIPTunnelRpt()
    {
        lstIPTunnelInfo = new QAsnIPTunnelInfoList();
        strTaskFlag = null;
    }

    /**
     * The source's flag bytes are copied into a new array, and a null source flag leaves this one
     * null.
     */
    public QAsnCreateIPTunnelRpt(QAsnCreateIPTunnelRpt arg)
    {
        lstIPTunnelInfo = new QAsnIPTunnelInfoList(arg.lstIPTunnelInfo);
        if (arg.strTaskFlag != null)
        {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstIPTunnelInfo.serialize(enc);
        // The flag is encoded under implicit tag (2, 0) so that it can be left out entirely when
        // it is null.
        if (strTaskFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstIPTunnelInfo.deserialize(dec);
        // The flag is read only when isNextOptional returns false for tag (2, 0), the tag
        // serialize used.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Produces a brace-delimited block. With indent 2, the fields get 4 leading spaces and the
     * closing brace 2, and no newline follows the brace.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("lstIPTunnelInfo = ");
        lstIPTunnelInfo.print(os, indent + 2);
        os.println(',');

        if (strTaskFlag != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
            os.println();
        }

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
     * Renders print(os, 0) into memory. Closing the PrintStream flushes it so that the returned
     * string holds all the text.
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
