package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class implements asn definition SAPL2MultiCastLimit.
 *
 * Name of module where this structure is defined : M_Q_Inventory_IP_CTP_Model
 */
public class QAsnSAPL2MultiCastLimit implements FStruct {

    /**
     * The maxEntry field.
     */
    public int maxEntry;

    /**
     * The poOperMask field.
     */
    public Integer poOperMask;

    /**
     * The poExAttrList field.
     */
    public QAsnNVSList poExAttrList;

    /**
     * QAsnSAPL2MultiCastLimit constructor.
     */
    public QAsnSAPL2MultiCastLimit() {
        // -1 is the default for maxEntry when it was never set, and it is encoded like any other
        // value. Both optional fields start null, meaning absent.
        this.maxEntry = -1;
        this.poOperMask = null;
        this.poExAttrList = null;
    }

    /**
     * QAsnSAPL2MultiCastLimit constructor.
     *
     * @param arg
     *        the structure to initialize this object
     */
    public QAsnSAPL2MultiCastLimit(QAsnSAPL2MultiCastLimit arg) {
        // poExAttrList is rebuilt with the QAsnNVSList copy constructor, so the two objects do not
        // share one list instance.
        this.maxEntry = arg.maxEntry;

        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }

        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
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
        // maxEntry is required and always written first, with no tag.
        enc.serializeInteger(BigInteger.valueOf(this.maxEntry));

        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }

        // The extra attribute list is written only when it is non-null, under implicit tag (2, 1)
        // and after poOperMask. An empty but non-null list is still written.
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poExAttrList.serialize(enc);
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

        // A null result leaves maxEntry at its earlier value, which is -1 on a fresh object.
        // intValue wraps any value outside the int range.
        BigInteger maxEntryValue = dec.deserializeInteger();
        if (null != maxEntryValue) {
            this.maxEntry = maxEntryValue.intValue();
        }

        // Optional fields are tested in encoding order. An absent field keeps its earlier value
        // rather than being reset to null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            BigInteger poOperMaskValue = dec.deserializeInteger();
            if (null != poOperMaskValue) {
                this.poOperMask = poOperMaskValue.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A new list replaces any previous one before decoding, so elements from an earlier
            // object do not build up here.
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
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

        os.print("maxEntry = ");
        os.print(this.maxEntry);
        os.println(',');

        if (this.poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }

        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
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
