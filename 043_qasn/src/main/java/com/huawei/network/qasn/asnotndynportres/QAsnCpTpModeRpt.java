/*
 * Writes, reads and prints a report made of a mandatory QAsnCPIndex followed by up to four
 * optional fields: three BigInteger values and a QAsnNVSList. Each optional field is written only
 * when non-null, under an implicit tag built from 2 and its own number, 0 to 3. Decoding checks
 * those tags in the same order to decide which fields are present. Absent fields are neither
 * written nor printed. The copy constructor builds new cpInfo and list objects but shares the
 * BigInteger values, which are immutable.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCpTpModeRpt implements FStruct {
    public QAsnCPIndex cpInfo = new QAsnCPIndex();
    /**
     * null marks the field as absent on the wire; the same holds for joinMode, synMode and
     * poExAttrList.
     */
    public BigInteger cpMode = null;
    public BigInteger joinMode = null;
    public BigInteger synMode = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnCpTpModeRpt() {
    }

    public QAsnCpTpModeRpt(QAsnCpTpModeRpt arg) {
        this.cpInfo = new QAsnCPIndex(arg.cpInfo);
        if (arg.cpMode != null) {
            this.cpMode = arg.cpMode;
        }
        if (arg.joinMode != null) {
            this.joinMode = arg.joinMode;
        }
        if (arg.synMode != null) {
            this.synMode = arg.synMode;
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.cpInfo.serialize(enc);
        if (!(this.cpMode == null)) {
            // setNextImplicit applies to the next value written, so it must come directly before
            // serializeInteger. The tag replaces the integer's own tag and lets the decoder tell
            // which optional field follows.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.cpMode);
        }
        if (!(this.joinMode == null)) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.joinMode);
        }
        if (!(this.synMode == null)) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.synMode);
        }
        if (!(this.poExAttrList == null)) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.cpInfo.deserialize(dec);
        // The field is read only when isNextOptional reports false for its tag. For example, a
        // report carrying only joinMode skips tag 0, reads tag 1, then skips tags 2 and 3.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // An absent field is not reset, so decoding into an object that already holds a value
            // for it keeps that value.
            this.cpMode = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.joinMode = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.synMode = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // The list is created only when tag 3 is present, so a freshly built report decoded
            // without it keeps poExAttrList null.
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpInfo = ");
        this.cpInfo.print(os, indent + 2);
        os.println(',');
        // Optional fields print in wire order, each on its own line at indent + 2 spaces, and only
        // when non-null.
        if (this.cpMode != null) {
            for (int ii2 = 0; ii2 < indent + 2; ii2++) {
                os.print(' ');
            }
            os.print("cpMode = ");
            os.print(this.cpMode.toString());
            os.println(',');
        }
        if (this.joinMode != null) {
            for (int ii3 = 0; ii3 < indent + 2; ii3++) {
                os.print(' ');
            }
            os.print("joinMode = ");
            os.print(this.joinMode.toString());
            os.println(',');
        }
        if (this.synMode != null) {
            for (int ii4 = 0; ii4 < indent + 2; ii4++) {
                os.print(' ');
            }
            os.print("synMode = ");
            os.print(this.synMode.toString());
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for (int ii5 = 0; ii5 < indent + 2; ii5++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            // The attribute list is the last field, so it ends with a bare line break instead of a
            // comma.
            os.println();
        }
        for (int ii6 = 0; ii6 < indent; ii6++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
