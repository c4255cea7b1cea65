/*
 * Carries a request made of a user ID, a list of NE IDs and an optional link type list. It encodes
 * these in that fixed order inside one sequence, decodes them in the same order and prints them as
 * indented text. The link type list is the only optional member. It is written under an implicit
 * tag only when non-null and read only when isNextOptional returns false for that tag. Both
 * constructors create neIDLst, and the methods use it without a null check.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

public class QAsnGetLinkByNeReq implements net.quarania.fstru.FStruct
{
    public int userID;

    public com.huawei.network.qasn.m_q_common.QAsnNEIDList neIDLst = null;

    public QAsnLinkTypeList linkTypeList = null;

    public QAsnGetLinkByNeReq()
    {
        userID = -1;
        neIDLst = new com.huawei.network.qasn.m_q_common.QAsnNEIDList();
        // Null means the list is left out of both the encoding and the print output.
        linkTypeList = null;
    }

    public QAsnGetLinkByNeReq(QAsnGetLinkByNeReq o)
    {
        userID = o.userID;
        neIDLst = new com.huawei.network.qasn.m_q_common.QAsnNEIDList(o.neIDLst);
        // A null source list leaves this field null, so the copy encodes the same members as the
        // source.
        if (null != o.linkTypeList)
            linkTypeList = new QAsnLinkTypeList(o.linkTypeList);
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(userID));
        // neIDLst is written before the optional member, and deserialize reads them in that same
        // order; swapping them in only one method breaks decoding.
        neIDLst.serialize(enc);
        if (null != linkTypeList)
        {
            // The tag from the (2, 0) pair marks only the next element, the list, and deserialize
            // expects the same pair.
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
            linkTypeList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        // When the decoder yields no integer, userID keeps its current value, which is -1 on a
        // fresh object; large values keep only their low 32 bits.
        if (null != bi) userID = bi.intValue();
        neIDLst.deserialize(dec);
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
        {
            // A new list replaces any earlier one before its contents are read.
            linkTypeList = new QAsnLinkTypeList();
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
            linkTypeList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // Members are printed at indent + 2 and the closing brace at indent, with no newline after
        // it. linkTypeList appears only when non-null.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("neIDLst = ");
        neIDLst.print(os, indent + 2);
        os.println(',');
        if (null != linkTypeList)
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("linkTypeList = ");
            linkTypeList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Renders print at indent 0 into a buffer and decodes it with the platform default
        // charset.
        java.io.ByteArrayOutputStream baos= new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
