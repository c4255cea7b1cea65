/*
 * Holds a port identifier with an optional byte string and an optional result, and converts it to
 * and from the fstru encoding and to indented text. serialize and deserialize visit the members in
 * one fixed order: portIndex, then the tag-0 bytes, then the tag-1 result. A change to one method
 * must be mirrored in the other. Only the two optional members may be null, and print skips them
 * when they are.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>
 * class QAsnPortIndexAndString
 * </p>
 * <p>
 * ASN.1 Notation:
 * </p>
 * <p>
 * SEQUENCE {<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;portIndex QAsnUniResID<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;portInfoStr ::= [0] OCTET STRING OPTIONAL<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;poOperResult ::= [1] QAsnSingleReturn OPTIONAL<br>
 * }
 * </p>
 */
public class QAsnPortIndexAndString implements FStruct {
    /* Member of SEQUENCE */
    public QAsnUniResID portIndex;
    /**
     * Null leaves the tag-0 element out of both the encoding and the printed text.
     */
    public byte[] portInfoStr;
    public QAsnSingleReturn poOperResult;

    /**
     * Constructor
     */
    public QAsnPortIndexAndString() {
        // Must stay non-null, because serialize, deserialize and print all use it without a check.
        portIndex = new QAsnUniResID();
        portInfoStr = null;
        poOperResult = null;
    }

    /**
     * Copy Constructor
     */
    public QAsnPortIndexAndString(QAsnPortIndexAndString arg) {
        portIndex = new QAsnUniResID(arg.portIndex);
        if (null != arg.portInfoStr) {
            portInfoStr = new byte[arg.portInfoStr.length];
            // Copied into a new array, so later writes to either object's bytes do not reach the
            // other.
            System.arraycopy(arg.portInfoStr, 0, portInfoStr, 0, arg.portInfoStr.length);
        }
        if (null != arg.poOperResult) {
            poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The handle returned here is passed to finishedBy to close this same sequence.
        int seq_nr = enc.serializeSequence();
        portIndex.serialize(enc);
        if (null != portInfoStr) {
            // Tag number 0 matches [0] in the notation and must equal the tag checked in
            // deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(portInfoStr);
        }
        if (null != poOperResult) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poOperResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize(dec);
        // The member is read only when isNextOptional reports false for tag 0. Otherwise the field
        // keeps whatever it held, which is null after the no-arg constructor.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            portInfoStr = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poOperResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portIndex = ");
        portIndex.print(os, indent + 2);
        os.println(',');
        if (null != portInfoStr) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("portInfoStr = ");
            os.print(FStruFormat.convertToString(portInfoStr));
            // Every member line ends in a comma except poOperResult's, so when poOperResult is
            // null the last printed line still ends with a comma.
            os.println(',');
        }
        if (null != poOperResult) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
