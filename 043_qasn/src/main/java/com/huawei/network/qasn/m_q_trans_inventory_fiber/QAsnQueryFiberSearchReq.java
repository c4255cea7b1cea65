/*
 * Carries three integers, a user id, a mission number and a current step, as one encoded sequence,
 * with a matching decoder and a text dump. serialize writes userID, missionID and currStep in that
 * order, and deserialize must read them identically, each read leaving the field alone when the
 * decoder yields null. print lays the three values out one per line, comma-separated, inside an
 * indented brace block that toString captures.
 */
package com.huawei.network.qasn.m_q_trans_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This represents a QueryFiberSearchReq.
 */
public class QAsnQueryFiberSearchReq implements FStruct {

    /** userID 用户ID */
    public int userID = -1;

    /** missionID 任务编号 */
    public int missionID = -1;

    /** currStep 当前步骤值 */
    public int currStep = -1;

    /**
     * Default constructor - initialize the objects
     */
    public QAsnQueryFiberSearchReq(){
    	
    }

    /**
     * constructs a deep-copy new QAsnQueryFiberSearchReq object constructed through a copy constructor.
     */
    public QAsnQueryFiberSearchReq(QAsnQueryFiberSearchReq arg){
        // All three fields are ints, so assignment alone makes the copy independent.
        userID = arg.userID;
        missionID = arg.missionID;
        currStep = arg.currStep;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(missionID));
        // Each value is boxed into a BigInteger, so any int, including the -1 default, can be
        // passed to the encoder.
        enc.serializeInteger(BigInteger.valueOf(currStep));
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userID_ = dec.deserializeInteger();
        if (null != userID_){
            userID = userID_.intValue();
        }
        BigInteger missionID_ = dec.deserializeInteger();
        if (null != missionID_){
            missionID = missionID_.intValue();
        }
        // intValue keeps the low 32 bits, so a decoded 2147483648 becomes -2147483648; a null
        // keeps currStep at its prior value, -1 on a new object.
        BigInteger currStep_ = dec.deserializeInteger();
        if (null != currStep_){
            currStep = currStep_.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
		os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("missionID = ");
        os.print(missionID);
		os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("currStep = ");
        os.print(currStep);
        // Only the last field ends with a plain newline instead of a comma, so adding a field
        // after currStep means moving this println.
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // The PrintStream is closed before the buffer is read so anything it holds is flushed; the
        // bytes are then turned into text with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
