/*
 * A request holding a user ID, a required equipment room record and an optional room template,
 * encoded as one sequence, decoded back and printable as text. The integer comes first, then the
 * room record without its own tag, then the template under implicit tag (2, 0) only when present.
 * Decoding follows the same order and fills the existing room record instead of replacing it.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateEqRoomReq implements FStruct {

    /**
     * Stays -1 on a fresh request when no integer is decoded.
     */
    public int userID = -1;
    /**
     * Always non-null after construction, which lets every method use it directly.
     */
    public QAsnEquipmentRoomInfo equipmentRoomInfo = new QAsnEquipmentRoomInfo();
    public QAsnEquipmentRoomInfoTemplate attrTemplate = null;

    public QAsnCreateEqRoomReq() {
    }

    /**
     * The room record is always copied, so arg.equipmentRoomInfo must be non-null. The template is
     * copied only when it is present.
     */
    public QAsnCreateEqRoomReq(QAsnCreateEqRoomReq arg) {
        this.userID = arg.userID;
        this.equipmentRoomInfo = new QAsnEquipmentRoomInfo(arg.equipmentRoomInfo);
        if (arg.attrTemplate != null) {
            this.attrTemplate = new QAsnEquipmentRoomInfoTemplate(arg.attrTemplate);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf keeps the sign, so the default -1 is written as a negative integer.
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.equipmentRoomInfo.serialize(enc);
        if (this.attrTemplate != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.attrTemplate.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue truncates values wider than 32 bits, so 2^32 + 7 is stored as 7. A null
            // result keeps the previous userID.
            this.userID = bi.intValue();
        }
        this.equipmentRoomInfo.deserialize(dec);
        // When isNextOptional reports tag (2, 0) as optional, attrTemplate is left untouched, so a
        // fresh request keeps it null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.attrTemplate = new QAsnEquipmentRoomInfoTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.attrTemplate.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("equipmentRoomInfo = ");
        this.equipmentRoomInfo.print(os, indent + 2);
        os.println(',');
        if (this.attrTemplate != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            this.attrTemplate.print(os, indent + 2);
            // As the last field, the template's line gets a plain newline and no comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Collects print's output in memory; close flushes the stream before the String is built with
     * the default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
