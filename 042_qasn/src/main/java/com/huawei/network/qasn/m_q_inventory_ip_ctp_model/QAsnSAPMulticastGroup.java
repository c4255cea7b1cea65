/*
 * Describes one multicast group entry whose six fields are all optional: a group address, a group
 * number, source address bytes, an S-VLAN id, a C-VLAN bound list and an operation mask. serialize
 * writes only the non-null fields, each under an implicit tag built from (2, n), with n running
 * from 0 to 5 in field order. deserialize checks the same tags in the same order and leaves
 * skipped fields as they were. Because every field is optional, an all-null object encodes to an
 * empty sequence. print shows only the non-null fields, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ctp 组播
 */
public class QAsnSAPMulticastGroup implements FStruct {
    public QAsnIPAddress poGroupAddress;    // tag:0 optional 组地址(IP地址)
    public Integer poiGroupNumber;        // tag:1 optional 组序号
    /**
     * Raw bytes, written as an octet string and printed through FStruFormat.convertToString.
     */
    public byte[] postrSourceAddr;        // tag:2 optional
    public Integer poiSVlanID;            // tag:3 optional
    public QAsnTinyIntList poCVlanBound;    // tag:4 optional C-Vlan边界
    public Integer poOperMask;            // tag:5 optional

    /**
     * Every field starts null, so a new instance has nothing present until fields are set or
     * decoded.
     */
    public QAsnSAPMulticastGroup() {
        this.poGroupAddress = null;
        this.poiGroupNumber = null;
        this.postrSourceAddr = null;
        this.poiSVlanID = null;
        this.poCVlanBound = null;
        this.poOperMask = null;
    }

    public QAsnSAPMulticastGroup(QAsnSAPMulticastGroup other) {
        if (other.poGroupAddress != null)
            this.poGroupAddress = new QAsnIPAddress(other.poGroupAddress);

        if (other.poiGroupNumber != null)
            this.poiGroupNumber = other.poiGroupNumber;

        // The byte array is copied, so later writes to the source array do not reach this object.
        // The address and the list go through their own copy constructors.
        if (other.postrSourceAddr != null) {
            this.postrSourceAddr = new byte[other.postrSourceAddr.length];
            System.arraycopy(other.postrSourceAddr, 0, this.postrSourceAddr, 0, other.postrSourceAddr.length);
        }

        if (other.poiSVlanID != null)
            this.poiSVlanID = other.poiSVlanID;

        if (other.poCVlanBound != null)
            this.poCVlanBound = new QAsnTinyIntList(other.poCVlanBound);

        if (other.poOperMask != null)
            this.poOperMask = other.poOperMask;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        if (this.poGroupAddress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poGroupAddress.serialize(enc);
        }

        if (this.poiGroupNumber != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.poiGroupNumber.intValue()));
        }

        if (this.postrSourceAddr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.postrSourceAddr);
        }

        if (this.poiSVlanID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(this.poiSVlanID.intValue()));
        }

        if (this.poCVlanBound != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.poCVlanBound.serialize(enc);
        }

        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;

        // Each optional field is probed with isNextOptional using its tag, in the order serialize
        // writes them. A false result decodes the field; a true result skips it and leaves it
        // unchanged.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poGroupAddress = new QAsnIPAddress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poGroupAddress.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Preset to 0 so that a null BigInteger from the decoder still leaves the field
            // non-null.
            this.poiGroupNumber = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poiGroupNumber = bi.intValue();
            }
        }

        // Unlike the integer fields there is no preset here: the field takes whatever
        // deserializeOctetString returns, null included.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.postrSourceAddr = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poiSVlanID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            // Values wider than 32 bits lose their high bits in intValue; 4294967396 (2^32 + 100)
            // would become 100.
            bi = dec.deserializeInteger();
            if (null != bi)
            	this.poiSVlanID = bi.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            // A fresh QAsnTinyIntList reads its own contents, replacing any list this object held
            // before.
            this.poCVlanBound = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.poCVlanBound.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            bi = dec.deserializeInteger();
            if(null != bi)
            	this.poOperMask = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Each present field prints on its own line at indent+2 followed by ','; the mask line ends
     * without one.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        if (this.poGroupAddress != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poGroupAddress = ");
            this.poGroupAddress.print(os, indent + 2);
            os.println(',');
        }

        if (this.poiGroupNumber != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiGroupNumber = ");
            os.print(this.poiGroupNumber.toString());
            os.println(',');
        }

        if (this.postrSourceAddr != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("postrSourceAddr = ");
            os.print(FStruFormat.convertToString(this.postrSourceAddr));
            os.println(',');
        }

        if (this.poiSVlanID != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiSVlanID = ");
            os.print(this.poiSVlanID.toString());
            os.println(',');
        }

        if (this.poCVlanBound != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poCVlanBound = ");
            // Nested values print at indent+2, so their closing brace lines up with this object's
            // field names.
            this.poCVlanBound.print(os, indent + 2);
            os.println(',');
        }

        if (this.poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
