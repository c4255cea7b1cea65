/*
 * Carries a VLAN PG info list followed by an optional operation result, and encodes and decodes
 * the two in that order inside one sequence. The result is written only when poResult is non-null,
 * under the implicit tag from buildTag(2, 0). On decoding it is read only when that tag is found.
 * The copy constructor builds new nested objects, so a copy shares no state with its source. print
 * and toString render the fields as indented text and skip a null result.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanPGInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * <p>Description: QAsnGetVlanPgInfoByPgRsp</p>
 * 
 */
public class QAsnGetVlanPgInfoByPgRsp implements FStruct
{

    /**
     * QAsnVlanPGInfoList
     */
    public QAsnVlanPGInfoList lstPGBaseInfo = new QAsnVlanPGInfoList();

    /**
     * QAsnErrInfoReturn
     */
    public QAsnErrInfoReturn poResult = null;

    /**
     * QAsnGetVlanPgInfoByPgRsp
     */
    public QAsnGetVlanPgInfoByPgRsp()
    {
    }

    /**
     * QAsnGetVlanPgInfoByPgRsp
     * @param arg QAsnGetVlanPgInfoByPgRsp
     */
    public QAsnGetVlanPgInfoByPgRsp(QAsnGetVlanPgInfoByPgRsp arg)
    {
        // poResult is copied only when arg has one, so a null result stays null in the new
        // instance.
        lstPGBaseInfo = new QAsnVlanPGInfoList(arg.lstPGBaseInfo);
        if (arg.poResult != null)
        {
            poResult = new QAsnErrInfoReturn(arg.poResult);
        }
    }

    /**
     * @param enc Encoder
     * @throws FStruException FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // finishedBy must receive this number after the last field to end the sequence.
        int seq_nr = enc.serializeSequence();

        lstPGBaseInfo.serialize(enc);
        if (poResult != null)
        {
            // This tag marks the optional result and must be the same one deserialize tests with
            // isNextOptional. A mismatch leaves the result unreadable.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * @param dec Decoder
     * @throws FStruException FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        lstPGBaseInfo.deserialize(dec);
        // A false answer from isNextOptional means the tagged result follows, so a new object is
        // created and decoded under the same implicit tag. Otherwise poResult is not touched and
        // keeps whatever it held, null for a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poResult = new QAsnErrInfoReturn();

            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * print info
     * @param ps PrintStream
     * @param indent indent
     */
    public void print(PrintStream ps, int indent)
    {

        ps.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++)
            ps.print(' ');
        ps.print("lstPGBaseInfo = ");
        lstPGBaseInfo.print(ps, indent + 2);
        ps.println(',');

        // Only a present result is printed, and it has no trailing comma because it is the last
        // field.
        if (poResult != null)
        {
            for (int i = 0; i < indent + 2; i++)
                ps.print(' ');
            ps.print("poResult = ");
            poResult.print(ps, indent + 2);
            ps.println();
        }

        for (int i = 0; i < indent; i++)
            ps.print(' ');
        ps.print('}');
    }

    /**
     * print info
     * @param ps PrintStream
     */
    public void print(PrintStream ps)
    {
        print(ps, 0);
    }

    /**
     * toString
     * @return String String
     */
    @Override
    public String toString()
    {
        // The PrintStream is closed before reading baos so that any buffered output is flushed
        // into it first.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);

        ps.close();

        return baos.toString();
    }
}
