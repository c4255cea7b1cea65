/*
 * Holds a request made of a user ID, two optional integers maintype and subtype, and the list
 * nePairLst, and converts it to and from an encoder or decoder stream and to indented text.
 * serialize and deserialize walk the members in the same fixed order inside one sequence: user ID,
 * maintype, subtype, nePairLst. The two methods must therefore change together. Each optional
 * integer is written only when non-null, under its own implicit tag, and read back only when
 * isNextOptional returns false for that tag. toString reuses print, so the text form always
 * matches the print output.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

public class QAsnGetLinkByNePairReq implements net.quarania.fstru.FStruct
{
    /**
     * Starts at -1 in the no-argument constructor, and deserialize leaves it unchanged when the
     * decoder yields no integer.
     */
    public int userID;

    /**
     * Null means the member is left out of both the encoding and the print output.
     */
    public java.lang.Integer maintype = null;

    public java.lang.Integer subtype = null;

    public QAsnNodeInfoLst nePairLst = null;

    public QAsnGetLinkByNePairReq()
    {
        userID = -1;
        maintype = null;
        subtype = null;
        // The list is created here rather than left null because serialize, deserialize and print
        // call it without a null check.
        nePairLst = new QAsnNodeInfoLst();
    }

    public QAsnGetLinkByNePairReq(QAsnGetLinkByNePairReq o)
    {
        userID = o.userID;
        // Integer values are immutable, so sharing the reference is enough; a null source value
        // leaves this field at its null default.
        if (null != o.maintype)
            maintype = o.maintype;
        if (null != o.subtype)
            subtype = o.subtype;
        // The list goes through its own copy constructor instead of sharing the source's
        // reference.
        nePairLst = new QAsnNodeInfoLst(o.nePairLst);
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
    {
        // The number returned here must be passed to finishedBy at the end to close this sequence,
        // and every member is written between those two calls.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(userID));
        if (null != maintype)
        {
            // The implicit tag applies only to the next element, so it is set right before the
            // integer; deserialize checks for the same (2, 0) pair.
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf(maintype.intValue()));
        }
        if (null != subtype)
        {
            // subtype uses the (2, 1) pair so that the decoder can tell it apart from maintype
            // when only one of the two is present.
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
            enc.serializeInteger(java.math.BigInteger.valueOf(subtype.intValue()));
        }
        nePairLst.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5) becomes 5.
        if (null != bi) userID = bi.intValue();
        // When isNextOptional returns true for this tag, the block is skipped and maintype keeps
        // whatever it held, which is null on a fresh object.
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
        {
            // Preset to 0 so that maintype is non-null, and so counted as present, even if the
            // decoder then yields no integer.
            maintype = new java.lang.Integer(0);
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if (null != bi) maintype = bi.intValue();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)))
        {
            subtype = new java.lang.Integer(0);
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();
            if (null != bi) subtype = bi.intValue();
        }
        nePairLst.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // Each member goes on its own line indented by indent + 2. Every member line except the
        // last ends with a comma. With indent 2, members start after 4 spaces and the closing
        // brace after 2. No newline follows the brace.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        if (null != maintype)
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("maintype = ");
            os.print(maintype.toString());
            os.println(',');
        }
        if (null != subtype)
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("subtype = ");
            os.print(subtype.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("nePairLst = ");
        nePairLst.print(os, indent + 2);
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
        // The text is produced by print at indent 0 and turned into a String with the platform
        // default charset.
        java.io.ByteArrayOutputStream baos= new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
