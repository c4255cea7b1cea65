/*
 * Wraps a single QAsnErrInfoReturn result in a sequence and converts it to and from an fstru
 * stream, with print writing it as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPerformLBTestRsp implements FStruct {
    /**
     * Never null after construction, so serialize and deserialize hand their work to it directly.
     */
    public com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn result =
            new com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn();

    public QAsnPerformLBTestRsp() {
    }

    /**
     * Builds a new result from arg.result with the QAsnErrInfoReturn constructor instead of
     * sharing the object.
     */
    public QAsnPerformLBTestRsp(QAsnPerformLBTestRsp arg) {
        this.result = new com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn(
                arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The outer sequence wraps the result, one level deeper than the result alone, so
        // deserialize must open the same sequence before reading result.
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0 the result prints after two spaces, followed by a newline and '}' with no
     * trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("result = ");
            result.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
