/*
 * Holds a DHCP snooping record with one mandatory int and two optional fields, and converts it to
 * and from an encoded sequence through the FStruct Encoder/Decoder. The optional fields are
 * written only when non-null, under implicit tags from buildTag(2, 0) and buildTag(2, 1).
 * deserialize reads in the same order and probes each tag with isNextOptional. print and toString
 * render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/// SEQUENCE ////

public class QAsnDhcpSnooping implements FStruct {
    public int enableState = -1;

    public Integer poOperMask = null;

    public QAsnNVSList poExAttrList = null;

    public QAsnDhcpSnooping() {
    }

    /**
     * Copies enableState. It shares the immutable Integer and builds a new QAsnNVSList from the
     * source list when one is present. Absent fields stay null.
     */
    public QAsnDhcpSnooping(QAsnDhcpSnooping arg) {
        enableState = arg.enableState;
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(enableState));

        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * An integer that decodes as null leaves enableState unchanged. Optional fields whose tag is
     * not reported are left as they were. poOperMask is first set to 0, so a present tag with a
     * null value yields 0.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger enableStateValue = dec.deserializeInteger();
        if (null != enableStateValue) {
            enableState = enableStateValue.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                poOperMask = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));

            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * For example, with enableState 1, poOperMask 3 and no poExAttrList, print(os, 0) writes "{ --
     * SEQUENCE --", then "  enableState = 1,", then "  poOperMask = 3,", and finally "}" with no
     * newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("enableState");
        os.print(" = ");
        os.print(enableState);
        os.println(',');

        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask");
            os.print(" = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList");
            os.print(" = ");
            poExAttrList.print(os, indent + 2);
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
/* vim:et sts=4 sw=4
 */
