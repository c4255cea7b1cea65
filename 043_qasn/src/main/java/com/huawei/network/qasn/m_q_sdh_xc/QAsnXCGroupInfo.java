/*
 * Pairs an xcList with a BigInteger groupID and encodes them as a SEQUENCE, list first and then
 * the integer, and deserialize reads them back in that same order between the matching sequence
 * calls. print and toString render both fields as indented text.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnXCGroupInfo implements FStruct {
    public com.huawei.network.qasn.m_q_sdh_xc.QAsnXCInfoPairList xcList = new com.huawei.network.qasn.m_q_sdh_xc.QAsnXCInfoPairList();
    /**
     * groupID has no default, so it is null until it is set or decoded.
     */
    public java.math.BigInteger groupID;


    public QAsnXCGroupInfo() {    }

    public QAsnXCGroupInfo(QAsnXCGroupInfo arg) {
        // The list gets a new QAsnXCInfoPairList built from arg's, while groupID refers to the
        // same BigInteger object, which is immutable.
        xcList = new com.huawei.network.qasn.m_q_sdh_xc.QAsnXCInfoPairList(arg.xcList);
        groupID = arg.groupID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        xcList.serialize(enc);

        enc.serializeInteger(groupID);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        xcList.deserialize(dec);

        // groupID takes whatever the decoder returns, null included, whereas QAsnXCAttemptNo keeps
        // its old neID when the decoder returns null.
        groupID = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii = 0;

        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("xcList = ");
        xcList.print(os, indent+2);
        os.println(',');

        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("groupID = ");
        os.print(groupID.toString());
        os.println();

        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps); ps.close();
        return baos.toString();
    }

}
