/*
 * Holds a response made of a VLAN PG info list and an optional operation result, and converts it
 * to and from the encoded form. The result is optional on the wire. serialize writes it only when
 * poResult is non-null, marking it with the implicit tag from buildTag(2, 0). deserialize reads it
 * only when the decoder reports that tag as present. The copy constructor copies the list, and the
 * result when there is one, into new objects. print and toString produce an indented dump that
 * leaves poResult out when it is null.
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
 * <p>Description: VLAN PG NE RSP</p>
 * 
 */
public class QAsnGetVlanPgInfoByNeRsp implements FStruct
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
     * QAsnGetVlanPgInfoByNeRsp
     */
    public QAsnGetVlanPgInfoByNeRsp()
    {
        
    }

    /**
     * QAsnGetVlanPgInfoByNeRsp
     * @param arg QAsnGetVlanPgInfoByNeRsp
     */
    public QAsnGetVlanPgInfoByNeRsp(QAsnGetVlanPgInfoByNeRsp arg)
    {
        // The list is always copied, while poResult stays null in the copy when arg has none.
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
        // The returned number pairs with finishedBy below to close this sequence.
        int seq_nr = enc.serializeSequence();

        lstPGBaseInfo.serialize(enc);
        if (poResult != null)
        {
            // The implicit tag has to be set right before the optional field and must match the
            // tag deserialize checks for. Otherwise the decoder cannot recognise the result.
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
        // If isNextOptional reports false, the result is present, so a fresh QAsnErrInfoReturn is
        // decoded under the same implicit tag. If it reports true, poResult keeps its current
        // value, which is null on a new instance.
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

        // The result line appears only when a result exists, so a response without one prints just
        // the list between the braces.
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
        // Closing flushes the stream so baos holds the full dump before it is converted with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);

        ps.close();

        return baos.toString();
    }
}
