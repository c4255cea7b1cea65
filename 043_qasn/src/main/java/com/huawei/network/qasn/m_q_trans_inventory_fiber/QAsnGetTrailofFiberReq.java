/*
 * Pairs a user id with a QAsnFiberInfo describing a fiber selection and moves them through the
 * fstru Encoder and Decoder as one sequence. serialize writes userID, then lets fiber encode
 * itself inside the open sequence; deserialize mirrors that order, decoding into the fiber object
 * already held. print shows the integer directly and delegates the fiber to its own print at a
 * deeper indent.
 */
package com.huawei.network.qasn.m_q_trans_inventory_fiber;

import com.huawei.network.qasn.m_q_inventory_fiber.QAsnFiberInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This represents a GetTrailofFiberReq.
 */
public class QAsnGetTrailofFiberReq implements FStruct {

    /** userID 用户ID */
    public int userID = -1;

    /** QAsnFiberInfo  在光缆上用户选择的区段的起点和终点端口 */
    public QAsnFiberInfo fiber = new QAsnFiberInfo();

    /**
     * Default constructor - initialize the objects
     */
    public QAsnGetTrailofFiberReq(){
    	
    }

    /**
     * constructs a deep-copy new QAsnGetTrailofFiberReq object constructed through a copy constructor.
     */
    public QAsnGetTrailofFiberReq(QAsnGetTrailofFiberReq arg){
        userID = arg.userID;
        // fiber is rebuilt through QAsnFiberInfo's copy constructor rather than shared, and
        // arg.fiber must be non-null for that call.
        fiber = new QAsnFiberInfo(arg.fiber);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        // The fiber is written between the sequence open and finishedBy, so its encoding is nested
        // inside this sequence.
        fiber.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userID_ = dec.deserializeInteger();
        if (null != userID_){
            userID = userID_.intValue();
        }
        // Decodes into the existing fiber instance, so the field must be non-null here or a
        // NullPointerException is thrown.
        fiber.deserialize(dec);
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
        os.print("fiber = ");
        // The fiber output is indented two more spaces and ends without a newline, which the
        // following println completes.
        fiber.print(os, indent + 2);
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
