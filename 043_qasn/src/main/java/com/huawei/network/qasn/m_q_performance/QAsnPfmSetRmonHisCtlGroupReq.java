/*
 * Request to set RMON history control groups, sent as a two-field sequence: an integer neID
 * followed by a list of control-group entries. Both fields are always written and read in that
 * order, so serialize and deserialize must stay in step; print and toString render the same two
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmSetRmonHisCtlGroupReq implements FStruct {
    /**
     * Stays -1 until assigned or decoded, and is written even then, since this field is not
     * optional.
     */
    public int neID = -1;
    public QAsnPfmRmonHisCtlGroupList rmonHisCtlGroup = new QAsnPfmRmonHisCtlGroupList();

    public QAsnPfmSetRmonHisCtlGroupReq() {
        super();
    }
    public QAsnPfmSetRmonHisCtlGroupReq(QAsnPfmSetRmonHisCtlGroupReq arg) {
        super();
        neID = arg.neID;
        // The list is copied through its own copy constructor, not shared with arg.
        rmonHisCtlGroup = new QAsnPfmRmonHisCtlGroupList(arg.rmonHisCtlGroup);
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        rmonHisCtlGroup.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result from the decoder leaves neID at its previous value, -1 on a fresh object.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        // Decodes into the existing list object made at construction.
        rmonHisCtlGroup.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    /**
     * neID is followed by a comma and the list by a bare newline, since the list is the last
     * field.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0;ii<indent+2;ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii=0;ii<indent+2;ii++) {
            os.print(' ');
        }
        os.print("rmonHisCtlGroup = ");
        rmonHisCtlGroup.print(os, indent+2);
        os.println();
        for (int ii=0;ii<indent;ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
