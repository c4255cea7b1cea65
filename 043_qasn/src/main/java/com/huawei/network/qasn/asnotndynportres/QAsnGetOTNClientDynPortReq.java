/*
 * Carries a user ID, a flag, an optional QAsnOTNDynPortResInfoTemplate and a QAsnNEIDList as one
 * SEQUENCE. The two integers are always written first. The template is written only when non-null,
 * under an implicit tag built from 2 and 0, and the NE ID list always follows it. deserialize
 * walks the same order and uses the tag check to decide whether a template precedes the list.
 * print shows the template line only when it is set.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOTNClientDynPortReq implements FStruct {
    public int userID = -1;
    /**
     * Like userID, defaults to -1 and is written as a plain integer even when never set.
     */
    public int fulFlag = -1;
    /**
     * null means no template is sent; the copy constructor and deserialize create one only when
     * the source has it.
     */
    public QAsnOTNDynPortResInfoTemplate attrTemplate = null;
    public QAsnNEIDList neIDList = new QAsnNEIDList();

    public QAsnGetOTNClientDynPortReq() {
    }

    public QAsnGetOTNClientDynPortReq(QAsnGetOTNClientDynPortReq arg) {
        this.userID = arg.userID;
        this.fulFlag = arg.fulFlag;
        if (arg.attrTemplate != null) {
            this.attrTemplate = new QAsnOTNDynPortResInfoTemplate(arg.attrTemplate);
        }
        this.neIDList = new QAsnNEIDList(arg.neIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.fulFlag));
        if (!(this.attrTemplate == null)) {
            // The tag must be set right before the template's serialize so that it applies to the
            // template and not to the list written next.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.attrTemplate.serialize(enc);
        }
        this.neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIdValue = dec.deserializeInteger();
        if (null != userIdValue) {
            this.userID = userIdValue.intValue();
        }
        BigInteger fulFlagValue = dec.deserializeInteger();
        if (null != fulFlagValue) {
            this.fulFlag = fulFlagValue.intValue();
        }
        // When the tag is absent, attrTemplate stays as it was, which is null on a fresh object,
        // and reading moves straight on to neIDList.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.attrTemplate = new QAsnOTNDynPortResInfoTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.attrTemplate.deserialize(dec);
        }
        // The list has no tag and is read unconditionally after the optional part, so it must
        // always be present in the encoding.
        this.neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii2 = 0; ii2 < indent + 2; ii2++) {
            os.print(' ');
        }
        os.print("fulFlag = ");
        os.print(this.fulFlag);
        os.println(',');
        // The template line ends with a comma because neIDList always follows it.
        if (this.attrTemplate != null) {
            for (int ii3 = 0; ii3 < indent + 2; ii3++) {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            this.attrTemplate.print(os, indent + 2);
            os.println(',');
        }
        for (int ii4 = 0; ii4 < indent + 2; ii4++) {
            os.print(' ');
        }
        os.print("neIDList = ");
        this.neIDList.print(os, indent + 2);
        os.println();
        for (int ii5 = 0; ii5 < indent; ii5++) {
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
