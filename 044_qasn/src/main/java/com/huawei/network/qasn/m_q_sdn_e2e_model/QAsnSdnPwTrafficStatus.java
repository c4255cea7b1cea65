/*
 * Pairs a pseudowire resource identifier with an integer status code and encodes them as a
 * two-field sequence, identifier first, then the code. deserialize must read them back in that
 * same order, and print renders them as an indented block.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
    * PW流量状态。
 **/
public class QAsnSdnPwTrafficStatus implements FStruct
{
    /**
    * PW标识
    **/
    public QAsnUniResID oPwKey = new QAsnUniResID();
    /**
    * PW流量状态
    **/
    public int iStatus = -1;

    public QAsnSdnPwTrafficStatus()
    {
    }

    public QAsnSdnPwTrafficStatus(QAsnSdnPwTrafficStatus arg)
    {
        // The identifier is rebuilt through its copy constructor, so the copy does not share that
        // object with arg.
        oPwKey = new QAsnUniResID(arg.oPwKey);
        iStatus = arg.iStatus;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oPwKey.serialize(enc);
        // The status goes out as an integer even while it still holds the initial -1.
        enc.serializeInteger(BigInteger.valueOf(iStatus));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oPwKey.deserialize(dec);
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null from the decoder leaves iStatus unchanged, -1 on a new object; a value beyond the
        // int range is cut to its low 32 bits.
        if (null != bi)
        {
            iStatus = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
        os.print("oPwKey = ");
        oPwKey.print(os, indent+2);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
        os.print("iStatus = ");os.print(iStatus);
        // The last field ends with a newline rather than a comma, and the closing brace gets no
        // newline of its own.
        os.println();
        for (ii = 0; ii < indent; ii ++) os.print(' ');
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
