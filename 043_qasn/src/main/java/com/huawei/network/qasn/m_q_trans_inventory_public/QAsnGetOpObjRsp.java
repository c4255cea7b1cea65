/*
 * Carries a result, a minLevel integer and a QAsnNEStruList as one encoded sequence, read back in
 * the same order it is written. print nests each part two spaces deeper and toString returns that
 * text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_public;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOpObjRsp implements FStruct {
    public QAsnSingleReturn result = new QAsnSingleReturn();
    public int minLevel = -1;
    public QAsnNEStruList neList = new QAsnNEStruList();

    public QAsnGetOpObjRsp() {
    }

    /**
     * result and neList are rebuilt through their copy constructors; the new neList still shares
     * its QAsnNEStru objects with the source, because that list's copy constructor adds the same
     * references.
     */
    public QAsnGetOpObjRsp(QAsnGetOpObjRsp arg) {
        this.result = new QAsnSingleReturn(arg.result);
        this.minLevel = arg.minLevel;
        this.neList = new QAsnNEStruList(arg.neList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // result is written first and read first in deserialize; the order must match on both
        // sides.
        this.result.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.minLevel));
        this.neList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        BigInteger minLevelValue = dec.deserializeInteger();
        // A null value leaves minLevel unchanged.
        if (null != minLevelValue) {
            this.minLevel = minLevelValue.intValue();
        }
        // Decoded entries are appended to neList's current contents, so reading into a non-empty
        // list mixes old and new entries.
        this.neList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("minLevel = ");
        os.print(this.minLevel);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neList = ");
        // QAsnNEStruList.print stops right after its "}", so the println here ends that line.
        this.neList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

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
