package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class implements asn definition QinQTermination.
 *
 * Name of module where this structure is defined : M_Q_Inventory_IP_CTP_Model
 */
public class QAsnQinQTermination implements FStruct {

    /**
     * The l2term field.
     */
    public boolean l2term;

    /**
     * The symmetry field.
     */
    public int symmetry;

    /**
     * The map8021pMode field.
     */
    public int map8021pMode;

    /**
     * The manual8021pPre field.
     */
    public int manual8021pPre;

    /**
     * The ctrlVlanFlag field.
     */
    public int ctrlVlanFlag;

    /**
     * The qinqSectionList field.
     */
    public QAsnQinQSectionList qinqSectionList;

    /**
     * The poOperMask field.
     */
    public Integer poOperMask;

    /**
     * The poUserModeState field.
     */
    public Integer poUserModeState;

    /**
     * QAsnQinQTermination constructor.
     */
    public QAsnQinQTermination() {
        this.l2term = false;
        // -1 is the default for required integers that were never set. Serialize still writes it,
        // because these fields are not optional.
        this.symmetry = -1;
        this.map8021pMode = -1;
        this.manual8021pPre = -1;
        this.ctrlVlanFlag = -1;
        // The section list starts empty, never null, because serialize, deserialize and print all
        // use it without a null check.
        this.qinqSectionList = new QAsnQinQSectionList();
        // Null means absent, and the optional field is then left out of the encoding.
        this.poOperMask = null;
        this.poUserModeState = null;
    }

    /**
     * QAsnQinQTermination constructor.
     *
     * @param arg
     *        the structure to initialize this object
     */
    public QAsnQinQTermination(QAsnQinQTermination arg) {
        this.l2term = arg.l2term;
        this.symmetry = arg.symmetry;
        this.map8021pMode = arg.map8021pMode;
        this.manual8021pPre = arg.manual8021pPre;
        this.ctrlVlanFlag = arg.ctrlVlanFlag;
        // This makes a new list, but the copy is shallow, so the QAsnQinQSection elements are
        // shared with arg.
        this.qinqSectionList = new QAsnQinQSectionList(arg.qinqSectionList);

        // Integer is immutable, so sharing it is enough; a null source leaves the field absent.
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }

        if (arg.poUserModeState != null) {
            this.poUserModeState = arg.poUserModeState;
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
        // The required fields are written in a fixed order with no tags, and deserialize must read
        // them in exactly the same order.
        int seq_nr = enc.serializeSequence();
        enc.serializeBoolean(this.l2term);
        enc.serializeInteger(BigInteger.valueOf(this.symmetry));
        enc.serializeInteger(BigInteger.valueOf(this.map8021pMode));
        enc.serializeInteger(BigInteger.valueOf(this.manual8021pPre));
        enc.serializeInteger(BigInteger.valueOf(this.ctrlVlanFlag));
        this.qinqSectionList.serialize(enc);

        // The optional fields use the context tags (2, 0) and (2, 1), and the order is fixed:
        // poOperMask always comes before poUserModeState.
        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }

        if (this.poUserModeState != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.poUserModeState.intValue()));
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
        this.l2term = dec.deserializeBoolean();

        // A null result leaves the field at its earlier value, which is -1 on a fresh object.
        // intValue wraps around any value outside the int range.
        BigInteger symmetryValue = dec.deserializeInteger();
        if (null != symmetryValue) {
            this.symmetry = symmetryValue.intValue();
        }

        BigInteger map8021pModeValue = dec.deserializeInteger();
        if (null != map8021pModeValue) {
            this.map8021pMode = map8021pModeValue.intValue();
        }

        BigInteger manual8021pPreValue = dec.deserializeInteger();
        if (null != manual8021pPreValue) {
            this.manual8021pPre = manual8021pPreValue.intValue();
        }

        BigInteger ctrlVlanFlagValue = dec.deserializeInteger();
        if (null != ctrlVlanFlagValue) {
            this.ctrlVlanFlag = ctrlVlanFlagValue.intValue();
        }

        // Sections are appended to the existing list, so decoding into an object that has been
        // used before keeps the old sections.
        this.qinqSectionList.deserialize(dec);

        // The optional fields are checked one tag at a time and in encoding order. A missing field
        // keeps its earlier value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // If the decoder yields null, the field stays 0 and is treated as present.
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            BigInteger poOperMaskValue = dec.deserializeInteger();
            if (null != poOperMaskValue) {
                this.poOperMask = poOperMaskValue.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poUserModeState = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));

            BigInteger poUserModeStateValue = dec.deserializeInteger();
            if (null != poUserModeStateValue) {
                this.poUserModeState = poUserModeStateValue.intValue();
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

        os.print("l2term = ");
        os.print(this.l2term);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("symmetry = ");
        os.print(this.symmetry);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("map8021pMode = ");
        os.print(this.map8021pMode);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("manual8021pPre = ");
        os.print(this.manual8021pPre);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("ctrlVlanFlag = ");
        os.print(this.ctrlVlanFlag);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("qinqSectionList = ");
        this.qinqSectionList.print(os, indent + 2);
        os.println(',');

        // If poUserModeState is absent, the output ends with a comma left over after poOperMask or
        // qinqSectionList.
        if (this.poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }

        if (this.poUserModeState != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poUserModeState = ");
            os.print(this.poUserModeState.toString());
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
