/*
 * Holds a lock request made of a user ID, a trail cross-connect list and a lock status, and
 * converts it to and from one encoded sequence. Encoding writes userID, then the list, then
 * lockStatus, and decoding reads them back in that same order, so reordering one side breaks the
 * other. The copy constructor builds a new list from the source list, and print and toString give
 * a readable nested form.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLockWDMXCReq implements FStruct{
    // INTEGER
    public int userID = -1;
    // QAsnWDMTrailXCList
    public QAsnWDMTrailXCList trailXCList = new QAsnWDMTrailXCList();
    // INTEGER
    public int lockStatus = -1;

    public QAsnLockWDMXCReq(){
    }

    public QAsnLockWDMXCReq(QAsnLockWDMXCReq arg){
        userID = arg.userID;
        trailXCList = new QAsnWDMTrailXCList(arg.trailXCList);
        lockStatus = arg.lockStatus;
    }

    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        trailXCList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(lockStatus));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) userID = bi.intValue();
        trailXCList.deserialize(dec);
        bi = dec.deserializeInteger();
        // As with userID, a null value from the decoder keeps the current lockStatus, which is -1
        // unless it was set before decoding.
        if (null != bi) lockStatus = bi.intValue();
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field line is indented by indent+2 spaces and ends in a comma, except the last. The
     * closing brace gets indent spaces and no newline, so the caller ends the line.
     */
    public void print(PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < (indent+2); ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ++ii)
            os.print(' ');
        os.print("trailXCList = ");
        trailXCList.print(os, indent+2);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ++ii)
            os.print(' ');
        os.print("lockStatus = ");
        os.print(lockStatus);
        os.println();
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
