/*
 * Carries two integer identifiers, a user and a search mission, as one sequence for the fstru
 * Encoder and Decoder, and renders them as indented text. serialize opens a sequence, writes
 * userID then missionID as integers and closes it with the number the encoder returned;
 * deserialize must read them back in that same order. print is the single formatter, and print(os)
 * and toString both route through it.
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
 * This represents a FiniFiberSearchReq.
 */
public class QAsnFiniFiberSearchReq implements FStruct {

    /** userID 用户ID */
    public int userID = -1;

    /** missionID 搜索任务ID */
    public int missionID = -1;

    /**
     * Default constructor - initialize the objects
     */
    public QAsnFiniFiberSearchReq(){
    	
    }

    /**
     * constructs a deep-copy new QAsnFiniFiberSearchReq object constructed through a copy constructor.
     */
    public QAsnFiniFiberSearchReq(QAsnFiniFiberSearchReq arg){
        // Both fields are primitives, so plain assignment already gives an independent copy.
        userID = arg.userID;
        missionID = arg.missionID;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The returned sequence number is handed back to finishedBy, so the writes between the two
        // calls sit inside this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(missionID));
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userID_ = dec.deserializeInteger();
        // A null from the decoder leaves the current value, which is -1 on a freshly constructed
        // object; intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) would become 5.
        if (null != userID_){
            userID = userID_.intValue();
        }
        BigInteger missionID_ = dec.deserializeInteger();
        if (null != missionID_){
            missionID = missionID_.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        // With userID 5, missionID 7 and indent 0 this prints "{ -- SEQUENCE --", "  userID = 5,",
        // "  missionID = 7" and "}" on four lines, the brace left without a newline so an
        // enclosing printer can append its comma.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
		os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("missionID = ");
        os.print(missionID);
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
