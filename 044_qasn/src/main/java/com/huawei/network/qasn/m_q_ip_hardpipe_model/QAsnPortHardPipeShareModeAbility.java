/*
 * Pairs a port key with one integer ability value and an optional attribute list, encoding them as
 * a sequence and printing an indented text form. portFdn and portHardPipeShareModeAbility are
 * positional and always written. poExAttrList is written only when non-null, under the implicit
 * tag buildTag(2, 0) that deserialize checks before reading it.
 */
package com.huawei.network.qasn.m_q_ip_hardpipe_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortHardPipeShareModeAbility implements FStruct {
    public QAsnUniResID portFdn;
    public int portHardPipeShareModeAbility;
    public QAsnNVSList poExAttrList;

    public QAsnPortHardPipeShareModeAbility() {
        portFdn = new QAsnUniResID();
        // Stays -1 after deserialize if the decoder returns a null integer.
        portHardPipeShareModeAbility = -1;
        poExAttrList = null;
    }

    public QAsnPortHardPipeShareModeAbility(final QAsnPortHardPipeShareModeAbility arg) {
        portFdn = new QAsnUniResID(arg.portFdn);
        portHardPipeShareModeAbility = arg.portHardPipeShareModeAbility;
        // poExAttrList
        if (arg.poExAttrList != null) {
            // The list is copied through its own copy constructor only when present, so a null
            // list stays null in the copy.
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        portFdn.serialize(enc);
        enc.serializeInteger(
                java.math.BigInteger.valueOf(portHardPipeShareModeAbility));
        {
            // OPTIONAL

            if (poExAttrList != null) {
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                poExAttrList.serialize(enc);
            }
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        portFdn.deserialize(dec);
        // intValue keeps the low 32 bits, so a decoded 2^32 + 7 becomes 7.
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            portHardPipeShareModeAbility = bi.intValue();
        }
        {
            // OPTIONAL

            if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                poExAttrList = new QAsnNVSList();
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                poExAttrList.deserialize(dec);
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("portFdn = ");
        portFdn.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("portHardPipeShareModeAbility = ");
        os.print(portHardPipeShareModeAbility);
        os.println(',');
        // The attribute list line is the last one and ends with a bare newline before the closing
        // brace.
        if (poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = null;
        ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
