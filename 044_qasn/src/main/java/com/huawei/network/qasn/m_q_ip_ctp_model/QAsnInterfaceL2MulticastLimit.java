/*
 * Pairs a resource key and a list of max-entry settings, both required, with an optional result,
 * and encodes them as one sequence in that order. Only the result carries a tag, numbered 0, and
 * it is written only when non-null. deserialize reads the key and the list untagged, then takes
 * the result only when that tag comes next. print and toString give an indented text view built
 * from the members' own print methods.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnInterfaceL2MulticastLimit implements FStruct {

    public QAsnUniResID ctpKey = new QAsnUniResID();
    /**
     * Starts empty rather than null, so serialize and print can always call it, and an empty list
     * still encodes as an empty sequence-of.
     */
    public QAsnInterfaceL2MulticastLimitMaxEntryList maxEntryCfgList = new QAsnInterfaceL2MulticastLimitMaxEntryList();
    public QAsnSingleReturn poResult = null;

    public QAsnInterfaceL2MulticastLimit() {
    }


    /**
     * The key, list and result become new objects, but the copied list holds the same entry
     * objects as the source's list.
     */
    public QAsnInterfaceL2MulticastLimit(QAsnInterfaceL2MulticastLimit arg) {
        ctpKey = new QAsnUniResID(arg.ctpKey);
        maxEntryCfgList = new QAsnInterfaceL2MulticastLimitMaxEntryList(arg.maxEntryCfgList);
        if (arg.poResult != null) this.poResult = new QAsnSingleReturn(arg.poResult);
    } // copy constructor

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        ctpKey.serialize(enc);
        maxEntryCfgList.serialize(enc);
        if (this.poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        ctpKey.deserialize(dec);
        // Decoded entries are appended to the existing list, so an object whose list already has
        // entries keeps them ahead of the new ones.
        maxEntryCfgList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }


    /**
     * The key and list lines always appear, while the result line appears only when the result is
     * non-null. The closing brace is left without a newline for the enclosing printer.
     */
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("ctpKey = ");
        ctpKey.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("maxEntryCfgList = ");
        maxEntryCfgList.print(os, indent + 2);
        os.println(',');
        if (this.poResult != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poResult = ");
            poResult.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
        return;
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
    } // toString
}
