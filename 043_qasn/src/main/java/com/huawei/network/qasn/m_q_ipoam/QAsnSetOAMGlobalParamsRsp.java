/*
 * Carries a response of userID, a nested QAsnOamGlobalInfo and a QAsnErrInfoReturn result, and
 * converts it to and from an encoded SEQUENCE. serialize and deserialize visit the members in the
 * same order, the nested objects handling their own encoding in place, while print renders an
 * indented text form that toString captures.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetOAMGlobalParamsRsp implements FStruct {
    /**
     * userID
     */
    public int userID;
    /**
     * oOamGlobalInfo
     */
    public QAsnOamGlobalInfo oOamGlobalInfo;
    /**
     * result
     */
    public QAsnErrInfoReturn result;

    /**
     * No argument Constructor.
     */
    public QAsnSetOAMGlobalParamsRsp() {
        // Both nested members start as fresh objects because serialize, deserialize and print call
        // into them without checking for null.
        userID = -1;
        oOamGlobalInfo = new QAsnOamGlobalInfo();
        result = new QAsnErrInfoReturn();
    }

    /**
     * Clone Constructor
     */
    public QAsnSetOAMGlobalParamsRsp(QAsnSetOAMGlobalParamsRsp arg) {
        userID = arg.userID;
        oOamGlobalInfo = new QAsnOamGlobalInfo(arg.oOamGlobalInfo);
        result = new QAsnErrInfoReturn(arg.result);
    }

    /**
     * Specific implementation of the FStruct.serialize() method.
     */
    public void serialize(Encoder enc) throws FStruException {
        // Members are written as userID, oOamGlobalInfo, result; deserialize reads them in that
        // same order, so reordering one side alone breaks decoding.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        oOamGlobalInfo.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Specific implementation of the FStruct.deserialize() method.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue) {
            userID = userIDValue.intValue();
        } 
        // Both nested members decode in place into the objects already held, so they must be
        // non-null before deserialize runs.
        oOamGlobalInfo.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Specific implementation of the FStruct.print() method.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("oOamGlobalInfo = ");
        oOamGlobalInfo.print(os, (indent + 2));
        // A comma ends every field line except the last, result, which ends with a bare line break
        // before the closing brace.
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, (indent + 2));
        os.println();
        // The closing brace sits after indent spaces with no line break, leaving the caller to end
        // the line.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Specific implementation of the FStruct.print() method.
     */
    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Specific implementation of the FStruct.toString() method.
     */
    public String toString() {
        // The PrintStream and the final toString both use the platform default charset; close
        // flushes the stream before the bytes are read.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

};
