/*
 * Holds one QAsnOTNXCPair in wdmXC and an int powerModel, and converts them to and from the
 * FStruct sequence form. wdmXC is always written and read first and powerModel second, both within
 * one sequence closed by finishedBy with the number its start returned.
 */
package com.huawei.network.qasn.m_q_otnxc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOXCPowerModel implements FStruct {
    public QAsnOXCPowerModel() {}

    /**
     * Gives the copy its own QAsnOTNXCPair object built from arg's wdmXC.
     */
    public QAsnOXCPowerModel(QAsnOXCPowerModel arg) {
        this.wdmXC = new QAsnOTNXCPair(arg.wdmXC);
        this.powerModel = arg.powerModel;
    }

    public QAsnOTNXCPair wdmXC = new QAsnOTNXCPair();
    public int powerModel = -1;

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        wdmXC.serialize(enc);
        enc.serializeInteger(java.math.BigInteger.valueOf(powerModel));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        wdmXC.deserialize(dec);
        // When the decoder yields no integer, powerModel keeps its current value, which is -1 on a
        // fresh object.
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            powerModel = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The wdmXC line ends with a comma, and the powerModel line ends with a plain newline before
     * the closing brace.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("wdmXC = ");
        wdmXC.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("powerModel = ");
        os.print(powerModel);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
