/*
 * Holds one interface IP entry, made of address bytes, mask bytes, an address-type enumeration and
 * an optional integer, and converts it to and from an encoded SEQUENCE through the fstru Encoder
 * and Decoder. serialize and deserialize walk the fields in the same fixed order, with the
 * optional integer under an implicit tag built from (2, 0) on both sides. print renders the fields
 * as indented text and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlNeIfIPAddr implements FStruct {
    /**
     * IP地址信息
     */
    public byte[] strIpAddr;

    /**
     * 掩码信息
     */
    public byte[] strIpMask;

    /**
     * IP地址类型
     */
    public AsnEmlNeIfIPAddrTypeEnum iIPAddrType;

    /**
     * 操作类型
     */
    public Integer poOperType;

    public AsnEmlNeIfIPAddr() {
        super();
        // The type holder is created up front because deserialize fills it in place; the two byte
        // arrays stay null until assigned or decoded.
        this.iIPAddrType = new AsnEmlNeIfIPAddrTypeEnum();
        this.poOperType = null;
    }

    /**
     * Copies both byte arrays into fresh arrays and the type into a new holder. arg.strIpAddr and
     * arg.strIpMask must be non-null, or reading their length throws NullPointerException.
     */
    public AsnEmlNeIfIPAddr(final AsnEmlNeIfIPAddr arg) {
        super();
        this.strIpAddr = new byte[arg.strIpAddr.length];
        System.arraycopy(arg.strIpAddr, 0, this.strIpAddr, 0, arg.strIpAddr.length);
        this.strIpMask = new byte[arg.strIpMask.length];
        System.arraycopy(arg.strIpMask, 0, this.strIpMask, 0, arg.strIpMask.length);
        this.iIPAddrType = new AsnEmlNeIfIPAddrTypeEnum(arg.iIPAddrType);
        if (arg.poOperType != null) {
            this.poOperType = arg.poOperType;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.strIpAddr);
        enc.serializeOctetString(this.strIpMask);
        this.iIPAddrType.serialize(enc);
        // A null poOperType means absent, so no element is written for it.
        if (this.poOperType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poOperType));
        }

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.strIpAddr = dec.deserializeOctetString();
        this.strIpMask = dec.deserializeOctetString();
        this.iIPAddrType.deserialize(dec);
        // Reads the field only when isNextOptional returns false for the tag; otherwise poOperType
        // keeps whatever it held before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Starts at 0 so the field counts as present even if deserializeInteger returns null.
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            this.poOperType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poOperType = bi.intValue();
            }

        }

        dec.finishedBy(seq_nr);

    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("strIpAddr = ");
        os.print(FStruFormat.convertToString(this.strIpAddr));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("strIpMask = ");
        os.print(FStruFormat.convertToString(this.strIpMask));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iIPAddrType = ");
        this.iIPAddrType.print(os, indent + 2);
        os.println(',');
        if (this.poOperType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poOperType = ");
            os.print(this.poOperType.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');

    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
