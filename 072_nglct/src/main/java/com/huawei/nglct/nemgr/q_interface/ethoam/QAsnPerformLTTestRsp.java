/*
 * Pairs a QAsnErrInfoReturn result with a QAsnLTTestResultList and encodes both inside one
 * sequence, result first. Both fields are created with the object, so deserialize fills them in
 * place and print can walk them without null checks.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPerformLTTestRsp implements FStruct {
    public com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn result =
            new com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn();

    /**
     * Built empty; deserialize reads into this same list object rather than replacing it.
     */
    public QAsnLTTestResultList testResultList = new QAsnLTTestResultList();

    public QAsnPerformLTTestRsp() {
    }

    /**
     * Both fields are rebuilt from arg's values through their constructors that take the source
     * object, instead of sharing arg's instances.
     */
    public QAsnPerformLTTestRsp(QAsnPerformLTTestRsp arg) {
        this.result = new com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn(
                arg.result);
        this.testResultList = new QAsnLTTestResultList(arg.testResultList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // result precedes testResultList, and deserialize reads in the same order, so the two
        // calls must stay in step.
        result.serialize(enc);

        testResultList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);

        testResultList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each nested value prints at indent plus 2. A comma separates result from testResultList, and
     * the closing brace lines up with the caller's indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("result = ");
            result.print(os, indent + 2);
            os.println(',');
        }

        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }

            os.print("testResultList = ");
            testResultList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
