/*
 * Holds one ASN.1 SEQUENCE in which int values are interleaved with nested values: serialID, a
 * QAsnPathIndex, payloadType, direction, activeState and a QAsnTinyIntList. serialize and
 * deserialize must keep exactly this interleaved order, because the encoding carries no member
 * names. The ints are widened to BigInteger for encoding and narrowed with intValue on decoding.
 * print writes one member per indented line, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/******************************************************************************
 * QAsnWDMTSItem
 ******************************************************************************
 * Provides type QAsnWDMTSItem.
 *
 * <pre>
 * QAsnWDMTSItem ::= SEQUENCE
 * {
 * serialID INTEGER,
 * pathIdx QAsnPathIndex,
 * payloadType INTEGER,
 * direction INTEGER,
 * activeState INTEGER,
 * usedTS QAsnTinyIntList
 * }
 * </pre>
 */
public class QAsnWDMTSItem implements FStruct {

    // MEMBER VARIABLES
    // ================
    public int serialID;
    public QAsnPathIndex pathIdx;
    /**
     * Like serialID, the int fields start at -1 in the constructor and are encoded as -1 if never
     * set.
     */
    public int payloadType;
    public int direction;
    public int activeState;
    public QAsnTinyIntList usedTS;

    // CONSTRUCTORS
    // ============
    /**
     * QAsnWDMTSItem - constructor
     */
    public QAsnWDMTSItem() {
        this.serialID = -1;
        // pathIdx and usedTS start as fresh objects; deserialize fills these in place, so they
        // must not be null when it runs.
        this.pathIdx = new QAsnPathIndex();
        this.payloadType = -1;
        this.direction = -1;
        this.activeState = -1;
        this.usedTS = new QAsnTinyIntList();
    }

    /**
     * QAsnWDMTSItem - copy constructor
     */
    public QAsnWDMTSItem(QAsnWDMTSItem arg) {
        this.serialID = arg.serialID;
        // The int members are copied by value, and the two nested members are rebuilt through
        // their own copy constructors.
        this.pathIdx = new QAsnPathIndex(arg.pathIdx);
        this.payloadType = arg.payloadType;
        this.direction = arg.direction;
        this.activeState = arg.activeState;
        this.usedTS = new QAsnTinyIntList(arg.usedTS);
    }

    // METHODS
    // =======
    /**
     * Serialize QAsnWDMTSItem
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The order is one integer, then the nested pathIdx, three more integers and finally the
        // list; deserialize reads in the same order.
        enc.serializeInteger(BigInteger.valueOf(this.serialID));
        this.pathIdx.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.payloadType));
        enc.serializeInteger(BigInteger.valueOf(this.direction));
        enc.serializeInteger(BigInteger.valueOf(this.activeState));
        this.usedTS.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize QAsnWDMTSItem
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves serialID unchanged, which is -1 on a new object; the same rule
        // applies to each integer below.
        BigInteger serialIDValue = dec.deserializeInteger();

        if (null != serialIDValue) {
            // intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) would be stored as 5.
            this.serialID = serialIDValue.intValue();
        }
        // pathIdx has to be decoded between serialID and payloadType to match the write order.
        this.pathIdx.deserialize(dec);
        BigInteger payloadTypeValue = dec.deserializeInteger();

        if (null != payloadTypeValue) {
            this.payloadType = payloadTypeValue.intValue();
        }
        BigInteger directionValue = dec.deserializeInteger();

        if (null != directionValue) {
            this.direction = directionValue.intValue();
        }
        BigInteger activeStateValue = dec.deserializeInteger();

        if (null != activeStateValue) {
            this.activeState = activeStateValue.intValue();
        }
        this.usedTS.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print QAsnWDMTSItem
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serialID = ");
        os.print(this.serialID);
        // Every member except usedTS, the last, ends with a comma and a newline.
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pathIdx = ");

        this.pathIdx.print(os, indent + 2);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("payloadType = ");
        os.print(this.payloadType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("direction = ");
        os.print(this.direction);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("activeState = ");
        os.print(this.activeState);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("usedTS = ");

        this.usedTS.print(os, indent + 2);

        // The last member gets only a newline, and the closing brace is printed at indent with no
        // newline after it.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print QAsnWDMTSItem
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // print runs at indent 0; close flushes the buffer, which is decoded with the platform
        // default charset.
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
