/*
 * Sends a network element number together with a nested list of flow measures as one encoded
 * sequence. serialize writes the integer, then hands the same encoder to the list so its contents
 * are nested inside this sequence before it is closed. deserialize reads in that same order and
 * fills the existing list object rather than creating a new one. print shows both fields,
 * indenting the list one level deeper, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_ifit_op;

public class QAsnSetDynamicFlowMeasureReq implements net.quarania.fstru.FStruct {

    /**
     * Default -1 survives decoding when no integer is returned.
     */
    public int iNEID = -1;
    /**
     * Built up front because deserialize and print use it directly and never assign a new list.
     */
    public com.huawei.network.qasn.m_q_ip_ifit_model.QAsnDynamicFlowMeasureList flowMeasureList = new com.huawei.network.qasn.m_q_ip_ifit_model.QAsnDynamicFlowMeasureList();

    public QAsnSetDynamicFlowMeasureReq() {
    }

    /**
     * The list is copied through its own copy constructor, so replacing entries in the copy does
     * not change arg's list.
     */
    public QAsnSetDynamicFlowMeasureReq(QAsnSetDynamicFlowMeasureReq arg) {
        iNEID = arg.iNEID;
        flowMeasureList = new com.huawei.network.qasn.m_q_ip_ifit_model.QAsnDynamicFlowMeasureList(arg.flowMeasureList);
    }

    public void serialize(net.quarania.fstru.Encoder enc)
            throws net.quarania.fstru.FStruException {

        // establish the event context
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(java.math.BigInteger.valueOf(iNEID));
        // Must follow the integer and come before finishedBy, matching the read order in
        // deserialize.
        flowMeasureList.serialize(enc);

        // close the event context
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
            throws net.quarania.fstru.FStruException {

        // establish the event context
        int seq_nr = dec.deserializeSequence();

        java.math.BigInteger bi;

        bi = dec.deserializeInteger();
        // A null integer leaves iNEID at its current value.
        if (null != bi) iNEID = bi.intValue();
        flowMeasureList.deserialize(dec);

        // close the event context
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iNEID = ");
        os.print(iNEID);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("flowMeasureList = ");
        // indent + 2 shifts the list's lines one level past this record's fields.
        flowMeasureList.print(os, indent + 2);

        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
