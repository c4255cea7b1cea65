package com.huawei.network.qasn.qasnipgclimodel;

import net.quarania.util.FStruFormat;

/**
 * 脚本下发<br>
 * 
 *
 */
public class QAsnNBIScriptData implements net.quarania.fstru.FStruct {

    /**
     * 网元IP信息<br>
     * 
     */
    public QAsnNBINeIPInfo neIpInfo = new QAsnNBINeIPInfo();

    public byte[] scriptFile;

    /**
     * 用户信息<br>
     * 
     */
    public QAsnNBIUserInfo userInfo = new QAsnNBIUserInfo();

    /**
     * Default Constructor.<br>
     * 
     *
     */
    public QAsnNBIScriptData() {
        // do nothing...
    }

    /**
     * Copy constructor.<br>
     * 
     * @param arg
     *            [IN] QAsnNBIScriptData
     */
    public QAsnNBIScriptData(QAsnNBIScriptData arg) {
        // Nested objects and the script bytes are copied, not shared; null fields in the source
        // throw NullPointerException here.
        this.neIpInfo = new QAsnNBINeIPInfo(arg.neIpInfo);
        this.scriptFile = new byte[arg.scriptFile.length];
        System.arraycopy(arg.scriptFile, 0, this.scriptFile, 0,
                arg.scriptFile.length);
        this.userInfo = new QAsnNBIUserInfo(arg.userInfo);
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
        // The nested structures are encoded inside this sequence, so the order neIpInfo,
        // scriptFile, userInfo must match deserialize.
        int seq_nr = enc.serializeSequence();
        this.neIpInfo.serialize(enc);
        enc.serializeOctetString(this.scriptFile);
        this.userInfo.serialize(enc);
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
        int seq_nr = dec.deserializeSequence();
        // The nested objects are decoded into the existing instances, so the field initializers
        // must keep them non-null.
        this.neIpInfo.deserialize(dec);
        this.scriptFile = dec.deserializeOctetString();
        this.userInfo.deserialize(dec);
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
        os.print("neIpInfo = ");
        // Nested structures print with indent + 2 so their closing brace lines up with these field
        // names.
        this.neIpInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("scriptFile = ");
        os.print(FStruFormat.convertToString(this.scriptFile));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userInfo = ");
        this.userInfo.print(os, indent + 2);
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
