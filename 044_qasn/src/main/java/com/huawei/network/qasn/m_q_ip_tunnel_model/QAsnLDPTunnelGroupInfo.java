/*
 * Holds a short tunnel record: key, optional VR ID, destination address, run status and optional
 * error info. It converts that record to and from a SEQUENCE through the Encoder and Decoder and
 * renders it as indented text. serialize and deserialize handle the fields in the same order, and
 * the two optional fields are marked with implicit tags from buildTag(2, 0) and buildTag(2, 1).
 * print(os), toString and nested callers all go through print(os, indent).
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLDPTunnelGroupInfo implements FStruct
{

    /**
     * Always non-null. It is created in both constructors and decoded in place.
     */
    public QAsnUniResID oTunnelKey;
    /**
     * null means the element is absent from both the encoding and the printed text.
     */
    public Integer poVrID;
    public byte strDestinationIP[];
    /**
     * Mandatory. It defaults to -1 and keeps that value if the decoder returns null.
     */
    public int iRunStatus;
    public QAsnErrInfo poOperResult;

    public QAsnLDPTunnelGroupInfo()
    {
        oTunnelKey = new QAsnUniResID();
        poVrID = null;
        strDestinationIP = null;
        iRunStatus = -1;
        poOperResult = null;
    }

    /**
     * Deep-copies the key, the destination array and the error info, and shares the immutable
     * Integer. arg.strDestinationIP must be non-null because its length is read unconditionally.
     */
    public QAsnLDPTunnelGroupInfo(QAsnLDPTunnelGroupInfo arg)
    {
        oTunnelKey = new QAsnUniResID();
        poVrID = null;
        strDestinationIP = null;
        iRunStatus = -1;
        poOperResult = null;
        oTunnelKey = new QAsnUniResID(arg.oTunnelKey);
        if(arg.poVrID != null)
            poVrID = arg.poVrID;
        strDestinationIP = new byte[arg.strDestinationIP.length];
        System.arraycopy(arg.strDestinationIP, 0, strDestinationIP, 0, arg.strDestinationIP.length);
        iRunStatus = arg.iRunStatus;
        if(arg.poOperResult != null)
            poOperResult = new QAsnErrInfo(arg.poOperResult);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oTunnelKey.serialize(enc);
        if(poVrID != null)
        {
            // The tag index 0 must match the one deserialize passes to isNextOptional, or the VR
            // ID would not be recognised on decode.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poVrID.intValue()));
        }
        enc.serializeOctetString(strDestinationIP);
        // iRunStatus is always written, including -1.
        enc.serializeInteger(BigInteger.valueOf(iRunStatus));
        if(poOperResult != null)
        {
            // Tag index 1 belongs to poOperResult, the second optional field in order.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poOperResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oTunnelKey.deserialize(dec);
        // A false result from isNextOptional means the next element has this tag and must be read.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // The preset 0 is kept if the decoded integer is null. A value outside int range is
            // cut to its low 32 bits, so 2^31 becomes -2147483648.
            poVrID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger tmpVrID = dec.deserializeInteger();
            if(null != tmpVrID)
            	poVrID = tmpVrID.intValue();
        }
        strDestinationIP = dec.deserializeOctetString();
        BigInteger tmpRunStatus = dec.deserializeInteger();
        if(null != tmpRunStatus)
        	iRunStatus = tmpRunStatus.intValue();
        // When the tag is not next, poOperResult stays unchanged, which is null on a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poOperResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poOperResult.deserialize(dec);
        }
        // Closes the SEQUENCE opened by deserializeSequence above, using the same seq_nr.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Fields print two columns deeper than indent as "name = value,", and a nested key or
        // error info prints at indent + 2.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("oTunnelKey = ");
        oTunnelKey.print(os, indent + 2);
        os.println(',');
        if(poVrID != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poVrID = ");
            os.print(poVrID.toString());
            os.println(',');
        }
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("strDestinationIP = ");
        os.print(FStruFormat.convertToString(strDestinationIP));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iRunStatus = ");
        os.print(iRunStatus);
        os.println(',');
        if(poOperResult != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            // A present poOperResult ends its line with a newline instead of a comma.
            os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Captures the print output in memory and returns it in the platform default charset.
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
