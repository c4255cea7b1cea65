/*
 * Pairs a VLAN ID integer with a full QAsnVLanAttr record. It encodes, decodes, copies and prints
 * the two as one sequence, handing the attribute part to QAsnVLanAttr at each step.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnVLanCreateInfo implements FStruct {
    public BigInteger vlanID;
    public QAsnVLanAttr vlanattr = new QAsnVLanAttr();

    public QAsnVLanCreateInfo() {
    }

    /**
     * vlanID shares the immutable BigInteger, while vlanattr is copied through QAsnVLanAttr's copy
     * constructor. That constructor needs the byte arrays in arg.vlanattr to be non-null.
     */
    public QAsnVLanCreateInfo(QAsnVLanCreateInfo arg) {
        vlanID = arg.vlanID;
        vlanattr = new QAsnVLanAttr(arg.vlanattr);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The ID is written before the nested attribute sequence, and deserialize reads it back in
        // the same order.
        enc.serializeInteger(vlanID);
        vlanattr.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        vlanID = dec.deserializeInteger();
        vlanattr.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int ind) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("vlanID = ");
        // vlanID must be set before printing, or toString throws here.
        os.print(vlanID.toString());
        os.println(',');
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("vlanattr = ");
        vlanattr.print(os, ind + 2);
        os.println();
        for (ii = 0; ii < ind; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
} // end of class QAsnVLanCreateInfo
