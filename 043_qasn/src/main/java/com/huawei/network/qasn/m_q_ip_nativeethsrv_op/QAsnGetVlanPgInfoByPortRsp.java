/*
 * Represents a response holding a VLAN PG info list and an optional operation result, and moves it
 * to and from the encoded form in a fixed order: list first, then result. serialize emits the
 * result only when poResult is non-null, tagged implicitly with buildTag(2, 0). deserialize checks
 * for that same tag before reading it. The copy constructor copies each present part into a new
 * object. The print overloads and toString write an indented listing in which a null result is
 * omitted.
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
 * <p>Description:VLAN PG PORT RSP</p>
 * 
 */

public class QAsnGetVlanPgInfoByPortRsp implements FStruct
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
     * QAsnGetVlanPgInfoByPortRsp
     */
    public QAsnGetVlanPgInfoByPortRsp()
    {
        
    }

    /**
     * QAsnGetVlanPgInfoByPortRsp
     * @param arg QAsnGetVlanPgInfoByPortRsp
     */
    public QAsnGetVlanPgInfoByPortRsp(QAsnGetVlanPgInfoByPortRsp arg)
    {
        // The list is copied unconditionally; poResult is copied only when arg holds one and
        // otherwise stays null.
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
        // The sequence opened here is closed by passing this number to finishedBy once both fields
        // are written.
        int seq_nr = enc.serializeSequence();

        lstPGBaseInfo.serialize(enc);
        if (poResult != null)
        {
            // Encoder and decoder must use the same implicit tag for the optional result, since
            // deserialize relies on it to decide whether the result is there.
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
        // When isNextOptional returns false, the result is on the wire and is decoded into a new
        // object under the matching implicit tag. When it returns true, poResult keeps its
        // existing value, null on a fresh instance.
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

        // A missing result produces no line at all, so the closing brace follows the list
        // directly.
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
        // Closing the PrintStream flushes it, so baos.toString sees every character print wrote.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);

        ps.close();

        return baos.toString();
    }
}
