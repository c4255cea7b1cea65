/*
 * Wraps a single QAsnStrList in a sequence for the fstru encoder and decoder; serialize and
 * deserialize each put the list between the sequence start and finishedBy. deserialize fills the
 * existing list, so chgFileList must not be null. print renders the one field in the same indented
 * block layout as the other structures, and toString returns it as a string.
 */
package com.huawei.network.qasn.asn1invnentorydefinition;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class implements a SEQUENCE QAsnEmauChgNotify: the paths of the device-match files that
 * changed.
 */
public class QAsnEmauChgNotify implements FStruct {
    /**
     * Created up front so the encode, decode and print paths can call it directly.
     */
    public QAsnStrList chgFileList = new QAsnStrList();

    public QAsnEmauChgNotify() {
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        chgFileList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        chgFileList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("chgFileList = ");
        chgFileList.print(os, indent + 2);
        // With only one field no comma is needed; this newline puts the closing brace on its own
        // line.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into memory and decodes the bytes with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
