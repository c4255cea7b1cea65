/*
 * Holds a request made of a user ID, a list of change entries, an activation value and an optional
 * task flag. It converts the request to and from one encoded sequence through the fstru Encoder
 * and Decoder. serialize and deserialize must visit the fields in the same order: userID, the
 * change list, isActived, and then taskFlag under the implicit tag (2, 0), which is written only
 * when it is non-null. print renders the same fields as indented text, and toString captures that
 * text as a String.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnChangeOTNXCReq implements FStruct {

    public int userID;
    public QAsnChangeOTNXCInfoList xcChangeList;
    public int isActived;
    public byte[] taskFlag;

    /**
     * Both integers start at -1, and deserialize leaves that value in place when the decoder
     * yields no integer. The change list is created empty, so serialize and deserialize can use it
     * without a null check.
     */
    public QAsnChangeOTNXCReq()
    {
        userID = -1;
        xcChangeList = new QAsnChangeOTNXCInfoList();
        isActived = -1;
        taskFlag = null;
    }

    /**
     * taskFlag gets a fresh array, so changing the copy's bytes does not reach arg. The change
     * list is a new object built by its copy constructor. arg must not be null.
     */
    public QAsnChangeOTNXCReq(QAsnChangeOTNXCReq arg)
    {
        userID = arg.userID;
        xcChangeList = new QAsnChangeOTNXCInfoList(arg.xcChangeList);
        isActived = arg.isActived;

        if (arg.taskFlag != null)
        {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        else taskFlag = null;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // seq_nr marks the opened sequence and must be passed to finishedBy after the last field,
        // so that every field written in between belongs to it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        xcChangeList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(isActived));

        if (taskFlag != null) {
            // The implicit tag is set just before the octet string it labels. When taskFlag is
            // null, the field is left out of the encoding entirely.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int     seq_nr = -1;
        BigInteger   bi = null;

        seq_nr = dec.deserializeSequence();
        bi = dec.deserializeInteger();
        if (null != bi) {
            // BigInteger.intValue keeps only the low 32 bits, so a value outside the int range
            // arrives altered instead of raising an error.
            userID = bi.intValue();
        }
        xcChangeList.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            isActived = bi.intValue();
        }

        // The octet string is read only when isNextOptional reports false for tag (2, 0).
        // Otherwise taskFlag keeps whatever value this object already held.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
        os.print("xcChangeList = ");
        // The nested print ends with its closing brace and no newline, so the comma printed next
        // finishes that line.
        xcChangeList.print(os,indent + 2);
        os.println(',');

        for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
        os.print("isActived = ");
        os.print(isActived);
        os.println(',');

        if (taskFlag != null) {
            for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println();
        }

        for (int ii = 0 ; ii < indent; ii++) os.print(' ');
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
