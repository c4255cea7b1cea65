/*
 * Holds a list of port records and a byte-string identifier, encoded as a two-field fstru SEQUENCE
 * with the list first. Other request types in this package put the identifier first, so the order
 * here must be kept on both the write and the read side. Neither field is optional.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyElanPortInfoReq implements FStruct {

    public QAsnElanPortInfoList portInfoList
    = new QAsnElanPortInfoList();

    /**
     * No default value; it stays null until assigned or deserialized.
     */
    public byte[] uniqueID;

    public QAsnModifyElanPortInfoReq() {
    }

    /**
     * Deep copy: the list is rebuilt and the identifier bytes go into a new array; arg.uniqueID
     * must be non-null.
     */
    public QAsnModifyElanPortInfoReq(QAsnModifyElanPortInfoReq arg) {
        portInfoList = new QAsnElanPortInfoList(arg.portInfoList);

        uniqueID = new byte[arg.uniqueID.length];
        System.arraycopy(arg.uniqueID, 0, uniqueID, 0, arg.uniqueID.length);
    }

    public void serialize(Encoder enc)
    throws FStruException {

        int seq_nr = enc.serializeSequence();

        // The list precedes the identifier on the wire; deserialize reads them in the same order.
        portInfoList.serialize(enc);

        enc.serializeOctetString(uniqueID);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {

        int seq_nr = dec.deserializeSequence();

        portInfoList.deserialize(dec);

        uniqueID = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {

        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
        os.print("portInfoList = ");
        portInfoList.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
        os.print("uniqueID = ");
        os.print(net.quarania.util.FStruFormat.convertToString(uniqueID));
        // uniqueID is the last field, so its line ends without a comma before the closing brace.
        os.println();

        for (ii = 0; ii < indent; ++ii) {os.print(' ');}
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * If you want debug or log the value,
     * Please call this method
     */
    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
