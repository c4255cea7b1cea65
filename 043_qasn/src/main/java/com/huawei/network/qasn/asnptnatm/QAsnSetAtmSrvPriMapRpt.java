/*
 * Holds a set of ATM service priority maps with an optional task flag, and converts them to and
 * from an Encoder or Decoder as one sequence with the flag first. The flag is written under an
 * implicit tag only when it is non-null, and it is read only when isNextOptional reports false for
 * that tag. The map list is always present. print and toString show the same content as indented
 * text.
 */
package com.huawei.network.qasn.asnptnatm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetAtmSrvPriMapRpt implements FStruct {

    public byte[] taskFlag = null;
    public QAsnAtmSrvPriMapList priMapList = new QAsnAtmSrvPriMapList();

    public QAsnSetAtmSrvPriMapRpt() {
    }

    /**
     * The copy gets its own flag array and its own list object.
     */
    public QAsnSetAtmSrvPriMapRpt(QAsnSetAtmSrvPriMapRpt arg) {
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        priMapList = new QAsnAtmSrvPriMapList(arg.priMapList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The tag built from (2, 0) must match the one used in deserialize, so both must change
        // together.
        if (taskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        priMapList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        priMapList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // No taskFlag line is printed when the flag is null, so the output then starts directly
        // with priMapList.
        if (taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print((net.quarania.util.FStruFormat.convertToString(taskFlag)));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("priMapList = ");
        priMapList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
}
