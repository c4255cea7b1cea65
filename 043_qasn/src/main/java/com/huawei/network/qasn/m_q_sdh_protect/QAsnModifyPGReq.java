package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 修改保护倒换组请求
 */
public class QAsnModifyPGReq implements FStruct {
    // 用户ID
    public int userID = -1;
    // 业务数据标识
    public byte[] taskFlag = null;
    // 要修改的保护组信息
    public QAsnModifyPGInfoList pgList = new QAsnModifyPGInfoList();
	// 互斥标志
	public Integer mutexFlag = null;	// [1]

    /**
     * A null taskFlag and a null mutexFlag both mean the field is absent. Absent fields are left
     * out of the encoding entirely rather than being sent with a default value.
     */
    public QAsnModifyPGReq() {
    }

    public QAsnModifyPGReq(QAsnModifyPGReq arg) {
        userID = arg.userID;

        // taskFlag is deep-copied so that later edits to either array do not affect the other
        // object. Integer is immutable, so sharing mutexFlag is enough.
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }

        pgList = new QAsnModifyPGInfoList(arg.pgList);
        if (arg.mutexFlag != null) {
            mutexFlag = arg.mutexFlag;
        }
    }

    /**
     * Serialize the encoder.
     * @param enc the encoder to serialize.
     * @exception net.quarania.fstru.FStruException if the serialization fails.
     */
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE
        int seq_nr = enc.serializeSequence();
        // - userID
        enc.serializeInteger(BigInteger.valueOf(userID));
        // - taskFlag(可选)
        if (taskFlag != null) {
            // Implicit tag: class 2, tag number 0
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // The context tags [0] and [1] tell the two optional fields apart. They must be the
            // same in serialize and deserialize, and they must stay in this order around pgList.
            enc.serializeOctetString(taskFlag);
        }
        // - pgList
        pgList.serialize(enc);
		// - mutexFlag(可选)
        if (mutexFlag != null) {
            // Implicit tag: class 2, tag number 1
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(mutexFlag.intValue()));
        }
        // - Set the final index
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize the decoder.
     * @param dec the decoder to deserialize.
     * @exception net.quarania.fstru.FStruException if the deserialization fails.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence();
        // - userID
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        // - taskFlag(可选)
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            // Implicit tag: class 2, tag number 0
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // A field is decoded only when its tag is present. When the tag is absent, the field
            // keeps its prior value, which is null on a fresh object.
            taskFlag = dec.deserializeOctetString();
        }
        // - pgList
        pgList.deserialize(dec);
		// - mutexFlag(可选)
		if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false) {
            // When the tag is present but the decoder returns null, the presence is still recorded
            // as 0.
            mutexFlag = new Integer(0);
            // Implicit tag: class 2, tag number 1
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();
            if (null != bi) {
                mutexFlag = bi.intValue();
            }
        }
        // - Set the final index
        dec.finishedBy(seq_nr);
    }
	
    /**
     * Print to a stream.
     * @param os the stream to print to.
     * @param indent the number of indents to print.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // Print - userID
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        // Print - taskFlag
        if (null != taskFlag) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println(',');
        }
        // Print - pgList
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgList = ");
        pgList.print(os, indent + 2);

		// A comma is printed after pgList even when mutexFlag is absent. When mutexFlag is absent,
		// no newline is printed before the closing indent.
		os.println(',');
        // Print - mutexFlag
        if (null != mutexFlag) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("mutexFlag = ");
            os.print(mutexFlag.toString());
            os.println();
        }

		for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }
	

    /**
     * Print to a stream.
     * @param os the stream to print to.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Returns a string representation of the object.
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
