/*
 * Encodes, decodes and pretty-prints a record with two integer IDs, a mandatory CP index and two
 * optional parts: an octet-string flag and a name-value list. serialize writes the fields inside
 * one sequence in declaration order, and deserialize must read them in that same order. Each
 * optional part is written only when its field is non-null. It is read only when the decoder's
 * isNextOptional check for its tag returns false.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnCPIndex;
import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * DEL_CP_RPT requst.
 */
@Deprecated
public class QAsnDelCPRpt implements FStruct {

    public int userID;

    public int emsId;

    /**
     * Created eagerly and never checked for null, so serialize and print always emit it.
     * deserialize fills this instance in place rather than replacing it.
     */
    public QAsnCPIndex cpIndex = new QAsnCPIndex();

    /**
     * Null marks the optional octet string as absent. serialize then writes nothing for it, and
     * print shows no value for it.
     */
    public byte[] taskFlag = null;

    public QAsnNVSList exAttribList = null;

    public QAsnDelCPRpt() {
        // do nothing
    }

    /**
     * Builds an independent copy. The byte array is duplicated into a new array of the same
     * length, so later writes to either object's taskFlag do not reach the other.
     */
    public QAsnDelCPRpt(QAsnDelCPRpt arg) {
        userID = arg.userID;
        emsId = arg.emsId;
        cpIndex = new QAsnCPIndex(arg.cpIndex);
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        // This runs only when arg.exAttribList is present; otherwise the copy's list stays null.
        if (arg.exAttribList != null) {
            exAttribList = new QAsnNVSList(arg.exAttribList);
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The handle returned here is passed to finishedBy at the end to close this sequence;
        // every field in between is nested inside it.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);
        enc.serializeInteger(emsId);
        cpIndex.serialize(enc);
        if (taskFlag != null) {
            // The implicit tag replaces the octet string's own tag, so deserialize must test for
            // and set this same tag (2, 1) before reading it.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(taskFlag);
        }

        if (exAttribList != null) {
            exAttribList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeIntegerAsInt();
        emsId = dec.deserializeIntegerAsInt();
        cpIndex.deserialize(dec);
        // When the tagged element is absent, taskFlag keeps its prior value. That value is null
        // for a fresh object but may be stale if this instance is decoded into twice.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            taskFlag = dec.deserializeOctetString();
        }

        // No implicit tag was set when the list was written, so this check uses the tag built from
        // (0, 16), unlike the taskFlag check. A new list is created only when that element is
        // present.
        if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
            exAttribList = new QAsnNVSList();
            exAttribList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnDelCPRpt --");

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("emsId = ");
        os.print(emsId);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpIndex = ");
        cpIndex.print(os, indent + 2);
        os.println(',');

        if (null != taskFlag) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("taskFlag = ");
            try {
                new FormatedOutputStream(os).write(taskFlag);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // This comma and line break are written even when taskFlag is null, so an absent flag
        // leaves a line holding only a comma.
        os.println(',');

        if (null != exAttribList) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("exAttribList = ");
            exAttribList.print(os, indent + 2);
        }

        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // The closing brace gets no trailing newline; callers of a nested print add their own
        // separator after it.
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
