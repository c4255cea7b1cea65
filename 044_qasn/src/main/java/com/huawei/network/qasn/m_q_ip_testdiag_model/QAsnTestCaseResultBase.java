/*
 * Holds one test case's outcome in public fields and converts it to and from an encoded SEQUENCE
 * through the Encoder or Decoder it is given. serialize and deserialize walk the fields in the
 * same order: a byte-string name, five required integers, then six optional integers. The optional
 * integers are written only when non-null and are marked with tag numbers 0 to 5. print renders
 * the same fields as indented text, and toString captures that text as a string. Required integers
 * start at -1 and optional ones at null, so unset values stay visible after printing or after a
 * partial decode.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTestCaseResultBase
implements FStruct {

    /**
     * Written first and given no default, so it stays null until it is assigned or decoded; the
     * copy constructor reads its length and so needs it non-null.
     */
    public byte[] strTestCaseName;
    public int iTestCaseType;
    public int iExecBeginTime;
    public int iExecEndTime;
    public int iExecutedResult;
    public int iErrorCode;
    /**
     * The six boxed fields are optional: null means absent, so serialize omits them and print
     * skips their lines.
     */
    public Integer poiLostPacketRatio;
    public Integer poiLostPacketRatioStatus;
    public Integer poiRttAvg;
    public Integer poiRttAvgStatus;
    public Integer poiJitter;
    public Integer poiJitterStatus;

    /**
     * strTestCaseName is not assigned here and so starts as null, which serialize passes to the
     * encoder unchanged.
     */
    public QAsnTestCaseResultBase() {
        iTestCaseType = -1;
        iExecBeginTime = -1;
        iExecEndTime = -1;
        iExecutedResult = -1;
        iErrorCode = -1;
        poiLostPacketRatio = null;
        poiLostPacketRatioStatus = null;
        poiRttAvg = null;
        poiRttAvgStatus = null;
        poiJitter = null;
        poiJitterStatus = null;
    }

    /**
     * The name bytes go into a new array, so later edits to one object's array do not show in the
     * other. The Integer fields share the source's references, which cannot cause trouble because
     * Integer values never change. A null source name throws NullPointerException at the length
     * read.
     */
    public QAsnTestCaseResultBase(QAsnTestCaseResultBase _source) {
        strTestCaseName = new byte[_source.strTestCaseName.length];
        System.arraycopy(_source.strTestCaseName,0,
            strTestCaseName,0,_source.strTestCaseName.length);
        iTestCaseType = _source.iTestCaseType;
        iExecBeginTime = _source.iExecBeginTime;
        iExecEndTime = _source.iExecEndTime;
        iExecutedResult = _source.iExecutedResult;
        iErrorCode = _source.iErrorCode;
        // When a source field is null, this field keeps its default null, so an absent value stays
        // absent in the copy.
        if (_source.poiLostPacketRatio != null) {
            poiLostPacketRatio = _source.poiLostPacketRatio;
        }
        if (_source.poiLostPacketRatioStatus != null) {
            poiLostPacketRatioStatus = _source.poiLostPacketRatioStatus;
        }
        if (_source.poiRttAvg != null) {
            poiRttAvg = _source.poiRttAvg;
        }
        if (_source.poiRttAvgStatus != null) {
            poiRttAvgStatus = _source.poiRttAvgStatus;
        }
        if (_source.poiJitter != null) {
            poiJitter = _source.poiJitter;
        }
        if (_source.poiJitterStatus != null) {
            poiJitterStatus = _source.poiJitterStatus;
        }
    }

    public void serialize(Encoder _enc)
    throws FStruException {
        // The number returned here identifies this SEQUENCE, and finishedBy receives it after the
        // last field to close the SEQUENCE.
        int seq_nr = _enc.serializeSequence();
        _enc.serializeOctetString(strTestCaseName);
        // Each int is widened to BigInteger for the encoder; the field order from here on must
        // match deserialize exactly.
        _enc.serializeInteger(BigInteger.valueOf(iTestCaseType));
        _enc.serializeInteger(BigInteger.valueOf(iExecBeginTime));
        _enc.serializeInteger(BigInteger.valueOf(iExecEndTime));
        _enc.serializeInteger(BigInteger.valueOf(iExecutedResult));
        _enc.serializeInteger(BigInteger.valueOf(iErrorCode));
        // setNextImplicit replaces the tag of the next element with tag number 0, which lets the
        // decoder tell which optional fields are present; tag numbers 0 to 5 go to the six
        // optional fields in declaration order.
        if (poiLostPacketRatio != null) {
            _enc.setNextImplicit(Encoder.buildTag(2,0));
            _enc.serializeInteger(BigInteger.valueOf(poiLostPacketRatio.intValue()));
        }
        if (poiLostPacketRatioStatus != null) {
            _enc.setNextImplicit(Encoder.buildTag(2,1));
            _enc.serializeInteger(BigInteger.valueOf(poiLostPacketRatioStatus.intValue()));
        }
        if (poiRttAvg != null) {
            _enc.setNextImplicit(Encoder.buildTag(2,2));
            _enc.serializeInteger(BigInteger.valueOf(poiRttAvg.intValue()));
        }
        if (poiRttAvgStatus != null) {
            _enc.setNextImplicit(Encoder.buildTag(2,3));
            _enc.serializeInteger(BigInteger.valueOf(poiRttAvgStatus.intValue()));
        }
        if (poiJitter != null) {
            _enc.setNextImplicit(Encoder.buildTag(2,4));
            _enc.serializeInteger(BigInteger.valueOf(poiJitter.intValue()));
        }
        if (poiJitterStatus != null) {
            _enc.setNextImplicit(Encoder.buildTag(2,5));
            _enc.serializeInteger(BigInteger.valueOf(poiJitterStatus.intValue()));
        }
        _enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder _dec)
    throws FStruException {
        BigInteger tmp_int = null;
        // Reads the fields back in the same order serialize writes them.
        int seq_nr = _dec.deserializeSequence();
        strTestCaseName = _dec.deserializeOctetString();
        // A null result leaves the field unchanged, so on a fresh object it keeps -1. intValue
        // keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) becomes 5.
        tmp_int = _dec.deserializeInteger();
        if (null != tmp_int) {
            iTestCaseType = tmp_int.intValue();
        }
        tmp_int = _dec.deserializeInteger();
        if (null != tmp_int) {
            iExecBeginTime = tmp_int.intValue();
        }
        tmp_int = _dec.deserializeInteger();
        if (null != tmp_int) {
            iExecEndTime = tmp_int.intValue();
        }
        tmp_int = _dec.deserializeInteger();
        if (null != tmp_int) {
            iExecutedResult = tmp_int.intValue();
        }
        tmp_int = _dec.deserializeInteger();
        if (null != tmp_int) {
            iErrorCode = tmp_int.intValue();
        }
        // If isNextOptional returns true for tag number 0, the empty branch skips the field and
        // leaves it as it was, which is null on a fresh object. Otherwise the field is set to 0
        // first, so it counts as present even if the read returns null. The implicit tag is
        // announced before the integer is read.
        if (_dec.isNextOptional(Decoder.buildTag(2,0))) {
        } else {
            poiLostPacketRatio = new Integer(0);
            _dec.setNextImplicit(Decoder.buildTag(2,0));
            tmp_int = _dec.deserializeInteger();
            if (null != tmp_int) {
                poiLostPacketRatio = tmp_int.intValue();
            }
        }
        if (_dec.isNextOptional(Decoder.buildTag(2,1))) {
        } else {
            poiLostPacketRatioStatus = new Integer(0);
            _dec.setNextImplicit(Decoder.buildTag(2,1));
            tmp_int = _dec.deserializeInteger();
            if (null != tmp_int) {
                poiLostPacketRatioStatus = tmp_int.intValue();
            }
        }
        if (_dec.isNextOptional(Decoder.buildTag(2,2))) {
        } else {
            poiRttAvg = new Integer(0);
            _dec.setNextImplicit(Decoder.buildTag(2,2));
            tmp_int = _dec.deserializeInteger();
            if (null != tmp_int) {
                poiRttAvg = tmp_int.intValue();
            }
        }
        if (_dec.isNextOptional(Decoder.buildTag(2,3))) {
        } else {
            poiRttAvgStatus = new Integer(0);
            _dec.setNextImplicit(Decoder.buildTag(2,3));
            tmp_int = _dec.deserializeInteger();
            if (null != tmp_int) {
                poiRttAvgStatus = tmp_int.intValue();
            }
        }
        if (_dec.isNextOptional(Decoder.buildTag(2,4))) {
        } else {
            poiJitter = new Integer(0);
            _dec.setNextImplicit(Decoder.buildTag(2,4));
            tmp_int = _dec.deserializeInteger();
            if (null != tmp_int) {
                poiJitter = tmp_int.intValue();
            }
        }
        // Last optional field, tag number 5; the skip-or-read rule is the same as for tag numbers
        // 0 through 4 above.
        if (_dec.isNextOptional(Decoder.buildTag(2,5))) {
        } else {
            poiJitterStatus = new Integer(0);
            _dec.setNextImplicit(Decoder.buildTag(2,5));
            tmp_int = _dec.deserializeInteger();
            if (null != tmp_int) {
                poiJitterStatus = tmp_int.intValue();
            }
        }
        // Closes the SEQUENCE with the number deserializeSequence returned.
        _dec.finishedBy(seq_nr);
    }

    /**
     * The header has no leading spaces because the caller has already placed the cursor. Each
     * field line is indented by indent + 2 and the closing brace by indent; with indent 2, fields
     * start after four spaces and the brace after two.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTestCaseName = ");
        os.print(FStruFormat.convertToString(strTestCaseName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTestCaseType = ");
        os.print(iTestCaseType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iExecBeginTime = ");
        os.print(iExecBeginTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iExecEndTime = ");
        os.print(iExecEndTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iExecutedResult = ");
        os.print(iExecutedResult);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iErrorCode = ");
        os.print(iErrorCode);
        os.println(',');
        // Null optional fields print nothing, so the output lists only the values that are
        // present.
        if (poiLostPacketRatio != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiLostPacketRatio = ");
            os.print(poiLostPacketRatio.toString());
            os.println(',');
        }
        if (poiLostPacketRatioStatus != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiLostPacketRatioStatus = ");
            os.print(poiLostPacketRatioStatus.toString());
            os.println(',');
        }
        if (poiRttAvg != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiRttAvg = ");
            os.print(poiRttAvg.toString());
            os.println(',');
        }
        if (poiRttAvgStatus != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiRttAvgStatus = ");
            os.print(poiRttAvgStatus.toString());
            os.println(',');
        }
        if (poiJitter != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiJitter = ");
            os.print(poiJitter.toString());
            os.println(',');
        }
        if (poiJitterStatus != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiJitterStatus = ");
            os.print(poiJitterStatus.toString());
            // This line ends with no comma, while every line printed before it ends with one.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the brace, so a containing printer decides what comes next.
        os.print('}');
    }

    /**
     * Prints at top level, with field lines indented two spaces.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Collects the print output in a memory buffer. Closing the PrintStream flushes it before the
     * bytes are turned into a string using the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
