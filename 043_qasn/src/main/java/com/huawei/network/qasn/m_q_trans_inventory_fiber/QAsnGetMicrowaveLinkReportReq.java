/*
 * Carries an integer user id and a raw byte array naming a report as one encoded sequence, with a
 * matching decoder path and a text dump. serialize writes userID then reportName, and deserialize
 * reads them in the same order, so adding a field means changing both. print formats the bytes
 * through FStruFormat.convertToString, and toString captures print's output as a string.
 */
package com.huawei.network.qasn.m_q_trans_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This represents a GetMicrowaveLinkReportReq.
 */
public class QAsnGetMicrowaveLinkReportReq implements FStruct {

    /** userID 用户ID */
    public int userID = -1;

    /** reportName 报表名 */
    public byte[] reportName;

    /**
     * Default constructor - initialize the objects
     */
    public QAsnGetMicrowaveLinkReportReq(){
    	
    }

    /**
     * constructs a deep-copy new QAsnGetMicrowaveLinkReportReq object constructed through a copy constructor.
     */
    public QAsnGetMicrowaveLinkReportReq(QAsnGetMicrowaveLinkReportReq arg){
        userID = arg.userID;
        // arg.reportName must be non-null because its length is read directly; the bytes are
        // copied into a new array, so later edits to either object's array do not reach the other.
        reportName = new byte[arg.reportName.length];
        System.arraycopy(arg.reportName, 0, this.reportName, 0, arg.reportName.length);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        // reportName has no initializer, so on a default-constructed object it is still null here
        // unless the caller assigned it.
        enc.serializeOctetString(reportName);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userID_ = dec.deserializeInteger();
        if (null != userID_){
            userID = userID_.intValue();
        }
        // Unlike the integer field, the octet string is assigned without a null check, so whatever
        // the decoder returns replaces any earlier array.
        reportName = dec.deserializeOctetString();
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
        os.print("reportName = ");
        // The bytes go through the shared formatter, so the dump shows their content rather than
        // an array reference.
        os.print(FStruFormat.convertToString(reportName));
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
