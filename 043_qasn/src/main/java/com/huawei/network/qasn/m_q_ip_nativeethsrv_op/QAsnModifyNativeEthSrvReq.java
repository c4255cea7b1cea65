/*
 * Holds a modify request for native Ethernet services made of an operator ID, an optional task
 * flag byte string and a service list, and converts it to and from the encoded form. serialize
 * writes userID, then the flag (only when non-null, under the implicit tag from buildTag(2, 0)),
 * then the list. deserialize reads them back in that order and reads the flag only when the tag is
 * found. The copy constructor copies the flag bytes and the list into new objects. toString and
 * the print overloads produce an indented dump that omits a null flag.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>模块名称：Q接口结构体转换声明</p>
 * 
 */
public class QAsnModifyNativeEthSrvReq implements FStruct
{

    /**
     * 操作人员ID；
     */
    public int userID = -1;

    /**
     * 防止操作冲突的标志；
     */
    public byte[] poTaskFlag = null;

    /**
     * QAsnNativeEthSrvList
     */
    public QAsnNativeEthSrvList srvList = new QAsnNativeEthSrvList();

    /**
     * Keeps the defaults: userID -1, no flag and an empty service list.
     */
    public QAsnModifyNativeEthSrvReq()
    {
        
    }

    /**
     * @param arg
     *            QAsnModifyNativeEthSrvReq
     */
    public QAsnModifyNativeEthSrvReq(QAsnModifyNativeEthSrvReq arg)
    {
        // userID is copied by value.
        userID = arg.userID;
        if (arg.poTaskFlag != null)
        {
            // The flag gets a new array of the same length, so the two requests never share flag
            // bytes; a null flag stays null.
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0,
                arg.poTaskFlag.length);
        }
        srvList = new QAsnNativeEthSrvList(arg.srvList);
    }

    /**
     * @param enc
     *            Encoder
     * @throws FStruException
     *             e
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // This number must be given to finishedBy after the last field so the encoder ends this
        // sequence.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));
        // An absent flag writes nothing, and the list follows userID directly.
        if (poTaskFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }

        srvList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * @param dec
     *            Decoder
     * @throws FStruException
     *             e
     */
    public void deserialize(Decoder dec) throws FStruException
    {

        int seq_nr = dec.deserializeSequence();

        // A null value leaves userID unchanged (-1 on a new instance). intValue keeps only the low
        // 32 bits, so a decoded 2^32 + 3 becomes 3.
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

        // The list is decoded last, in the order serialize wrote it.
        srvList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);

        // Closing flushes the stream so baos holds every printed character before it is converted.
        ps.close();

        return baos.toString();
    }

    /**
     * @param ps
     *            PrintStream
     */
    public void print(PrintStream ps)
    {
        print(ps, 0);
    }

    /**
     * @param ps
     *            PrintStream
     * @param indent
     *            debug message indent
     */
    public void print(PrintStream ps, int indent)
    {

        // The caller has already written any indent before the brace. With indent 0, field lines
        // start at column 2, the list's own fields start at column 4, and the closing brace sits
        // at column 0.
        ps.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++)
        {
            ps.print(' ');
        }
        ps.print("userID = ");
        ps.print(userID);
        ps.println(',');

        if (poTaskFlag != null)
        {
            for (int i = 0; i < indent + 2; i++)
            {
                ps.print(' ');
            }
            ps.print("poTaskFlag = ");
            // The flag bytes are turned into text with FStruFormat.convertToString before
            // printing.
            ps.print(FStruFormat.convertToString(poTaskFlag));
            ps.println(',');
        }

        for (int i = 0; i < indent + 2; i++)
        {
            ps.print(' ');
        }
        ps.print("srvList = ");
        srvList.print(ps, indent + 2);
        ps.println();

        for (int i = 0; i < indent; i++)
        {
            ps.print(' ');
        }
        ps.print('}');
    }
}
