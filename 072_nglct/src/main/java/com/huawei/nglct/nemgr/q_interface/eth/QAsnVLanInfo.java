/*
 * Combines a QAsnVLanIndex key with a QAsnVLanAttr record into one sequence, index first. Each
 * operation is passed down to the two parts in that order.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnVLanInfo implements FStruct {
    /**
     * Both parts exist from construction so that deserialize can decode into them in place.
     */
    public QAsnVLanIndex vlanIndex = new QAsnVLanIndex();
    public QAsnVLanAttr vlanAttr = new QAsnVLanAttr();

    public QAsnVLanInfo() {
    }

    /**
     * The attribute record's copy constructor needs non-null byte arrays in arg.vlanAttr. The
     * index copy shares only immutable BigIntegers.
     */
    public QAsnVLanInfo(QAsnVLanInfo arg) {
        vlanIndex = new QAsnVLanIndex(arg.vlanIndex);
        vlanAttr = new QAsnVLanAttr(arg.vlanAttr);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        vlanIndex.serialize(enc);
        vlanAttr.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        vlanIndex.deserialize(dec);
        vlanAttr.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Both nested records print with ind + 2, and only the index line ends with a comma.
     */
    public void print(PrintStream os, int ind) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("vlanIndex = ");
        vlanIndex.print(os, ind + 2);
        os.println(',');
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("vlanAttr = ");
        vlanAttr.print(os, ind + 2);
        os.println();
        for (ii = 0; ii < ind; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
} // end of class QAsnVLanInfo
