/*
 * Holds a network element number and an instance name as one sequence for the encoder and decoder,
 * with copy and text forms. serialize emits the integer and then the octet string inside an opened
 * sequence. deserialize reads them in that same order, so the two methods have to change together.
 * print lays the fields out one per line, and toString returns that layout as a string.
 */
package com.huawei.network.qasn.m_q_ip_ifit_op;

public class QAsnGetFlowInstanceReq implements net.quarania.fstru.FStruct {

    /**
     * Default -1 stays unless a decoded integer replaces it.
     */
    public int iNEID = -1;
    public byte[] strInstanceName;

    public QAsnGetFlowInstanceReq() {
    }

    /**
     * Copies the name into a fresh array, so arg.strInstanceName must not be null.
     */
    public QAsnGetFlowInstanceReq(QAsnGetFlowInstanceReq arg) {
        iNEID = arg.iNEID;
        strInstanceName = new byte[arg.strInstanceName.length];
        System.arraycopy(arg.strInstanceName, 0, strInstanceName, 0, arg.strInstanceName.length);
    }

    public void serialize(net.quarania.fstru.Encoder enc)
            throws net.quarania.fstru.FStruException {

        // establish the event context
        int seq_nr = enc.serializeSequence();

        // Field order here defines the encoded layout and has to match deserialize.
        enc.serializeInteger(java.math.BigInteger.valueOf(iNEID));
        enc.serializeOctetString(strInstanceName);

        // close the event context
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
            throws net.quarania.fstru.FStruException {

        // establish the event context
        int seq_nr = dec.deserializeSequence();

        java.math.BigInteger bi;

        bi = dec.deserializeInteger();
        // A null integer from the decoder is skipped, keeping the current value.
        if (null != bi) iNEID = bi.intValue();
        strInstanceName = dec.deserializeOctetString();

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

        // Ends the last field without a comma, then closes the brace at the caller's indent with
        // no newline after it.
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
        // Closing the PrintStream flushes print's output into the buffer before it is read back as
        // a string.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
