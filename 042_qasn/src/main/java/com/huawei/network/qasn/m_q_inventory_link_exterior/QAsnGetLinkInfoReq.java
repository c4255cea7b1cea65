/*
 * Carries a request made of a user ID, a list of link IDs and a big-integer value iOperBit.
 * serialize encodes them in that order inside one sequence, and deserialize decodes them the same
 * way. iOperBit is already a BigInteger, so it goes to the encoder as is, without the
 * int-to-BigInteger conversion used for userID. Both constructors create the list, while iOperBit
 * starts as null on a fresh object.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

public class QAsnGetLinkInfoReq implements net.quarania.fstru.FStruct
{
    public int userID;

    public com.huawei.network.qasn.m_q_common.QAsnUniResIDList olstlinkID = null;

    /**
     * Kept as a BigInteger, so deserialize stores the decoded value without cutting it to 32 bits.
     */
    public java.math.BigInteger iOperBit = null;

    public QAsnGetLinkInfoReq()
    {
        userID = -1;
        olstlinkID = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
        iOperBit = null;
    }

    public QAsnGetLinkInfoReq(QAsnGetLinkInfoReq o)
    {
        userID = o.userID;
        olstlinkID = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(o.olstlinkID);
        // BigInteger is immutable, so sharing the reference gives the copy an equal value.
        iOperBit = o.iOperBit;
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
    {
        int seq_nr = enc.serializeSequence();
        // userID is widened to BigInteger because the encoder takes integers in that form.
        enc.serializeInteger(java.math.BigInteger.valueOf(userID));
        olstlinkID.serialize(enc);
        enc.serializeInteger(iOperBit);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) userID = bi.intValue();
        olstlinkID.deserialize(dec);
        // Unlike userID, the decoded value is stored directly. No bits are dropped, and a null
        // from the decoder replaces the previous value.
        iOperBit = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // Members are printed at indent + 2, with commas after the first two, and the closing
        // brace at indent without a newline.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("olstlinkID = ");
        olstlinkID.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iOperBit = ");
        os.print(iOperBit.toString());
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Captures print at indent 0 as a String decoded with the platform default charset.
        java.io.ByteArrayOutputStream baos= new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
