/*
 * Pairs a pwKey object with an int reason and an operation result, and encodes all three as
 * mandatory elements of one sequence with no tags or optional checks. pwKey and operResult start
 * as fresh objects and reason starts at -1, so a new instance can be serialized without setting
 * any field. deserialize decodes into the existing pwKey and operResult objects in the same order
 * serialize writes them.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwDownReason implements FStruct {

    /**
     *
     * Pw主键
     *
     */
    public QAsnUniResID pwKey = new QAsnUniResID();
    /**
     *
     * 原因
     *
     */

    public int reason = -1;
    /**
     *
     * 结果
     *
     */

    public QAsnSingleReturn operResult = new QAsnSingleReturn();

    /**
     * Default constructor.
     */
    public QAsnPwDownReason() {
    }

    /**
     * Both nested objects are rebuilt through their copy constructors rather than sharing
     * references, and reason is copied by value.
     */
    public QAsnPwDownReason(QAsnPwDownReason arg) {
        this.pwKey = new QAsnUniResID(arg.pwKey);

        this.reason = arg.reason;

        this.operResult = new QAsnSingleReturn(arg.operResult);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        pwKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(reason));

        operResult.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        pwKey.deserialize(dec);
        // A null integer leaves reason unchanged. intValue keeps only the low 32 bits.
        BigInteger value = dec.deserializeInteger();
        if (null != value) {
            reason = value.intValue();
        }

        operResult.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * The last field ends with a newline rather than a comma, and then the closing brace follows
     * at indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("pwKey = ");
        pwKey.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("reason = ");
        os.print(reason);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("operResult = ");
        operResult.print(os, indent + 2);
        os.println();

        for (int i = 0; i < indent; i++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();

    }
}
