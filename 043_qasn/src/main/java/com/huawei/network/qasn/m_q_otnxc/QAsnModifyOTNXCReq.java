/*
 * Carries a cross-connect modify request made of a user ID, a list of modify entries, an integer
 * flag and an optional byte string, encoded as one sequence in that field order. The byte string
 * is the only optional member. It is written only when non-null, under an implicit tag, and
 * deserialize must look for the same tag values. print shows it through FStruFormat only when it
 * is present.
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

public class QAsnModifyOTNXCReq implements FStruct{
    // INTEGER
    public int userID = -1;
    // QAsnModifyOTNXCInfoList
    public QAsnModifyOTNXCInfoList xcModifyList = new QAsnModifyOTNXCInfoList();
    // INTEGER
    public int isActived = -1;
    // implicit: OCTET STRING
    public byte[] taskFlag = null;

    public QAsnModifyOTNXCReq(){
    }

    public QAsnModifyOTNXCReq(QAsnModifyOTNXCReq arg){
        userID = arg.userID;
        xcModifyList = new QAsnModifyOTNXCInfoList(arg.xcModifyList);
        isActived = arg.isActived;
        // taskFlag is copied into a new array, so changes to the copy's bytes do not reach arg. A
        // null source leaves the copy's taskFlag null.
        if (arg.taskFlag != null){
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        xcModifyList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(isActived));
        if (taskFlag != null){
            // The implicit tag is set right before the octet string so that it applies to that
            // value. The same buildTag(2, 0) is checked on decode, and the two must match.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) userID = bi.intValue();
        xcModifyList.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) isActived = bi.intValue();
        // When isNextOptional reports that the tagged value is absent, nothing is read and
        // taskFlag keeps its prior value, which is null on a new object.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))){
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < (indent+2); ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ++ii)
            os.print(' ');
        os.print("xcModifyList = ");
        xcModifyList.print(os, indent+2);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ++ii)
            os.print(' ');
        os.print("isActived = ");
        os.print(isActived);
        os.println(',');
        // The taskFlag line appears only for a non-null array, so output for a request without it
        // ends after the isActived line.
        if (taskFlag != null){
            for(int ii = 0; ii < (indent+2); ++ii)
                os.print(' ');
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println();
        }
        for(int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }

    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
