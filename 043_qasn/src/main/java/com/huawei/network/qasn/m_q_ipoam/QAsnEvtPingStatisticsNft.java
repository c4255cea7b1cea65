/*
 * Holds a ping statistics record and moves it between an object and an encoder or decoder as one
 * sequence. serialize and deserialize visit the members in the same fixed order: result, srcMPID,
 * seven integers, then an optional srcCPIndex. The copy constructor copies each nested member
 * through that member's own copy constructor. print and toString render the same members as an
 * indented text block, and print leaves srcCPIndex out when it is null.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEvtPingStatisticsNft implements FStruct {

    public QAsnSingleReturn result;

    public QAsnEthermpID srcMPID;

    /**
     * The seven int members start at -1 and are encoded as integers in declaration order. A member
     * keeps its current value when the decoder returns null for it.
     */
    public int snkMPIP;

    public int txpxtNum;

    public int rxpxtNum;

    public int loseRate;

    public int minDelay;

    public int maxDelay;

    public int averageDelay;

    /**
     * The only optional member; null means absent to serialize, copy and print alike.
     */
    public QAsnCPIndex srcCPIndex;

    /**
     * Nested members are created up front so serialize and deserialize can call into them without
     * null checks; srcCPIndex stays null until a decoded or assigned value arrives.
     */
    public QAsnEvtPingStatisticsNft() {
        this.result = new QAsnSingleReturn();
        this.srcMPID = new QAsnEthermpID();
        this.snkMPIP = -1;
        this.txpxtNum = -1;
        this.rxpxtNum = -1;
        this.loseRate = -1;
        this.minDelay = -1;
        this.maxDelay = -1;
        this.averageDelay = -1;
        this.srcCPIndex = null;
    }

    /**
     * Nested members are rebuilt through their own copy constructors rather than shared by
     * reference with arg.
     */
    public QAsnEvtPingStatisticsNft(QAsnEvtPingStatisticsNft arg) {
        this.result = new QAsnSingleReturn(arg.result);
        this.srcMPID = new QAsnEthermpID(arg.srcMPID);
        this.snkMPIP = arg.snkMPIP;
        this.txpxtNum = arg.txpxtNum;
        this.rxpxtNum = arg.rxpxtNum;
        this.loseRate = arg.loseRate;
        this.minDelay = arg.minDelay;
        this.maxDelay = arg.maxDelay;
        this.averageDelay = arg.averageDelay;
        // Without this check a source with no index would fail; the field then keeps its default
        // of null.
        if (arg.srcCPIndex != null) {
            this.srcCPIndex = new QAsnCPIndex(arg.srcCPIndex);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here is handed to finishedBy at the end, which bounds the sequence
        // that all members in between are written into.
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.srcMPID.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.snkMPIP));
        enc.serializeInteger(BigInteger.valueOf(this.txpxtNum));
        enc.serializeInteger(BigInteger.valueOf(this.rxpxtNum));
        enc.serializeInteger(BigInteger.valueOf(this.loseRate));
        enc.serializeInteger(BigInteger.valueOf(this.minDelay));
        enc.serializeInteger(BigInteger.valueOf(this.maxDelay));
        enc.serializeInteger(BigInteger.valueOf(this.averageDelay));
        if (this.srcCPIndex != null) {
            // The implicit tag is set just before the child writes itself, and deserialize sets
            // the same tag, so both sides must change together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.srcCPIndex.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // The read order must match serialize exactly, since each call consumes the next element
        // of the sequence.
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.srcMPID.deserialize(dec);
        BigInteger snkMPIP = dec.deserializeInteger();
        if (null != snkMPIP) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
            this.snkMPIP = snkMPIP.intValue();
        }
        BigInteger txpxtNum = dec.deserializeInteger();
        if (null != txpxtNum) {
            this.txpxtNum = txpxtNum.intValue();
        }
        BigInteger rxpxtNum = dec.deserializeInteger();
        if (null != rxpxtNum) {
            this.rxpxtNum = rxpxtNum.intValue();
        }
        BigInteger loseRate = dec.deserializeInteger();
        if (null != loseRate) {
            this.loseRate = loseRate.intValue();
        }
        BigInteger minDelay = dec.deserializeInteger();
        if (null != minDelay) {
            this.minDelay = minDelay.intValue();
        }
        BigInteger maxDelay = dec.deserializeInteger();
        if (null != maxDelay) {
            this.maxDelay = maxDelay.intValue();
        }
        BigInteger averageDelay = dec.deserializeInteger();
        if (null != averageDelay) {
            this.averageDelay = averageDelay.intValue();
        }
        // The index is read only when isNextOptional reports false for the tag that serialize
        // uses.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // When the index is not read, any srcCPIndex left from an earlier use of this object
            // stays in place.
            this.srcCPIndex = new QAsnCPIndex();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.srcCPIndex.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each member goes on its own line at indent + 2, and nested members print at that deeper
     * indent. The closing brace returns to indent with no trailing newline, which lets a parent
     * append a comma after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("srcMPID = ");
        this.srcMPID.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("snkMPIP = ");
        os.print(snkMPIP);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("txpxtNum = ");
        os.print(txpxtNum);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("rxpxtNum = ");
        os.print(rxpxtNum);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("loseRate = ");
        os.print(loseRate);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("minDelay = ");
        os.print(minDelay);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("maxDelay = ");
        os.print(maxDelay);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("averageDelay = ");
        os.print(averageDelay);
        os.println(',');
        // With no index, the output ends after averageDelay, which is still followed by a comma.
        if (this.srcCPIndex != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("srcCPIndex = ");
            this.srcCPIndex.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints into an in-memory buffer; closing the PrintStream flushes it before the bytes become
     * a string in the platform default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
