/*
 * Carries a request made of a user ID and two tiny-integer lists, olstlinkType then olstLinkLevel.
 * It moves this data between the object, an encoder or decoder stream, and indented text. Every
 * member is mandatory. serialize writes all three inside one sequence in that order, and
 * deserialize reads them back in the same order, so reordering either method alone breaks
 * decoding. Both constructors create both lists, which the methods then call without null checks.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

public class QAsnGetLinkIDReq implements net.quarania.fstru.FStruct
{
    public int userID;

    public com.huawei.network.qasn.m_q_common.QAsnTinyIntList olstlinkType = null;

    public com.huawei.network.qasn.m_q_common.QAsnTinyIntList olstLinkLevel = null;

    public QAsnGetLinkIDReq()
    {
        userID = -1;
        olstlinkType = new com.huawei.network.qasn.m_q_common.QAsnTinyIntList();
        olstLinkLevel = new com.huawei.network.qasn.m_q_common.QAsnTinyIntList();
    }

    public QAsnGetLinkIDReq(QAsnGetLinkIDReq o)
    {
        userID = o.userID;
        // Each list is copied through its own copy constructor instead of sharing the source's
        // reference.
        olstlinkType = new com.huawei.network.qasn.m_q_common.QAsnTinyIntList(o.olstlinkType);
        olstLinkLevel = new com.huawei.network.qasn.m_q_common.QAsnTinyIntList(o.olstLinkLevel);
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
    {
        // The sequence number must be handed to finishedBy after the last member to close this
        // sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(userID));
        olstlinkType.serialize(enc);
        olstLinkLevel.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        // intValue keeps the low 32 bits. When the decoder yields no integer, userID stays at its
        // current value, which is -1 on a fresh object.
        if (null != bi) userID = bi.intValue();
        // Neither list carries a tag of its own here, so only their order tells them apart during
        // decoding.
        olstlinkType.deserialize(dec);
        olstLinkLevel.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // With indent 0, members sit 2 spaces in and the first two end in a comma. The closing
        // brace has no newline after it.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("olstlinkType = ");
        olstlinkType.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("olstLinkLevel = ");
        olstLinkLevel.print(os, indent + 2);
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
        // Captures the print output at indent 0 and converts it with the platform default charset.
        java.io.ByteArrayOutputStream baos= new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
