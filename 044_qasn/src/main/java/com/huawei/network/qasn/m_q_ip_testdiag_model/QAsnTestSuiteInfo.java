/*
 * Describes a test suite and the service it belongs to, and moves it to and from an encoded
 * SEQUENCE through the given Encoder or Decoder. The fields travel in declaration order: three
 * integers interleaved with two byte strings, then an optional description. The description is
 * written only when non-null and is marked with implicit tag number 0. print shows the same fields
 * as indented text, and toString returns that text.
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

public class QAsnTestSuiteInfo
implements FStruct {

    public int suiteID;
    public byte[] suiteName;
    public int svcID;
    public byte[] svcName;
    public int svcType;
    /**
     * Optional: null keeps the description out of both the encoding and the printed output.
     */
    public byte[] poDescription;

    /**
     * The integers start at -1; suiteName and svcName stay null until they are assigned or
     * decoded.
     */
    public QAsnTestSuiteInfo() {
        suiteID = -1;
        svcID = -1;
        svcType = -1;
        poDescription = null;
    }

    /**
     * Each byte array gets a new copy, so the two objects never share an array. suiteName and
     * svcName must be non-null, while poDescription is copied only when it is present.
     */
    public QAsnTestSuiteInfo(QAsnTestSuiteInfo _source) {
        suiteID = _source.suiteID;
        suiteName = new byte[_source.suiteName.length];
        System.arraycopy(_source.suiteName,0,
            suiteName,0,_source.suiteName.length);
        svcID = _source.svcID;
        svcName = new byte[_source.svcName.length];
        System.arraycopy(_source.svcName,0,
            svcName,0,_source.svcName.length);
        svcType = _source.svcType;
        if (_source.poDescription != null) {
            poDescription = new byte[_source.poDescription.length];
            System.arraycopy(_source.poDescription,
                0,poDescription,0,_source.poDescription.length);
        }
    }

    public void serialize(Encoder _enc)
    throws FStruException {
        int seq_nr = _enc.serializeSequence();
        _enc.serializeInteger(BigInteger.valueOf(suiteID));
        _enc.serializeOctetString(suiteName);
        _enc.serializeInteger(BigInteger.valueOf(svcID));
        _enc.serializeOctetString(svcName);
        _enc.serializeInteger(BigInteger.valueOf(svcType));
        if (poDescription != null) {
            // Implicit tag number 0 marks the description so that the decoder can detect whether
            // it is there.
            _enc.setNextImplicit(Encoder.buildTag(2,0));
            _enc.serializeOctetString(poDescription);
        }
        _enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder _dec)
    throws FStruException {
        BigInteger tmp_int = null;
        int seq_nr = _dec.deserializeSequence();
        tmp_int = _dec.deserializeInteger();
        // A null result keeps the field's current value, which is -1 on a fresh object; any other
        // result is cut to its low 32 bits by intValue.
        if (null != tmp_int) {
            suiteID = tmp_int.intValue();
        }
        suiteName = _dec.deserializeOctetString();
        tmp_int = _dec.deserializeInteger();
        if (null != tmp_int) {
            svcID = tmp_int.intValue();
        }
        svcName = _dec.deserializeOctetString();
        tmp_int = _dec.deserializeInteger();
        if (null != tmp_int) {
            svcType = tmp_int.intValue();
        }
        // If isNextOptional returns true, the description is skipped and keeps its current value.
        // Otherwise the implicit tag is set before the read so that the tagged octet string is
        // accepted.
        if (_dec.isNextOptional(Decoder.buildTag(2,0))) {
        } else {
            _dec.setNextImplicit(Decoder.buildTag(2,0));
            poDescription = _dec.deserializeOctetString();
        }
        _dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("suiteID = ");
        os.print(suiteID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("suiteName = ");
        os.print(FStruFormat.convertToString(suiteName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("svcID = ");
        os.print(svcID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("svcName = ");
        os.print(FStruFormat.convertToString(svcName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("svcType = ");
        os.print(svcType);
        os.println(',');
        if (poDescription != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDescription = ");
            os.print(FStruFormat.convertToString(poDescription));
            // When printed, the description line ends without a comma; if the description is
            // absent, the svcType line is last and still ends with one.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures the top-level print output as a string; close flushes the stream before the buffer
     * is read.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
