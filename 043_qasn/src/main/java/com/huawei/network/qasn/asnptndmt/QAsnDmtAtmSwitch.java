/*
 * Holds one record of eighteen int and byte-array components plus a nested QAsnSingleReturn, and
 * moves it through an FStru Encoder or Decoder as a single sequence. The serialize and deserialize
 * methods walk the components in the same fixed order, so that order is what keeps encoded data
 * and the fields in step. Int components start at -1 and keep their current value when the decoder
 * yields no integer. Both print methods write an indented text form, and toString captures that
 * text in a buffer.
 */
package com.huawei.network.qasn.asnptndmt;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p/>
 * SEQUENCE
 */
public class QAsnDmtAtmSwitch implements FStruct {
    /**
     * Leaves every field at its initializer: ints at -1, byte arrays null, and errCode a freshly
     * built QAsnSingleReturn.
     */
    public QAsnDmtAtmSwitch() {
    }

    /**
     * -1 is the starting value of every int component, and deserialize keeps it whenever the
     * decoder returns null for that integer.
     */
    public int connID = -1;
    public int slotID = -1;
    /**
     * Byte-array components stay null until assigned or decoded; the copy constructor reads each
     * array's length, so it needs all six arrays to be non-null.
     */
    public byte[] inInf;
    public int inInfType = -1;
    public byte[] outInf;
    public int outInfType = -1;
    public byte[] inVpi;
    public byte[] inVci;
    public int inTd = -1;
    public int inPolice = -1;
    public int inShape = -1;
    public int inEos = -1;
    public byte[] outVpi;
    public byte[] outVci;
    public int outTd = -1;
    public int outPolice = -1;
    public int outShape = -1;
    public int outEos = -1;
    /**
     * Allocated at construction so serialize, deserialize and print can call it directly;
     * deserialize fills this existing instance rather than replacing it.
     */
    public QAsnSingleReturn errCode = new QAsnSingleReturn();

    /**
     * Create a new instance of <code>QAsnDmtAtmSwitch</code> and sets the
     * components from the instance to be copied.
     *
     * @param arg - the instance to copy.
     */
    public QAsnDmtAtmSwitch(QAsnDmtAtmSwitch arg) {
        // Ints are copied by value, while each byte array below gets a new array of the same
        // length filled by System.arraycopy, so editing the copy's bytes leaves the source
        // unchanged.
        this.connID = arg.connID;
        this.slotID = arg.slotID;
        this.inInf = new byte[arg.inInf.length];
        System.arraycopy(arg.inInf, 0, this.inInf, 0, arg.inInf.length);
        this.inInfType = arg.inInfType;
        this.outInf = new byte[arg.outInf.length];
        System.arraycopy(arg.outInf, 0, this.outInf, 0, arg.outInf.length);
        this.outInfType = arg.outInfType;
        this.inVpi = new byte[arg.inVpi.length];
        System.arraycopy(arg.inVpi, 0, this.inVpi, 0, arg.inVpi.length);
        this.inVci = new byte[arg.inVci.length];
        System.arraycopy(arg.inVci, 0, this.inVci, 0, arg.inVci.length);
        this.inTd = arg.inTd;
        this.inPolice = arg.inPolice;
        this.inShape = arg.inShape;
        this.inEos = arg.inEos;
        this.outVpi = new byte[arg.outVpi.length];
        System.arraycopy(arg.outVpi, 0, this.outVpi, 0, arg.outVpi.length);
        this.outVci = new byte[arg.outVci.length];
        System.arraycopy(arg.outVci, 0, this.outVci, 0, arg.outVci.length);
        this.outTd = arg.outTd;
        this.outPolice = arg.outPolice;
        this.outShape = arg.outShape;
        this.outEos = arg.outEos;
        // The nested return is built by its own copy constructor instead of sharing the source's
        // reference.
        this.errCode = new QAsnSingleReturn(arg.errCode);
    }

    /**
     * Encode this sequence using specified encoder.
     *
     * @param enc the encoder to use for encoding.
     * @throws FStruException if encoding failed.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence and must be passed to finishedBy
        // to close it; every component written between the two calls is nested inside it, in the
        // order deserialize expects.
        int seq_nr = enc.serializeSequence();
        // Each int is widened with BigInteger.valueOf, so an untouched -1 is encoded as the
        // integer -1 rather than being omitted.
        enc.serializeInteger(BigInteger.valueOf(connID));
        enc.serializeInteger(BigInteger.valueOf(slotID));
        enc.serializeOctetString(inInf);
        enc.serializeInteger(BigInteger.valueOf(inInfType));
        enc.serializeOctetString(outInf);
        enc.serializeInteger(BigInteger.valueOf(outInfType));
        enc.serializeOctetString(inVpi);
        enc.serializeOctetString(inVci);
        enc.serializeInteger(BigInteger.valueOf(inTd));
        enc.serializeInteger(BigInteger.valueOf(inPolice));
        enc.serializeInteger(BigInteger.valueOf(inShape));
        enc.serializeInteger(BigInteger.valueOf(inEos));
        enc.serializeOctetString(outVpi);
        enc.serializeOctetString(outVci);
        enc.serializeInteger(BigInteger.valueOf(outTd));
        enc.serializeInteger(BigInteger.valueOf(outPolice));
        enc.serializeInteger(BigInteger.valueOf(outShape));
        enc.serializeInteger(BigInteger.valueOf(outEos));
        // The nested return is written last, still inside this sequence, so it must also be read
        // last.
        errCode.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode sequence using specified decoder.
     *
     * @param dec the decoder to use for decoding.
     * @throws FStruException if decoding failed.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Reads the components in exactly the order serialize wrote them; swapping any two lines
        // here without also changing serialize would assign values to the wrong fields.
        int seq_nr = dec.deserializeSequence();
        // A null result leaves the field unchanged, which is -1 on a new object. A non-null value
        // is narrowed with intValue, which keeps only the low 32 bits, so 4294967301 (2^32 + 5)
        // becomes 5.
        BigInteger connIDValue = dec.deserializeInteger();
        if (null != connIDValue) {
            this.connID = connIDValue.intValue();
        }

        BigInteger slotIDValue = dec.deserializeInteger();
        if (null != slotIDValue) {
            this.slotID = slotIDValue.intValue();
        }

        // Octet strings are assigned exactly as the decoder returns them, replacing whatever array
        // the field held before, with no null check.
        this.inInf = dec.deserializeOctetString();

        BigInteger inInfTypeValue = dec.deserializeInteger();
        if (null != inInfTypeValue) {
            this.inInfType = inInfTypeValue.intValue();
        }

        this.outInf = dec.deserializeOctetString();

        BigInteger outInfTypeValue = dec.deserializeInteger();
        if (null != outInfTypeValue) {
            this.outInfType = outInfTypeValue.intValue();
        }

        this.inVpi = dec.deserializeOctetString();

        this.inVci = dec.deserializeOctetString();

        BigInteger inTdValue = dec.deserializeInteger();
        if (null != inTdValue) {
            this.inTd = inTdValue.intValue();
        }

        BigInteger inPoliceValue = dec.deserializeInteger();
        if (null != inPoliceValue) {
            this.inPolice = inPoliceValue.intValue();
        }

        BigInteger inShapeValue = dec.deserializeInteger();
        if (null != inShapeValue) {
            this.inShape = inShapeValue.intValue();
        }

        BigInteger inEosValue = dec.deserializeInteger();
        if (null != inEosValue) {
            this.inEos = inEosValue.intValue();
        }

        this.outVpi = dec.deserializeOctetString();

        this.outVci = dec.deserializeOctetString();

        BigInteger outTdValue = dec.deserializeInteger();
        if (null != outTdValue) {
            this.outTd = outTdValue.intValue();
        }

        BigInteger outPoliceValue = dec.deserializeInteger();
        if (null != outPoliceValue) {
            this.outPolice = outPoliceValue.intValue();
        }

        BigInteger outShapeValue = dec.deserializeInteger();
        if (null != outShapeValue) {
            this.outShape = outShapeValue.intValue();
        }

        BigInteger outEosValue = dec.deserializeInteger();
        if (null != outEosValue) {
            this.outEos = outEosValue.intValue();
        }

        // Decodes into the errCode instance already held by this object, after all eighteen plain
        // components.
        errCode.deserialize(dec);
        // The result of finishedBy is ignored here, while the list classes call the same method as
        // their loop test to detect the end of a sequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Print sequence to the specified print stream. The method supports
     * the indentation by using the indent parameter.
     *
     * @param os     - the stream to which the sequence is printed.
     * @param indent - the level of indentation.
     */
    public void print(PrintStream os, int indent) {
        // Writes one component per line, each indented by indent + 2 spaces and ending in a comma;
        // with indent 0 the first line after the header is "  connID = -1,". Byte arrays are
        // rendered through FStruFormat.convertToString.
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("connID = ");
        os.print(this.connID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(this.slotID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("inInf = ");
        os.print(FStruFormat.convertToString(this.inInf));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("inInfType = ");
        os.print(this.inInfType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("outInf = ");
        os.print(FStruFormat.convertToString(this.outInf));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("outInfType = ");
        os.print(this.outInfType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("inVpi = ");
        os.print(FStruFormat.convertToString(this.inVpi));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("inVci = ");
        os.print(FStruFormat.convertToString(this.inVci));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("inTd = ");
        os.print(this.inTd);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("inPolice = ");
        os.print(this.inPolice);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("inShape = ");
        os.print(this.inShape);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("inEos = ");
        os.print(this.inEos);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("outVpi = ");
        os.print(FStruFormat.convertToString(this.outVpi));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("outVci = ");
        os.print(FStruFormat.convertToString(this.outVci));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("outTd = ");
        os.print(this.outTd);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("outPolice = ");
        os.print(this.outPolice);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("outShape = ");
        os.print(this.outShape);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("outEos = ");
        os.print(this.outEos);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        // The nested return prints at indent + 2 so its own closing brace lines up with these
        // component names; as the last component it gets a bare newline instead of a comma.
        os.print("errCode = ");
        this.errCode.print(os, indent + 2);
        os.println();
        // The closing brace is indented by indent spaces, matching the column of the caller's line
        // that began this block.
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the brace, so an enclosing printer such as a list can put a comma or
        // a line break after it.
        os.print('}');
    }

    /**
     * Print sequence to the specified print stream.
     *
     * @param os - the stream to which the sequence is printed.
     */
    public void print(PrintStream os) {
        // Prints at indent 0, so components start two spaces in and the closing brace sits in the
        // first column.
        this.print(os, 0);
    }

    /**
     * <code>toString</code> method implementation for the sequence.
     *
     * @return an string representing the sequence.
     */
    public String toString() {
        // Collects the print output in memory; closing the PrintStream flushes it before the bytes
        // are turned into a string with the platform's default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
