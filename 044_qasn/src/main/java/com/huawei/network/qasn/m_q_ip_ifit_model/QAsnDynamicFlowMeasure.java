/*
 * Holds one flow measure entry, made of an octet-string flow identifier and an integer measure
 * type, and converts it to and from a sequence through the encoder or decoder it is handed. Both
 * directions handle the two fields in the same fixed order. print renders the entry as indented
 * text, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_ifit_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDynamicFlowMeasure implements FStruct {

    public byte[] strFlowID;

    /**
     * Starts at -1. deserialize leaves it there when the decoder yields no integer, and serialize
     * encodes -1 like any other value.
     */
    public int iMeasureType = -1;

    public QAsnDynamicFlowMeasure() {
    }

    /**
     * Copies the identifier bytes into a new array so the two objects share no array.
     * original.strFlowID must be non-null, or reading its length throws.
     */
    public QAsnDynamicFlowMeasure(QAsnDynamicFlowMeasure original) {
        this.strFlowID = new byte[original.strFlowID.length];
        System.arraycopy(original.strFlowID, 0, this.strFlowID, 0, original.strFlowID.length);
        this.iMeasureType = original.iMeasureType;
    }

    public void serialize(Encoder oe) throws FStruException {
        // The number returned here must be handed to finishedBy after the last field to close this
        // sequence.
        int seq_nr = oe.serializeSequence();
        oe.serializeOctetString(strFlowID);
        oe.serializeInteger(BigInteger.valueOf(iMeasureType));
        oe.finishedBy(seq_nr);
    }

    public void deserialize(Decoder od) throws FStruException {
        int seq_nr = od.deserializeSequence();
        BigInteger tmp;
        strFlowID = od.deserializeOctetString();
        // A null result leaves iMeasureType unchanged. intValue keeps only the low 32 bits of a
        // larger number.
        tmp = od.deserializeInteger();
        if (null != tmp) {
            iMeasureType = tmp.intValue();
        }

        od.finishedBy(seq_nr);
    }

    /**
     * With indent 0 and a type of 3, the last two lines are "  iMeasureType = 3" and "}". No
     * newline follows the brace, so the caller can append a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strFlowID = ");
        os.print(FStruFormat.convertToString(strFlowID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iMeasureType = ");
        os.print(iMeasureType);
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
