/*
 * Carries a network element number and an instance name as a two-field sequence that can be
 * encoded, decoded, copied and printed. serialize writes the integer and then the octet string
 * between opening a sequence and closing it. deserialize reads them back in that same order, so
 * any change to one method must be mirrored in the other. print builds an indented text form, and
 * toString captures what print writes.
 */
package com.huawei.network.qasn.m_q_ip_ifit_op;

public class QAsnDeleteFlowInstanceReq implements net.quarania.fstru.FStruct {

    /**
     * Starts at -1 and keeps that value when decoding yields no integer.
     */
    public int iNEID = -1;
    public byte[] strInstanceName;

    public QAsnDeleteFlowInstanceReq() {
    }

    /**
     * The name bytes go into a new array, so the copy shares no storage with arg, but
     * arg.strInstanceName must be non-null because its length is read.
     */
    public QAsnDeleteFlowInstanceReq(QAsnDeleteFlowInstanceReq arg) {
        iNEID = arg.iNEID;
        strInstanceName = new byte[arg.strInstanceName.length];
        System.arraycopy(arg.strInstanceName, 0, strInstanceName, 0, arg.strInstanceName.length);
    }

    public void serialize(net.quarania.fstru.Encoder enc)
            throws net.quarania.fstru.FStruException {

        // establish the event context
        int seq_nr = enc.serializeSequence();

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
        // A null result leaves the earlier value, such as the initial -1, in place.
        if (null != bi) iNEID = bi.intValue();
        strInstanceName = dec.deserializeOctetString();

        // close the event context
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0 the output is the header line, then each field on its own line indented two
     * spaces with a comma after all but the last, then a closing brace with no trailing newline.
     */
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
        // print writes into a byte buffer; closing the stream flushes it, and the bytes then
        // become a string in the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
