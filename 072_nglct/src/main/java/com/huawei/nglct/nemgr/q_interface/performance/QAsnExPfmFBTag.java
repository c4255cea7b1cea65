/*
 * Holds three ints, fbType, portID and pathID, and encodes them as one SEQUENCE in that order;
 * QAsnExPfmFBTagList creates, encodes and prints these as its elements.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmFBTag implements FStruct {
    public int fbType;
    public int portID;
    public int pathID;

    public QAsnExPfmFBTag() {

    }

    /**
     * A plain field copy; with only ints, nothing is shared between the copy and arg.
     */
    public QAsnExPfmFBTag(QAsnExPfmFBTag arg) {
        fbType = arg.fbType;
        portID = arg.portID;
        pathID = arg.pathID;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The write order here and the read order in deserialize must stay the same, since values
        // are matched by position only.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(fbType);
        enc.serializeInteger(portID);
        enc.serializeInteger(pathID);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        fbType = dec.deserializeIntegerAsInt();
        portID = dec.deserializeIntegerAsInt();
        pathID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmFBTag --");
        os.println("{ -- SEQUENCE --");
        // At indent 0 the output is the header line, the opening brace line, three field lines at
        // 2 spaces with commas after fbType and portID, then "}" with no newline after it.
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("fbType = ");
        os.print(fbType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("pathID = ");
        os.print(pathID);
        os.println();
        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
