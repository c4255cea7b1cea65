/*
 * Holds a response made of a single return value and a list of monitored object IDs, and encodes
 * or decodes it as one sequence. serialize and deserialize both take result first, then monIDList.
 * print renders the same fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetBsThresholdRsp implements FStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPfmMonObjIDList monIDList = new AsnPfmMonObjIDList();

    public AsnPfmSetBsThresholdRsp() {
    }

    public AsnPfmSetBsThresholdRsp(AsnPfmSetBsThresholdRsp arg) {
        result = arg.result;
        // monIDList is rebuilt as a new list object from arg's list.
        monIDList = new AsnPfmMonObjIDList(arg.monIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The write order, result then monIDList, must match the read order in deserialize.
        result.serialize(enc);
        monIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Both fields are filled in place, which works because each is created when it is
        // declared.
        result.deserialize(dec);
        monIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 2, the field lines get four leading spaces, monIDList prints with indent 4, and
     * the closing brace gets two spaces, with no trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetBsThresholdRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("monIDList = ");
        monIDList.print(os, (indent + 2));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
