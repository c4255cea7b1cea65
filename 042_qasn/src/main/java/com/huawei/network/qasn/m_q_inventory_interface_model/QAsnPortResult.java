/*
 * Pairs an integer serial number with a resource id and a single result object, and encodes or
 * decodes them as one sequence in that fixed order. It has no optional fields, so every instance
 * is written the same way. print and toString give the matching indented text.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortResult implements FStruct {

    public int serialNumber;
    public QAsnUniResID portIndex;
    public QAsnSingleReturn result;

    /**
     * serialNumber starts at -1 and stays -1 if the decoder yields null. Both nested objects are
     * always created, so serialize and deserialize can call them directly.
     */
    public QAsnPortResult() {
        serialNumber = -1;
        portIndex = new QAsnUniResID();
        result = new QAsnSingleReturn();
    }

    /**
     * Both nested objects are rebuilt through their own copy constructors rather than shared with
     * the source.
     */
    public QAsnPortResult(QAsnPortResult val) {
        serialNumber = val.serialNumber;
        portIndex = new QAsnUniResID(val.portIndex);
        result = new QAsnSingleReturn(val.result);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(serialNumber));
        portIndex.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads in the same order serialize writes: the integer, then portIndex, then result. Each
     * nested object consumes its own part of the sequence before finishedBy closes it.
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger val = dec.deserializeInteger();
        if (null != val) {
            serialNumber = val.intValue();
        }
        portIndex.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Every call prints exactly three field lines at prefix+2, with commas after the first two,
     * and then the closing brace at prefix.
     */
    public void print(PrintStream os, int prefix) {
        os.println("{ -- SEQUENCE --");
        int n;
        for (n = 0; n < (prefix + 2); n++) {
            os.print(' ');
        }
        os.print("serialNumber = ");
        os.print(serialNumber);
        os.println(',');
        for (n = 0; n < (prefix + 2); n++) {
            os.print(' ');
        }
        os.print("portIndex = ");
        portIndex.print(os, prefix + 2);
        os.println(',');
        for (n = 0; n < (prefix + 2); n++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, prefix + 2);
        os.println();
        for (n = 0; n < prefix; n++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bos);
        print(ps);
        ps.close();
        return bos.toString();
    }
}
