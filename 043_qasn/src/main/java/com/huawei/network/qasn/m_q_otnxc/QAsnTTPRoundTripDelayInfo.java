/*
 * Carries a mandatory QAsnTTPIndex followed by optional level, type, delayTime and poExAttrList,
 * where null means a field is absent. serialize writes the index, then only the non-null fields,
 * each marked with an implicit tag built from (2, n), with n running 0 to 3 in field order.
 * deserialize reads the index, then calls isNextOptional for each tag in the same order to decide
 * whether to read that field. print lists the index and the present fields, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTTPRoundTripDelayInfo implements FStruct {

    public QAsnTTPIndex ttpIndex = new QAsnTTPIndex();
    /**
     * These are boxed Integers so that null can stand for absent; serialize and print both skip a
     * null field.
     */
    public Integer level = null;
    public Integer type = null;


    public Integer delayTime = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnTTPRoundTripDelayInfo() {
    }

    /**
     * The Integers are shared as immutable boxes, poExAttrList is rebuilt through its copy
     * constructor, and fields that are null in arg stay null.
     */
    public QAsnTTPRoundTripDelayInfo(QAsnTTPRoundTripDelayInfo arg) {
        ttpIndex = new QAsnTTPIndex(arg.ttpIndex);
        if (arg.level != null) level = arg.level;
        if (arg.type != null) type = arg.type;
        if (arg.delayTime != null) delayTime = arg.delayTime;
        if (arg.poExAttrList != null) poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
                ttpIndex.serialize(enc);
        if (level != null) {
                    // Each tag is set just before the value it applies to, and the blocks run in
                    // tag order 0, 1, 2, 3, the same order deserialize checks them.
                    enc.setNextImplicit(Encoder.buildTag(2, 0));
                 enc.serializeInteger(BigInteger.valueOf(level.intValue()));
        }
        if (type != null) {
                    enc.setNextImplicit(Encoder.buildTag(2, 1));
                 enc.serializeInteger(BigInteger.valueOf(type.intValue()));
        }
        if (delayTime != null) {
                    enc.setNextImplicit(Encoder.buildTag(2, 2));
                 enc.serializeInteger(BigInteger.valueOf(delayTime.intValue()));
        }
        if (poExAttrList != null) {
                    enc.setNextImplicit(Encoder.buildTag(2, 3));
                poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
                ttpIndex.deserialize(dec);
        // An absent field keeps whatever value the object already had, so decoding into a reused
        // object can leave earlier values in place. A present field is first set to 0, so a null
        // integer result gives 0 instead of null.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            level = new Integer(0);
                    dec.setNextImplicit(Decoder.buildTag(2, 0));
                 BigInteger bi;
         bi = dec.deserializeInteger();
        if (null != bi) {
            level = bi.intValue();
        }
        }
        if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
            type = new Integer(0);
                    dec.setNextImplicit(Decoder.buildTag(2, 1));
                 BigInteger bi;
         bi = dec.deserializeInteger();
        if (null != bi) {
            type = bi.intValue();
        }
        }
        if (! dec.isNextOptional(Decoder.buildTag(2, 2))) {
            delayTime = new Integer(0);
                    dec.setNextImplicit(Decoder.buildTag(2, 2));
                 BigInteger bi;
         bi = dec.deserializeInteger();
        if (null != bi) {
            delayTime = bi.intValue();
        }
        }
        // The list is created only when its tag is present, so poExAttrList stays null when the
        // encoding omits it.
        if (! dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poExAttrList = new QAsnNVSList();
                    dec.setNextImplicit(Decoder.buildTag(2, 3));
                poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
                         for (int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("ttpIndex = ");
                ttpIndex.print(os, indent + 2);
                os.println(',');
        // Every present integer line ends with a comma, while poExAttrList ends with a plain
        // newline. Without poExAttrList the last printed line therefore carries a comma, for
        // example '  delayTime = 7,' followed by '}'.
        if (level != null) {
                 for (int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("level = ");
                 os.print(level.toString());
                 os.println(',');
        }
        if (type != null) {
                 for (int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("type = ");
                 os.print(type.toString());
                 os.println(',');
        }
        if (delayTime != null) {
                 for (int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("delayTime = ");
                 os.print(delayTime.toString());
                 os.println(',');
        }
        if (poExAttrList != null) {
                 for (int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("poExAttrList = ");
                poExAttrList.print(os, indent + 2);
                os.println();
        } // end of if (optional)
                for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
