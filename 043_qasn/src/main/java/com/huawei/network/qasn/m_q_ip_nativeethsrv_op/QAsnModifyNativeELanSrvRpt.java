/*
 * Holds a report made of an optional task flag byte string and a native E-LAN service list, and
 * converts it to and from the encoded form. Inside one sequence the flag, when non-null, comes
 * first under the implicit tag from buildTag(2, 0), followed by the list. deserialize reads the
 * flag only when it finds that tag. The copy constructor gives the new report its own byte array
 * and list. print and toString render an indented dump that leaves out a null flag.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeELanSrvList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 
 * <p>Description: ModifyNativeELanSrvRpt</p>
 * 
 */
public class QAsnModifyNativeELanSrvRpt implements FStruct
{

    /**
     * value
     */
    public byte[] poTaskFlag = null;

    /**
     * QAsnNativeELanSrvList
     */
    public QAsnNativeELanSrvList srvList = new QAsnNativeELanSrvList();

    /**
     * QAsnModifyNativeELanSrvRpt
     */
    public QAsnModifyNativeELanSrvRpt()
    {

    }

    /**
     * QAsnModifyNativeELanSrvRpt
     * @param arg QAsnModifyNativeELanSrvRpt
     */
    public QAsnModifyNativeELanSrvRpt(QAsnModifyNativeELanSrvRpt arg)
    {
        // A null flag is left null; otherwise the bytes go into a fresh array, so the two reports
        // never share one.
        if (arg.poTaskFlag != null)
        {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }

        // The list is copied through its copy constructor rather than shared.
        srvList = new QAsnNativeELanSrvList(arg.srvList);
    }

    /**
     * @param enc Encoder
     * @throws FStruException FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here is handed to finishedBy after the list to close this sequence.
        int seq_nr = enc.serializeSequence();

        if (poTaskFlag != null)
        {
            // The flag is the only optional field, and its implicit tag must match the one
            // deserialize checks. Otherwise the decoder would take the flag for the start of the
            // list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }

        srvList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * @param dec Decoder
     * @throws FStruException FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // When isNextOptional reports false, the tagged flag is present and is read as an octet
        // string. When it reports true, poTaskFlag keeps its current value, null on a new
        // instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }

        // The list is decoded after the optional flag, in the same order serialize wrote them.
        srvList.deserialize(dec);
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

        // The flag line is printed only when a flag exists; the list line always follows.
        if (poTaskFlag != null)
        {
            for (int i = 0; i < indent + 2; i++)
                ps.print(' ');
            ps.print("poTaskFlag = ");
            ps.print(FStruFormat.convertToString(poTaskFlag));
            ps.println(',');
        }

        for (int i = 0; i < indent + 2; i++)
            ps.print(' ');
        ps.print("srvList = ");
        srvList.print(ps, indent + 2);
        ps.println();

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
        // Closing the PrintStream flushes it into baos, and the text is then built with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);

        ps.close();

        return baos.toString();
    }
}
