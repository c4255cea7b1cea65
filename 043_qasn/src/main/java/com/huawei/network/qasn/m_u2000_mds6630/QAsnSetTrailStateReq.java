/*
 * Builds a request from a user ID, a list of per-channel maintenance states, an optional isSave
 * integer and an optional QAsnNVSList, encoded as one sequence in that order. The two optional
 * fields use implicit tags built from (2, 0) and (2, 1), and serialize and deserialize must use
 * the same tags in the same order for a round trip to succeed. A null optional field means absent
 * in both directions, while statelist is created by both constructors and is encoded even when
 * empty.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetTrailStateReq
        implements FStruct
{
    public int userID;
    public QAsnSetOchMaintanceStateList statelist;
    public Integer isSave;
    public QAsnNVSList nvlist;
    
    public QAsnSetTrailStateReq()
    {
        this.userID = -1;
        this.statelist = new QAsnSetOchMaintanceStateList();
        this.isSave = null;
        this.nvlist = null;
    }
    
    /**
     * statelist is rebuilt from arg's list, which shares its entry objects; isSave is an immutable
     * Integer, so sharing the reference has the same effect as copying it.
     */
    public QAsnSetTrailStateReq(QAsnSetTrailStateReq arg)
    {
        this.userID = -1;
        this.statelist = new QAsnSetOchMaintanceStateList();
        this.isSave = null;
        this.nvlist = null;
        
        this.userID = arg.userID;
        this.statelist = new QAsnSetOchMaintanceStateList(arg.statelist);
        if (arg.isSave != null) {
            this.isSave = arg.isSave;
        }
        if (arg.nvlist != null) {
            this.nvlist = new QAsnNVSList(arg.nvlist);
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.statelist.serialize(enc);
        if (this.isSave != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.isSave.intValue()));
        }
        if (this.nvlist != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.nvlist.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIdValue = dec.deserializeInteger();
        if (null != userIdValue) {
            this.userID = userIdValue.intValue();
        }
        // Decodes into the list made by the constructor, appending to any entries it already
        // holds.
        this.statelist.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // isSave is first marked present with 0, so a null from the decoder still leaves it
            // present as 0 rather than null; a decoded 1 replaces that 0 with 1.
            this.isSave = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger isSaveValue = dec.deserializeInteger();
            if (null != isSaveValue) {
                this.isSave = isSaveValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.nvlist = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.nvlist.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Optional lines appear only for non-null fields; statelist is printed nested at indent + 2,
     * so its closing brace lines up with its own entries.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("statelist = ");
        this.statelist.print(os, indent + 2);
        
        os.println(',');
        if (this.isSave != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("isSave = ");
            os.print(this.isSave.toString());
            os.println(',');
        }
        if (this.nvlist != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("nvlist = ");
            this.nvlist.print(os, indent + 2);
            
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
