/*
 * Holds a delApsList and an optional poTaskFlag byte array, and turns them into an encoded
 * sequence and back through the fstru Encoder and Decoder. serialize and deserialize visit the
 * fields in the same order and use the same implicit tag for the flag, so the two methods must be
 * changed together. print renders an indented text form, and toString captures that form as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_ip_protect_model.QAsnApsConfigList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteProtectApsReq implements FStruct
{
    public QAsnApsConfigList delApsList = new QAsnApsConfigList();

    public byte[] poTaskFlag = null; // OPTIONAL 任务标识

    public QAsnDeleteProtectApsReq()
    {
    }

    /**
     * Deep copy: the list goes through its own copy constructor and the flag bytes go into a new
     * array, so later changes to arg's array do not show here; a null flag stays null.
     */
    public QAsnDeleteProtectApsReq(QAsnDeleteProtectApsReq arg)
    {
        this.delApsList = new QAsnApsConfigList(arg.delApsList);
        if (arg.poTaskFlag != null)
        {
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here is passed back to finishedBy, so every field written in between
        // belongs to this sequence.
        int seq_nr = enc.serializeSequence();

        this.delApsList.serialize(enc);

        if (this.poTaskFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlag);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        this.delApsList.deserialize(dec);

        // isNextOptional returning false means the tagged flag is present and is read; otherwise
        // poTaskFlag keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlag = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("delApsList = ");
        this.delApsList.print(os, indent + 2);
        os.println(',');

        if (this.poTaskFlag != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(this.poTaskFlag));
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * EN Convert object to a string.
     * ZH-CN 用字符串的形式解释对象。
     * EN@return The information of the object.
     * ZH-CN@return 以字符串表现的对象信息。
     */
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
