package com.huawei.network.qasn.asnptndmt;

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
public class QAsnDmtAtmTdInfo implements FStruct {
    public QAsnDmtAtmTdInfo() {
    }

    /**
     * Each integer field keeps -1 unless the decoder supplies a value, and -1 is also sent as-is
     * by serialize.
     */
    public int tdID = -1;
    /**
     * The arrays stay null until they are assigned or decoded. The copy constructor dereferences
     * all four, so each of them must be set before copying.
     */
    public byte[] type;
    public int pcr = -1;
    public int scr = -1;
    public int mbs = -1;
    public int cdvt = -1;
    public byte[] delaySens;
    public byte[] transPrior;
    public byte[] nonConfAct;

    /**
     * Create a new instance of <code>QAsnDmtAtmTdInfo</code> and sets
     * the components from the instance to be copied.
     *
     * @param arg - the instance to copy.
     */
    public QAsnDmtAtmTdInfo(QAsnDmtAtmTdInfo arg) {
        // The arrays are copied into new storage, so changes to arg's arrays afterwards do not
        // affect this instance.
        this.tdID = arg.tdID;
        this.type = new byte[arg.type.length];
        System.arraycopy(arg.type, 0, this.type, 0, arg.type.length);
        this.pcr = arg.pcr;
        this.scr = arg.scr;
        this.mbs = arg.mbs;
        this.cdvt = arg.cdvt;
        this.delaySens = new byte[arg.delaySens.length];
        System.arraycopy(arg.delaySens, 0, this.delaySens, 0, arg.delaySens.length);
        this.transPrior = new byte[arg.transPrior.length];
        System.arraycopy(arg.transPrior, 0, this.transPrior, 0, arg.transPrior.length);
        this.nonConfAct = new byte[arg.nonConfAct.length];
        System.arraycopy(arg.nonConfAct, 0, this.nonConfAct, 0, arg.nonConfAct.length);
    }

    /**
     * Encode this sequence using specified encoder.
     *
     * @param enc the encoder to use for encoding.
     * @throws FStruException if encoding failed.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The field order here defines the encoding and must stay in step with deserialize: tdID,
        // type, pcr, scr, mbs, cdvt, delaySens, transPrior, nonConfAct.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(tdID));
        enc.serializeOctetString(type);
        enc.serializeInteger(BigInteger.valueOf(pcr));
        enc.serializeInteger(BigInteger.valueOf(scr));
        enc.serializeInteger(BigInteger.valueOf(mbs));
        enc.serializeInteger(BigInteger.valueOf(cdvt));
        enc.serializeOctetString(delaySens);
        enc.serializeOctetString(transPrior);
        enc.serializeOctetString(nonConfAct);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode sequence using specified decoder.
     *
     * @param dec the decoder to use for decoding.
     * @throws FStruException if decoding failed.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Each field is read in the order serialize wrote it. A null integer leaves the current
        // value in place rather than stopping the decode.
        int seq_nr = dec.deserializeSequence();
        BigInteger tdIDValue = dec.deserializeInteger();
        if (null != tdIDValue) {
            this.tdID = tdIDValue.intValue();
        }

        // The decoded array, which may be null, replaces the existing one without a copy.
        this.type = dec.deserializeOctetString();

        BigInteger pcrValue = dec.deserializeInteger();
        if (null != pcrValue) {
            // Values that do not fit in an int are cut down to their low 32 bits without any
            // error.
            this.pcr = pcrValue.intValue();
        }

        BigInteger scrValue = dec.deserializeInteger();
        if (null != scrValue) {
            this.scr = scrValue.intValue();
        }

        BigInteger mbsValue = dec.deserializeInteger();
        if (null != mbsValue) {
            this.mbs = mbsValue.intValue();
        }

        BigInteger cdvtValue = dec.deserializeInteger();
        if (null != cdvtValue) {
            this.cdvt = cdvtValue.intValue();
        }

        this.delaySens = dec.deserializeOctetString();

        this.transPrior = dec.deserializeOctetString();

        this.nonConfAct = dec.deserializeOctetString();

        // The result of finishedBy is not checked, so extra elements inside the sequence are not
        // rejected here.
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
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tdID = ");
        os.print(this.tdID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("type = ");
        os.print(FStruFormat.convertToString(this.type));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pcr = ");
        os.print(this.pcr);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("scr = ");
        os.print(this.scr);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mbs = ");
        os.print(this.mbs);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cdvt = ");
        os.print(this.cdvt);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("delaySens = ");
        os.print(FStruFormat.convertToString(this.delaySens));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("transPrior = ");
        os.print(FStruFormat.convertToString(this.transPrior));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("nonConfAct = ");
        os.print(FStruFormat.convertToString(this.nonConfAct));
        // nonConfAct is the last field, so it gets a newline with no comma before the closing
        // brace.
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print sequence to the specified print stream.
     *
     * @param os - the stream to which the sequence is printed.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * <code>toString</code> method implementation for the sequence.
     *
     * @return an string representing the sequence.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        // Closing the stream flushes the buffered text before the buffer is converted using the
        // default charset.
        ps.close();
        return baos.toString();
    }
}
