package com.huawei.network.qasn.qasnipgclimodel;

import java.math.BigInteger;

import net.quarania.util.FStruFormat;

/**
 * 网元IP信息<br>
 * 
 *
 */
public class QAsnNBINeIPInfo implements net.quarania.fstru.FStruct {

    public byte[] remoteId;

    public byte[] ipAddr;

    public BigInteger ipMask;

    /**
     * Default Constructor.<br>
     * 
     *
     */
    public QAsnNBINeIPInfo() {
        // do nothing...
    }

    /**
     * Copy constructor.<br>
     * 
     * @param arg
     *            [IN] QAsnNBINeIPInfo
     */
    public QAsnNBINeIPInfo(QAsnNBINeIPInfo arg) {
        // The byte arrays are copied so the copy can be changed without touching the source; a
        // null array in the source throws NullPointerException here.
        this.remoteId = new byte[arg.remoteId.length];
        System.arraycopy(arg.remoteId, 0, this.remoteId, 0, arg.remoteId.length);
        this.ipAddr = new byte[arg.ipAddr.length];
        System.arraycopy(arg.ipAddr, 0, this.ipAddr, 0, arg.ipAddr.length);
        // BigInteger is immutable, so sharing the reference is enough.
        this.ipMask = arg.ipMask;
    }

    /**
     * Encodes this object and appends the encoded data to the encoder.<br>
     * 
     * @param enc
     *            [INOUT] encoder
     * @exception FStruException
     *                Throws this exception if an error occurs during the
     *                encoding.
     */
    public void serialize(net.quarania.fstru.Encoder enc)
            throws net.quarania.fstru.FStruException {
        // Fields are written in this order and deserialize reads them in the same order; changing
        // one without the other breaks decoding.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.remoteId);
        enc.serializeOctetString(this.ipAddr);
        enc.serializeInteger(this.ipMask);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes and re-initialize this object.<br>
     * 
     * @param dec
     *            [INOUT] decoder
     * @exception FStruException
     *                Throws this exception if an error occurs during the
     *                decoding or the data format does not correspond with the
     *                expected format.
     */
    public void deserialize(net.quarania.fstru.Decoder dec)
            throws net.quarania.fstru.FStruException {
        // Each field is replaced by a freshly decoded value, in the same order serialize writes
        // them.
        int seq_nr = dec.deserializeSequence();
        this.remoteId = dec.deserializeOctetString();
        this.ipAddr = dec.deserializeOctetString();
        this.ipMask = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints this object as ASN.1 compliant syntax.<br>
     * 
     * @param os
     *            [INOUT] Object is printed on this stream.
     * @param indent
     *            [IN] width to indent to print.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("remoteId = ");
        // Every field is followed by a comma except the last, which ends the line before the
        // closing brace.
        os.print(FStruFormat.convertToString(this.remoteId));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ipAddr = ");
        os.print(FStruFormat.convertToString(this.ipAddr));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ipMask = ");
        // A null ipMask throws NullPointerException here.
        os.print(this.ipMask.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints this object as ASN.1 compliant syntax.<br>
     * 
     * @param os
     *            [INOUT] Object is printed on this stream.
     */
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Converts this object into a string in ASN.1 format.<br>
     * 
     * @return String results
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);

        // Closing the stream flushes it before the buffer is read.
        ps.close();
        return (baos.toString());
    }
}
