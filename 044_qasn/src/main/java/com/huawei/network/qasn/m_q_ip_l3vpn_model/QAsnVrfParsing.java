/*
 * Holds one record made of a vrfKey, a content byte array and two optional parts, and converts it
 * to and from the Encoder/Decoder stream as a sequence. serialize writes vrfKey, then content,
 * then each optional part that is set, under tags (2, 0) and (2, 1). deserialize reads them back
 * in that same order, so the two methods must change together. print renders the fields as
 * indented text, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVrfParsing implements FStruct
{
    /**
     * Required field; the no-arg constructor creates an empty instance so that deserialize can
     * fill it in place.
     */
    public QAsnUniResID vrfKey;
    /**
     * Required octet string that no constructor sets, so it stays null until it is assigned or
     * decoded.
     */
    public byte[] content;
    /**
     * Optional field; null leaves it out of both the encoding and the printout.
     */
    public QAsnSingleReturn poOperResult;
    public QAsnNVSList poExAttrList;

    public QAsnVrfParsing()
    {
        this.vrfKey = new QAsnUniResID();
        this.poOperResult = null;
        this.poExAttrList = null;
    }

    /**
     * Copies arg field by field. content gets a new array holding the same bytes, and vrfKey and
     * each non-null optional part are built with their own copy constructors. Optional parts that
     * are null in arg stay null.
     */
    public QAsnVrfParsing(QAsnVrfParsing arg)
    {
        this.poOperResult = null;
        this.poExAttrList = null;
        this.vrfKey = new QAsnUniResID(arg.vrfKey);
        this.content = new byte[arg.content.length];
        System.arraycopy(arg.content, 0, this.content, 0, arg.content.length);
        if (arg.poOperResult != null)
        {
            this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
        if (arg.poExAttrList != null)
        {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // The number returned opens the sequence and must be passed to finishedBy at the end to
        // close it.
        int seq_nr = enc.serializeSequence();

        this.vrfKey.serialize(enc);

        enc.serializeOctetString(this.content);

        // Optional parts are tagged (2, 0) and (2, 1) in field order. deserialize probes the same
        // tags, so renumbering one side breaks round trips.
        if (this.poOperResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poOperResult.serialize(enc);
        }

        if (this.poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // Fields are read in the order serialize wrote them: vrfKey is filled in place, then
        // content is replaced by the decoded array.
        this.vrfKey.deserialize(dec);

        this.content = dec.deserializeOctetString();

        // The part is decoded only when isNextOptional reports false for its tag. Otherwise the
        // field keeps its current value, which is null on an instance made by the no-arg
        // constructor.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poOperResult.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a header line, then each field on its own line indented by indent + 2 spaces and
     * ended by a comma, skipping null optional parts. Nested values print with the deeper indent.
     * The closing brace is indented by indent, and no newline follows it.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("vrfKey = ");

        this.vrfKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("content = ");

        os.print(FStruFormat.convertToString(this.content));
        os.println(',');

        if (this.poOperResult != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poOperResult = ");

            this.poOperResult.print(os, indent + 2);
            os.println(',');
        }

        if (this.poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");

            this.poExAttrList.print(os, indent + 2);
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
     * Routes print(os, 0) into an in-memory buffer and returns its text, decoded with the platform
     * default charset.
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
