/*
 * Response to setting RMON history control groups: a result record, an integer neID and the list
 * of control-group entries, in that fixed order and all mandatory. serialize and deserialize walk
 * the three fields identically, each nested type encoding itself between the opening
 * serializeSequence and the closing finishedBy. print and toString show the same three fields as
 * indented text.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmSetRmonHisCtlGroupRsp implements FStruct {
    /**
     * Created eagerly, like the list below, so serialize and deserialize can call it without a
     * null check.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public int neID = -1;
    public QAsnPfmRmonHisCtlGroupList rmonHisCtlGroup = new QAsnPfmRmonHisCtlGroupList();

    public QAsnPfmSetRmonHisCtlGroupRsp() {
        super();
    }
    public QAsnPfmSetRmonHisCtlGroupRsp(QAsnPfmSetRmonHisCtlGroupRsp arg) {
        super();
        // result and the list are copied through their copy constructors, and neID, a primitive,
        // by value.
        result = new QAsnErrInfoReturn(arg.result);
        neID = arg.neID;
        rmonHisCtlGroup = new QAsnPfmRmonHisCtlGroupList(arg.rmonHisCtlGroup);
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // result goes first; a decoder expects it before neID, so the order of these three calls
        // must match deserialize.
        result.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(neID));
        rmonHisCtlGroup.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        // When the decoder yields null, neID keeps its earlier value, -1 on a fresh object.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        rmonHisCtlGroup.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    /**
     * The fields appear in wire order, with the last one followed by a newline and the others by a
     * comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0;ii<indent+2;ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');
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
