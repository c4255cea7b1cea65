/*
 * Holds a user ID, a nested configuration object and a session ID byte string, and moves them
 * through an Encoder or Decoder as one sequence. serialize and deserialize handle the three fields
 * in the same fixed order between an opening call that returns a sequence number and a closing
 * finishedBy call that takes it back, so the two methods must change together. print writes one
 * field per line and hands the nested configuration its own deeper indent. toString sends that
 * same output to an in-memory stream and returns it as a string.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPwTracertConfInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartPwe3PwTracertReq implements FStruct {
    /**
     * Starts at -1, and deserialize leaves it at that value when the decoder returns no integer.
     */
    public int userID = -1;
    public QAsnPwTracertConfInfo pwTracertConf = new QAsnPwTracertConfInfo();
    /**
     * Starts null. The copy constructor reads its length, so a source object must have sessionID
     * set before it is copied.
     */
    public byte[] sessionID;

    public QAsnStartPwe3PwTracertReq() {}

    /**
     * The session bytes are duplicated into a new array, so changing one object's array does not
     * change the other's. The nested configuration is built through its own copy constructor.
     */
    public QAsnStartPwe3PwTracertReq(QAsnStartPwe3PwTracertReq arg) {
        this.userID = arg.userID;
        this.pwTracertConf = new QAsnPwTracertConfInfo(arg.pwTracertConf);
        this.sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr identifies this sequence. finishedBy(seq_nr) closes it, and everything written
        // between the two calls becomes its contents in this order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.pwTracertConf.serialize(enc);
        enc.serializeOctetString(this.sessionID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves userID unchanged, which is -1 on a fresh object.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // Decodes into the instance created at field initialization, so this step must sit in the
        // same position here as in serialize.
        this.pwTracertConf.deserialize(dec);
        this.sessionID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * indent is the column of the closing brace. Field lines and nested objects start at indent +
     * 2, so with indent 0 the fields begin two spaces in and the brace sits at column 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pwTracertConf = ");
        this.pwTracertConf.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sessionID = ");
        os.print(FStruFormat.convertToString(this.sessionID));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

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
