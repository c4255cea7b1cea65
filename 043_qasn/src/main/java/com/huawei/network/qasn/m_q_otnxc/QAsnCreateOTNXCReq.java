/*
 * Holds a creation request with a mandatory user ID, pair list and activation value, followed by
 * four optional fields, and encodes or decodes it as one fstru sequence. The optional fields carry
 * the implicit tags (2, 0) through (2, 3), in the order taskFlag, atteSetType, superChnnOPType,
 * firstMuxPortList, and each is written only when non-null. deserialize checks the same tags in
 * the same order, so a new field needs the next tag added consistently in serialize, deserialize,
 * print and the copy constructor. print and toString produce indented text that lists only the
 * optional fields that are present.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateOTNXCReq implements FStruct {

    public int userID;
    public QAsnOTNXCPairList xcList;
    public int isActived;
    public byte[] taskFlag;
    /**
     * These two numbers are boxed so that null can mean absent; serialize writes them only when
     * they are set.
     */
    public Integer atteSetType;
    public Integer superChnnOPType;
    public QAsnPortIndexList firstMuxPortList;

    /**
     * The mandatory integers start at -1 and the optional fields at null, so a fresh request
     * encodes just its three required elements.
     */
    public QAsnCreateOTNXCReq()
    {
        userID = -1;
        xcList = new QAsnOTNXCPairList();
        isActived = -1;
        taskFlag = null;
        atteSetType = null;
        superChnnOPType = null;
        firstMuxPortList = null;
    }

    /**
     * The Integer values are shared because Integer is immutable. The byte array is copied, and
     * the port list is rebuilt through its copy constructor. An optional field that is null in arg
     * stays null here, since Java initialises reference fields to null.
     */
    public QAsnCreateOTNXCReq(QAsnCreateOTNXCReq arg)
    {
        userID = arg.userID;
        xcList = new QAsnOTNXCPairList(arg.xcList);
        isActived = arg.isActived;

        if (arg.taskFlag != null)
        {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        else taskFlag = null;

        if (arg.atteSetType != null)
        {
            atteSetType = arg.atteSetType;
        }

        if (arg.superChnnOPType != null)
        {
            superChnnOPType = arg.superChnnOPType;
        }

        if (arg.firstMuxPortList != null)
        {
            firstMuxPortList = new QAsnPortIndexList(arg.firstMuxPortList);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        xcList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(isActived));

        if (taskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }

        if (atteSetType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // The boxed value is unboxed and widened to a BigInteger. For example, an atteSetType
            // of 5 is written as the integer 5 under tag (2, 1).
            enc.serializeInteger(BigInteger.valueOf(atteSetType.intValue()));
        }

        if (superChnnOPType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(superChnnOPType.intValue()));
        }

        if (firstMuxPortList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            // The port list picks up tag (2, 3) from the shared encoder, so the tag is set
            // immediately before its serialize call.
            firstMuxPortList.serialize(enc);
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
            userID = bi.intValue();
        }
        xcList.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            isActived = bi.intValue();
        }

        // The optional tags are tested in ascending order, matching the order in which serialize
        // writes them.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The field is set to 0 before reading, so a present element whose integer decodes to
            // null leaves atteSetType at 0 rather than null. A decoded 7 overwrites it with 7.
            atteSetType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                atteSetType = bi2.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            superChnnOPType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                superChnnOPType = bi2.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // A new list is allocated because the field may still be null from the default
            // constructor, and deserialize needs an instance to fill.
            firstMuxPortList = new QAsnPortIndexList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            firstMuxPortList.deserialize(dec);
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
        os.print("xcList = ");
        xcList.print(os,indent + 2);
        os.println(',');

        for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
        os.print("isActived = ");
        os.print(isActived);
        os.println(',');

        if (taskFlag != null) {
            for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println(',');
        }

        if (atteSetType != null) {
            for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
            os.print("atteSetType = ");
            os.print(atteSetType.toString());
            os.println(',');
        }

        if (superChnnOPType != null) {
            for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
            os.print("superChnnOPType = ");
            os.print(superChnnOPType.toString());
            os.println(',');
        }

        // Only the optional fields that are present are printed, so the text shows exactly which
        // of them serialize will encode.
        if (firstMuxPortList != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("firstMuxPortList = ");
            firstMuxPortList.print(os, indent+2);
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
