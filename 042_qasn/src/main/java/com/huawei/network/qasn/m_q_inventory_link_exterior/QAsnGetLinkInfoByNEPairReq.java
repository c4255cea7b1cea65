/*
 * Carries a request made of a user ID, a link type list and a list of NE ID pairs. serialize
 * encodes all three in that order inside one sequence, and deserialize decodes them in the same
 * order. No member is optional, so no tags are set and both lists are passed to the encoder on
 * every call. Both constructors create both lists, which serialize, deserialize and print use
 * without null checks. toString captures the print output at indent 0.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

public class QAsnGetLinkInfoByNEPairReq implements net.quarania.fstru.FStruct
{
    /**
     * Starts at -1 and keeps its value when the decoder yields no integer.
     */
    public int iUserID;

    public QAsnLinkTypeList linkTypeList = null;

    public com.huawei.network.qasn.m_q_inventory_fiber.QAsnNEIDPairList neIDList = null;

    public QAsnGetLinkInfoByNEPairReq()
    {
        iUserID = -1;
        linkTypeList = new QAsnLinkTypeList();
        neIDList = new com.huawei.network.qasn.m_q_inventory_fiber.QAsnNEIDPairList();
    }

    public QAsnGetLinkInfoByNEPairReq(QAsnGetLinkInfoByNEPairReq o)
    {
        iUserID = o.iUserID;
        // Both lists are rebuilt through their copy constructors, so the copy does not hold the
        // source's list references.
        linkTypeList = new QAsnLinkTypeList(o.linkTypeList);
        neIDList = new com.huawei.network.qasn.m_q_inventory_fiber.QAsnNEIDPairList(o.neIDList);
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
    {
        // The number returned here closes this same sequence in finishedBy, and both lists must be
        // written between the two calls.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(iUserID));
        linkTypeList.serialize(enc);
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        // Only the low 32 bits are kept, so a decoded 2^32 + 7 becomes 7.
        if (null != bi) iUserID = bi.intValue();
        linkTypeList.deserialize(dec);
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // Each member sits at indent + 2, and all but the last end in a comma. The closing brace
        // sits at indent with no newline after it.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("linkTypeList = ");
        linkTypeList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("neIDList = ");
        neIDList.print(os, indent + 2);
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
        java.io.ByteArrayOutputStream baos= new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
