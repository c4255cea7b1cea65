package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class implements asn definition QinQSection.
 *
 * Name of module where this structure is defined : M_Q_Inventory_IP_CTP_Model
 */
public class QAsnQinQSection implements FStruct {

    /**
     * The sVlanID field.
     */
    public QAsnTinyIntList sVlanID;

    /**
     * The cVlanBound field.
     */
    public QAsnTinyIntList cVlanBound;

    /**
     * The vlanGroup field.
     */
    public QAsnVlanGroup vlanGroup;


    /**
     * The poOperMask field.
     */
    public Integer poOperMask;

    /**
     * QAsnQinQSection constructor.
     */
    public QAsnQinQSection() {
        // The lists and the group start empty and never null, because serialize and print use them
        // without a null check. The null poOperMask marks the optional field as absent.
        this.sVlanID = new QAsnTinyIntList();
        this.cVlanBound = new QAsnTinyIntList();
        this.vlanGroup = new QAsnVlanGroup();
        this.poOperMask = null;
    }

    /**
     * QAsnQinQSection constructor.
     *
     * @param arg
     *        the structure to initialize this object
     */
    public QAsnQinQSection(QAsnQinQSection arg) {
        // These copies are made through each type's own copy constructor, so how deep they go
        // depends on those types.
        this.sVlanID = new QAsnTinyIntList(arg.sVlanID);
        this.cVlanBound = new QAsnTinyIntList(arg.cVlanBound);
        this.vlanGroup = new QAsnVlanGroup(arg.vlanGroup);

        // Integer is immutable, so sharing the reference is enough. A null source leaves the field
        // null, meaning absent.
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }
    }

    /* Inherited methods implementation */

    /**
     * Supports serialisation of fields if the object is a SEQUENCE or a CHOICE.
     *
     * @param enc
     *        The encoder object storing the serialized objects
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.sVlanID.serialize(enc);
        this.cVlanBound.serialize(enc);
        this.vlanGroup.serialize(enc);

        // The optional field is written only when it is set, with the implicit tag (2, 0).
        // deserialize must test for the same tag so that both sides stay in step.
        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // Going through intValue then BigInteger cannot overflow, because the source value is
            // already an int.
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Supports deserialization of fields if the object is a SEQUENCE or a CHOICE.
     *
     * @param dec
     *        The decoder object storing the objects that have to be deserialized
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.sVlanID.deserialize(dec);
        this.cVlanBound.deserialize(dec);
        this.vlanGroup.deserialize(dec);

        // The field is decoded only when the next element carries tag (2, 0). Otherwise poOperMask
        // keeps its earlier value, which is null on a freshly built object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // If the decoder returns null, the field reads 0 rather than null, so it still counts
            // as present.
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            BigInteger poOperMaskValue = dec.deserializeInteger();
            if (null != poOperMaskValue) {
                // intValue keeps only the low 32 bits, so an encoded value outside the int range
                // wraps around without any error.
                this.poOperMask = poOperMaskValue.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Print the object to a PrintStream (os) using the specified indent.
     *
     * @param os
     *            the PrintStream where this object has to be printed
     * @param indent
     *            the number of leading spaces for indenting.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("sVlanID = ");
        this.sVlanID.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("cVlanBound = ");
        this.cVlanBound.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("vlanGroup = ");
        this.vlanGroup.print(os, indent + 2);
        // The comma follows vlanGroup even when poOperMask is absent, so the printed text then
        // ends with a trailing comma.
        os.println(',');

        if (this.poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * Print the object to a PrintStream (os) using 0 as indent.
     *
     * @param os
     *            the PrintStream where this object has to be printed
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Print the object to a string using 0 as indent.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
