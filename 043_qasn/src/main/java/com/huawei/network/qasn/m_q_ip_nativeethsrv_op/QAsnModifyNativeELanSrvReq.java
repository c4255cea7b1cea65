/*
 * Holds a modify request made of an operator ID, an optional task flag byte string and a native
 * E-LAN service list, and converts it to and from the encoded form. The three fields are always
 * handled in the same order: userID, then the flag when present, then the list. The flag is
 * written only when non-null, under the implicit tag from buildTag(2, 0), and read back only when
 * that tag appears. The copy constructor gives the new request its own byte array and its own
 * list. print and toString produce an indented dump that skips a null flag.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeELanSrvList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 
 * <p>Description: ModifyNativeELanSrvReq</p>
 * 
 */
public class QAsnModifyNativeELanSrvReq implements FStruct
{
    /**
     * value
     */
    public int userID = -1;

    /**
     * value
     */
    public byte[] poTaskFlag = null;

    /**
     * QAsnNativeELanSrvList
     */
    public QAsnNativeELanSrvList srvList = new QAsnNativeELanSrvList();

    /**
     * QAsnModifyNativeELanSrvReq
     */
    public QAsnModifyNativeELanSrvReq()
    {

    }

    /**
     * QAsnModifyNativeELanSrvReq
     * @param arg QAsnModifyNativeELanSrvReq
     */
    public QAsnModifyNativeELanSrvReq(QAsnModifyNativeELanSrvReq arg)
    {
        // The int is copied by value.
        userID = arg.userID;

        if (arg.poTaskFlag != null)
        {
            // The flag bytes are copied into a new array, so changing either request's flag later
            // does not affect the other; a null flag stays null.
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }

        srvList = new QAsnNativeELanSrvList(arg.srvList);
    }

    /**
     * @param enc Encoder
     * @throws FStruException FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // userID is always written, including the default -1 when it was never set.
        enc.serializeInteger(BigInteger.valueOf(userID));
        // When there is no flag, nothing is emitted for it, and the list follows userID directly.
        if (poTaskFlag != null)
        {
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

        // A null result from the decoder leaves userID unchanged (-1 on a new instance). intValue
        // keeps only the low 32 bits, so a decoded 2^32 + 7 becomes 7.
        BigInteger userIdValue = dec.deserializeInteger();
        if (userIdValue != null)
        {
            userID = userIdValue.intValue();
        }

        // The flag is read only when isNextOptional reports false for the same tag serialize used.
        // Otherwise poTaskFlag keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }

        // The list must be decoded last, matching the order serialize wrote it.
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

        for (int i = 0; i < indent + 2; i++)
            ps.print(' ');
        ps.print("userID = ");
        ps.print(userID);
        ps.println(',');

        if (poTaskFlag != null)
        {
            for (int i = 0; i < indent + 2; i++)
                ps.print(' ');
            ps.print("poTaskFlag = ");
            // The flag bytes are turned into text with FStruFormat.convertToString before
            // printing.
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
        // Closing flushes the stream so the full dump is in baos before it is converted with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);

        ps.close();

        return baos.toString();
    }
}
