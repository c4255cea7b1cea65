/*
 * Holds a request to create several entries along a route. Its mandatory elements are the user ID,
 * the routeInfo list and the frequency, followed by six optional ones, and it converts to and from
 * one fstru sequence. The optional fields are written in order under the implicit tags (2, 0) to
 * (2, 5): taskFlag, flexFreq, superChnnOPType, firstMuxPortList, exAttrList and superChnnFreq,
 * each only when non-null. deserialize tests the same tags in the same order and, for each one it
 * finds, creates a new nested object before letting it decode itself. print walks the fields in
 * that order, and toString returns its output as a String.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateOXCsReq implements FStruct {

    public int userID;
    public QAsnOXCCreateInfoList routeInfo;
    public int frequency;
    public byte[] taskFlag;
    /**
     * flexFreq and superChnnFreq share the QAsnFreqInfo type, so in the encoding they are told
     * apart only by their tags, (2, 1) and (2, 5).
     */
    public QAsnFreqInfo flexFreq;
    public Integer superChnnOPType;
    public QAsnPortIndexList firstMuxPortList;
    public QAsnNVSList exAttrList ;
    public QAsnFreqInfo superChnnFreq ;

    /**
     * The mandatory integers start at -1 and every optional field at null, so a fresh request
     * encodes only userID, an empty routeInfo and frequency.
     */
    public QAsnCreateOXCsReq()
    {
        userID = -1;
        routeInfo = new QAsnOXCCreateInfoList();
        frequency = -1;
        taskFlag = null;
        flexFreq = null;
        superChnnOPType = null;
        firstMuxPortList = null;
        exAttrList = null;
        superChnnFreq = null;
    }

    /**
     * Each non-null nested object is rebuilt through its own copy constructor, and taskFlag gets a
     * new array. superChnnOPType is shared because Integer is immutable. An optional field that is
     * null in arg stays null here.
     */
    public QAsnCreateOXCsReq(QAsnCreateOXCsReq arg)
    {
        userID = arg.userID;
        routeInfo = new QAsnOXCCreateInfoList(arg.routeInfo);
        frequency = arg.frequency;

        if (arg.taskFlag != null)
        {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        else taskFlag = null;

        if (arg.flexFreq != null)
        {
            flexFreq = new QAsnFreqInfo(arg.flexFreq);
        }

        if (arg.superChnnOPType != null)
        {
            superChnnOPType = arg.superChnnOPType;
        }

        if (arg.firstMuxPortList != null)
        {
            firstMuxPortList = new QAsnPortIndexList(arg.firstMuxPortList);
        }
        if (arg.exAttrList != null)
        {
            exAttrList = new QAsnNVSList(arg.exAttrList);
        }

        if (arg.superChnnFreq != null)
        {
            superChnnFreq = new QAsnFreqInfo(arg.superChnnFreq);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        routeInfo.serialize(enc);
        // frequency is always encoded, including the -1 left by the default constructor.
        enc.serializeInteger(BigInteger.valueOf(frequency));

        if (taskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }

        // Nested structures take their implicit tag from the shared encoder, so setNextImplicit
        // must come right before their serialize call with nothing written in between.
        if (flexFreq != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            flexFreq.serialize(enc);
        }

        if (superChnnOPType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(superChnnOPType.intValue()));
        }

        if (firstMuxPortList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            firstMuxPortList.serialize(enc);
        }

        if (exAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            exAttrList.serialize(enc);
        }
        if (superChnnFreq != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            superChnnFreq.serialize(enc);
        }

        // This closes the sequence opened at the start. Every optional block above must run before
        // this call so that its output lands inside the sequence.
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
        routeInfo.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            frequency = bi.intValue();
        }

        // The tags are checked in the same ascending order that serialize writes them, and the two
        // sequences of tags must stay aligned.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Each present nested field is allocated fresh before decoding, because the default
            // constructor leaves it null.
            flexFreq = new QAsnFreqInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            flexFreq.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // Starting from 0 means a present element whose integer decodes to null yields 0, not
            // null. A decoded 3 replaces it with 3.
            superChnnOPType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                superChnnOPType = bi2.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            firstMuxPortList = new QAsnPortIndexList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            firstMuxPortList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            exAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            exAttrList.deserialize(dec);
        }

        // An absent optional field is not reset, so an object reused for decoding keeps an earlier
        // superChnnFreq if the new data lacks tag (2, 5).
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            superChnnFreq = new QAsnFreqInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            superChnnFreq.deserialize(dec);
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
        os.print("routeInfo = ");
        // Nested print calls receive indent + 2, so their inner fields sit two spaces deeper than
        // this structure's field names.
        routeInfo.print(os,indent + 2);
        os.println(',');

        for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
        os.print("frequency = ");
        os.print(frequency);
        os.println(',');

        if (taskFlag != null) {
            for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println(',');
        }

        if (flexFreq != null) {
            for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
            os.print("flexFreq = ");
            flexFreq.print(os,indent + 2);
            os.println(',');
        }

        if (superChnnOPType != null) {
            for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
            os.print("superChnnOPType = ");
            os.print(superChnnOPType.toString());
            os.println(',');
        }

        if (firstMuxPortList != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("firstMuxPortList = ");
            firstMuxPortList.print(os, indent+2);
            os.println(',');
        }

        if (exAttrList != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("exAttrList = ");
            exAttrList.print(os, indent+2);
            os.println(',');
        }

        if (superChnnFreq != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("superChnnFreq = ");
            superChnnFreq.print(os, indent+2);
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
