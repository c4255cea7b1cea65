/*
 * Describes one route query condition: two required byte arrays, a required int, and three
 * optional fields tagged 0, 1 and 2. serialize always writes the three required fields first. It
 * then writes each optional field only when it is non-null, after setting its implicit tag.
 * deserialize reads in the same order and probes each tag to decide whether the field is present.
 * print mirrors this by showing optional fields only when set.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryRouteCondition implements FStruct {
    public byte[] destination;
    public byte[] mask;
    public int protcolType;
    public byte[] rd;
    public Integer serial;
    public QAsnNVSList poExAttrList;

    public QAsnQueryRouteCondition() {
        // -1 marks protcolType as not yet set. It is still written on serialize, because this
        // field is always encoded, unlike rd, serial and poExAttrList.
        protcolType = -1;
        rd = null;
        serial = null;
        poExAttrList = null;
    }

    /**
     * Deep-copies destination, mask and rd, and copies serial and the list when present.
     * destination and mask in arg must be non-null.
     */
    public QAsnQueryRouteCondition(QAsnQueryRouteCondition arg) {
        destination = new byte[arg.destination.length];
        System.arraycopy(arg.destination, 0, destination, 0,
                arg.destination.length);
        mask = new byte[arg.mask.length];
        System.arraycopy(arg.mask, 0, mask, 0, arg.mask.length);
        protcolType = arg.protcolType;
        if (arg.rd != null) {
            rd = new byte[arg.rd.length];
            System.arraycopy(arg.rd, 0, rd, 0, arg.rd.length);
        }
        if (arg.serial != null)
            serial = arg.serial;
        if (arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(destination);
        enc.serializeOctetString(mask);
        // protcolType goes out as a BigInteger, so the default -1 is encoded as the integer -1
        // rather than being skipped.
        enc.serializeInteger(BigInteger.valueOf(protcolType));
        // Tag numbers 0 for rd, 1 for serial and 2 for poExAttrList must stay in this order,
        // because deserialize probes them in the same sequence.
        if (rd != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(rd);
        }
        if (serial != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(serial.intValue()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger bi = null;
        int seq_nr = dec.deserializeSequence();
        destination = dec.deserializeOctetString();
        mask = dec.deserializeOctetString();
        bi = dec.deserializeInteger();
        // A null integer from the decoder leaves protcolType at its prior value, which is -1 on a
        // fresh object.
        if (null != bi) {
            protcolType = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            rd = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // serial starts at 0 so that a present field whose integer decodes as null still reads
            // as present. A decoded value of 7 replaces the 0, giving serial = 7.
            serial = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();
            if (null != bi) {
                serial = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("destination = ");
        os.print((FStruFormat.convertToString(destination)));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("mask = ");
        os.print((FStruFormat.convertToString(mask)));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("protcolType = ");
        os.print(protcolType);
        os.println(',');
        // Optional fields print only when non-null. Every printed field line except the
        // poExAttrList one ends with a comma.
        if (rd != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("rd = ");
            os.print((FStruFormat.convertToString(rd)));
            os.println(',');
        }
        if (serial != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("serial = ");
            os.print((serial.toString()));
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
