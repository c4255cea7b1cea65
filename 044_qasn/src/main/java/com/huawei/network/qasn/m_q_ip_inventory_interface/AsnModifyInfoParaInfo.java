/*
 * Carries three integers of any size and a memo byte string as one encodable sequence. Unlike the
 * int fields in similar records, the BigInteger fields start null and pass to and from the encoder
 * and decoder as they are, with no default and no null check. serialize and deserialize handle the
 * fields in the same fixed order: the three integers, then the memo. print writes each field on
 * its own line, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_inventory_interface;

public class AsnModifyInfoParaInfo implements net.quarania.fstru.FStruct {

    /**
     * These three fields stay null until assigned or decoded, and print calls toString on each, so
     * printing needs all of them set.
     */
    public java.math.BigInteger iResID;
    public java.math.BigInteger neID;
    public java.math.BigInteger iIfIndex;
    public byte[] strMemo;

    public AsnModifyInfoParaInfo() {
    }

    /**
     * BigInteger is immutable, so sharing those references is enough; only the memo bytes are
     * copied, which needs arg.strMemo to be non-null.
     */
    public AsnModifyInfoParaInfo(AsnModifyInfoParaInfo arg) {
        iResID = arg.iResID;
        neID = arg.neID;
        iIfIndex = arg.iIfIndex;
        strMemo = new byte[arg.strMemo.length];
        System.arraycopy(arg.strMemo, 0, strMemo, 0, arg.strMemo.length);
    }

    public void serialize(net.quarania.fstru.Encoder enc)
            throws net.quarania.fstru.FStruException {

        // establish the event context
        int seq_nr = enc.serializeSequence();

        // This order (iResID, neID, iIfIndex, strMemo) is the encoded layout and must match
        // deserialize.
        enc.serializeInteger(iResID);
        enc.serializeInteger(neID);
        enc.serializeInteger(iIfIndex);
        enc.serializeOctetString(strMemo);

        // close the event context
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
            throws net.quarania.fstru.FStruException {

        // establish the event context
        int seq_nr = dec.deserializeSequence();

        // Each decoded value is stored as returned; any of them may be null if the decoder gives
        // null, which print would then fail on.
        iResID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        iIfIndex = dec.deserializeInteger();
        strMemo = dec.deserializeOctetString();

        // close the event context
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iResID = ");
        // Calls toString directly, so a null here throws NullPointerException instead of printing
        // "null".
        os.print(iResID.toString());

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iIfIndex = ");
        os.print(iIfIndex.toString());

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strMemo = ");
        os.print(net.quarania.util.FStruFormat.convertToString(strMemo));

        // After the last field comes a newline and a brace at the caller's indent, without a
        // trailing newline.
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
        // print fills a byte buffer, which close flushes, and the bytes become a string in the
        // platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
