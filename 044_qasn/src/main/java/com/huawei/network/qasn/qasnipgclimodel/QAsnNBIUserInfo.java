package com.huawei.network.qasn.qasnipgclimodel;

import java.math.BigInteger;

import net.quarania.util.FStruFormat;

/**
 * 用户信息<br>
 * 
 *
 */
public class QAsnNBIUserInfo implements net.quarania.fstru.FStruct {

    public byte[] userName;

    public byte[] passWord;

    public BigInteger loginProtocol;

    /**
     * Default Constructor.<br>
     * 
     *
     */
    public QAsnNBIUserInfo() {
        // do nothing...
    }

    /**
     * Copy constructor.<br>
     * 
     * @param arg
     *            [IN] QAsnNBIUserInfo
     */
    public QAsnNBIUserInfo(QAsnNBIUserInfo arg) {
        // The byte arrays are copied so the copy can be changed without touching the source; a
        // null array in the source throws NullPointerException here.
        this.userName = new byte[arg.userName.length];
        System.arraycopy(arg.userName, 0, this.userName, 0,
                arg.userName.length);
        this.passWord = new byte[arg.passWord.length];
        System.arraycopy(arg.passWord, 0, this.passWord, 0,
                arg.passWord.length);
        // BigInteger is immutable, so sharing the reference is enough.
        this.loginProtocol = arg.loginProtocol;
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
        enc.serializeOctetString(this.userName);
        enc.serializeOctetString(this.passWord);
        enc.serializeInteger(this.loginProtocol);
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
        this.userName = dec.deserializeOctetString();
        this.passWord = dec.deserializeOctetString();
        this.loginProtocol = dec.deserializeInteger();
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
        os.print("userName = ");
        os.print(FStruFormat.convertToString(this.userName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        // passWord is masked, so its value does not appear in print and toString output.
        os.print("passWord = ");
        os.print("******");
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("loginProtocol = ");
        // A null loginProtocol throws NullPointerException here.
        os.print(this.loginProtocol.toString());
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
