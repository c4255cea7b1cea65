/*
 * Holds a byte-string identifier, a source port record, a list of sink port records and an
 * optional integer mask, encoded as one fstru SEQUENCE in that order. The mask is the only
 * optional element. It is written when non-null and read when the decoder does not report the (2,
 * 0) tag as optional-absent. print and toString show the mask in decimal only when it is set.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyElanPathReq implements FStruct {

    public byte[] uniqueID;

    public QAsnElanPortInfo srcPort
    = new QAsnElanPortInfo();

    public QAsnElanPortInfoList snkPortList
    = new QAsnElanPortInfoList();

    /**
     * Optional mask; null means absent, and it has no int default because BigInteger allows an
     * unset state.
     */
    public BigInteger poOperMask = null;

    public QAsnModifyElanPathReq() {
    }

    /**
     * The byte array and nested records are copied, while the mask reference is shared, which is
     * enough because BigInteger is immutable.
     */
    public QAsnModifyElanPathReq(QAsnModifyElanPathReq arg) {
        uniqueID = new byte[arg.uniqueID.length];
        System.arraycopy(arg.uniqueID, 0, uniqueID, 0, arg.uniqueID.length);

        srcPort = new QAsnElanPortInfo(arg.srcPort);

        snkPortList = new QAsnElanPortInfoList(arg.snkPortList);

        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
    }

    public void serialize(Encoder enc)
    throws FStruException {

        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(uniqueID);

        srcPort.serialize(enc);

        snkPortList.serialize(enc);

        // The mask is written only when present, under the same implicit tag that deserialize
        // tests for, so removing either side desynchronises the two.
        if (poOperMask != null) {

            enc.setNextImplicit(Encoder.buildTag(2, 0));

            enc.serializeInteger(poOperMask);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {

        int seq_nr = dec.deserializeSequence();

        uniqueID = dec.deserializeOctetString();

        srcPort.deserialize(dec);

        snkPortList.deserialize(dec);

        // When the test returns false, the tag is applied to the next read and the integer is
        // decoded directly into poOperMask.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

            dec.setNextImplicit(Decoder.buildTag(2, 0));

            poOperMask = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {

        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
        os.print("uniqueID = ");
        os.print(net.quarania.util.FStruFormat.convertToString(uniqueID));
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
        os.print("srcPort = ");
        srcPort.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
        os.print("snkPortList = ");
        snkPortList.print(os, indent + 2);
        os.println(',');

        if (poOperMask != null) {

            for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
            os.print("poOperMask = ");
            // BigInteger.toString gives base-10 text, so a mask of 5 prints as "poOperMask = 5".
            os.print(poOperMask.toString());
            os.println();
        }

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
