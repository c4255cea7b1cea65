/*
 * Pairs a pw resource key with its OAM enable status and OAM type. The three values are converted
 * to and from an encoded sequence in that fixed order, and print and toString give a readable
 * form.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwOamEnableStatus implements FStruct {

    /**
     * Created eagerly so deserialize can decode into it in place; the copy constructor replaces it
     * with a new QAsnUniResID built from the source's key.
     */
    public QAsnUniResID pwKey = new QAsnUniResID(); // pw key

    /**
     * Stays at -1 until set or decoded, and in that case is encoded as the integer -1.
     */
    public int oamEnableStatus = -1; // pw oam-enable status

    public int oamType = -1;         // pw oam-type


    public QAsnPwOamEnableStatus() {}

    // copy
    public QAsnPwOamEnableStatus(QAsnPwOamEnableStatus source) {
        pwKey = new QAsnUniResID(source.pwKey);
        oamEnableStatus = source.oamEnableStatus;
        oamType = source.oamType;
    }


    public void serialize(Encoder enc) throws FStruException {
        // sequence
        int seq_nr = enc.serializeSequence();

        pwKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf((long)oamEnableStatus));
        enc.serializeInteger(BigInteger.valueOf((long)oamType));

        enc.finishedBy(seq_nr);
    }

    /**
     * Reads pwKey, then the two integers, in the order serialize writes them; a null integer keeps
     * the current value, which is -1 on a fresh object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // sequence
        int seq_nr = dec.deserializeSequence();
        BigInteger struVal;

        pwKey.deserialize(dec);
        struVal = dec.deserializeInteger();
        if (null != struVal) {
        	oamEnableStatus = struVal.intValue();
        }
        
        struVal = dec.deserializeInteger();
        if (null != struVal) {
        	oamType = struVal.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --"); 
        int ii;

        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("pwKey");
        os.print(" = ");
        pwKey.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("oamEnableStatus");
        os.print(" = ");
        os.print(this.oamEnableStatus);
        os.println(',');
        
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("oamType");
        os.print(" = ");
        // oamType is the last field, so its line ends with a newline and no comma.
        os.println(this.oamType);

        for (ii = 0; ii < indent; ii++) {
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
