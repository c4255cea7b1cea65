/*
 * Pairs a network element number and an instance name with a nested result record, all encoded as
 * one sequence. serialize writes the integer and the octet string, then lets result encode itself
 * inside the still-open sequence before closing it. deserialize mirrors that order, so the nested
 * record's fields are read between the name and the close. print and toString render the same
 * three fields as indented text, with the nested record one level deeper.
 */
package com.huawei.network.qasn.m_q_ip_ifit_op;

public class QAsnDeleteFlowInstanceRsp implements net.quarania.fstru.FStruct {

    public int iNEID = -1;
    public byte[] strInstanceName;
    /**
     * Created up front so that deserialize and print can call it without a null check.
     */
    public com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn result = new com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn();

    public QAsnDeleteFlowInstanceRsp() {
    }

    /**
     * The name bytes are copied into a new array, which needs arg.strInstanceName to be non-null,
     * and result gets its own copy made through its copy constructor.
     */
    public QAsnDeleteFlowInstanceRsp(QAsnDeleteFlowInstanceRsp arg) {
        iNEID = arg.iNEID;
        strInstanceName = new byte[arg.strInstanceName.length];
        System.arraycopy(arg.strInstanceName, 0, strInstanceName, 0, arg.strInstanceName.length);
        result = new com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn(arg.result);
    }

    public void serialize(net.quarania.fstru.Encoder enc)
            throws net.quarania.fstru.FStruException {

        // establish the event context
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(java.math.BigInteger.valueOf(iNEID));
        enc.serializeOctetString(strInstanceName);
        // Must stay after the name and before finishedBy, so the nested fields sit inside this
        // sequence in the order deserialize expects.
        result.serialize(enc);

        // close the event context
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
            throws net.quarania.fstru.FStruException {

        // establish the event context
        int seq_nr = dec.deserializeSequence();

        java.math.BigInteger bi;

        bi = dec.deserializeInteger();
        // If no integer comes back, iNEID keeps its prior value, -1 on a fresh object.
        if (null != bi) iNEID = bi.intValue();
        strInstanceName = dec.deserializeOctetString();
        result.deserialize(dec);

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
        os.print("strInstanceName = ");
        os.print(net.quarania.util.FStruFormat.convertToString(strInstanceName));

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        // Passing indent + 2 makes the nested record indent its own lines one level deeper, for
        // example four spaces when this object prints at indent 2.
        result.print(os, indent + 2);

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
