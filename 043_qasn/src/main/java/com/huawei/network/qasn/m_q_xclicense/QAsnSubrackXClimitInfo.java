/*
 * Carries three integers encoded as a sequence in the fixed order limitType, xclimitTypeValue,
 * xcCount. There are no optional members and no tags, so the decoder tells the values apart by
 * position alone, and deserialize must read in the same order serialize writes.
 */
package com.huawei.network.qasn.m_q_xclicense;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSubrackXClimitInfo implements FStruct {

    /**
     * -1 marks a value never set or never decoded; serialize still writes -1 as an ordinary
     * integer.
     */
    public int limitType = -1;
    public int xclimitTypeValue = -1;
    public int xcCount = -1;

    public QAsnSubrackXClimitInfo() {
    }

    public QAsnSubrackXClimitInfo(QAsnSubrackXClimitInfo arg) {
        limitType = arg.limitType;
        xclimitTypeValue = arg.xclimitTypeValue;
        xcCount = arg.xcCount;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(limitType));
        enc.serializeInteger(BigInteger.valueOf(xclimitTypeValue));
        enc.serializeInteger(BigInteger.valueOf(xcCount));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null from the decoder leaves the field untouched, so a fresh object keeps -1 while a
        // reused object keeps its earlier value. intValue keeps only the low 32 bits of a wider
        // number.
        BigInteger bi = dec.deserializeInteger();
        if( null != bi){
        	limitType = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if( null != bi1){
        	xclimitTypeValue = bi1.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if( null != bi2){
        	xcCount = bi2.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints each value on its own line, indented two past indent, with commas after the first
     * two. With indent 0 and values 1, 2, 3, the body lines are "  limitType = 1,", "
     * xclimitTypeValue = 2," and "  xcCount = 3".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("limitType = ");
        os.print(limitType);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("xclimitTypeValue = ");
        os.print(xclimitTypeValue);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("xcCount = ");
        os.print(xcCount);
        os.println();
        for (int ii=0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
