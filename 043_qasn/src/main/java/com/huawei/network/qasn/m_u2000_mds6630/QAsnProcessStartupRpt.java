/*
 * Carries two integer identifiers and an optional QAsnNVSList, encoded as one sequence in the
 * order userID, pressID, then the list under an implicit tag built from (2, 0). serialize omits
 * the list when it is null, and deserialize creates it only when the decoder finds it present, so
 * a null nvlist is how absence survives a round trip. Both integers hold -1 until they are set or
 * decoded.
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

public class QAsnProcessStartupRpt
        implements FStruct
{
    public int userID;
    public int pressID;
    public QAsnNVSList nvlist;
    
    public QAsnProcessStartupRpt()
    {
        this.userID = -1;
        this.pressID = -1;
        this.nvlist = null;
    }
    
    /**
     * Starts from the no-arg defaults, so nvlist stays null when arg has none; otherwise a new
     * QAsnNVSList is built from arg's list rather than sharing the same list object.
     */
    public QAsnProcessStartupRpt(QAsnProcessStartupRpt arg)
    {
        this.userID = -1;
        this.pressID = -1;
        this.nvlist = null;
        
        this.userID = arg.userID;
        this.pressID = arg.pressID;
        if (arg.nvlist != null) {
            this.nvlist = new QAsnNVSList(arg.nvlist);
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.pressID));
        if (this.nvlist != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.nvlist.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIdValue = dec.deserializeInteger();
        // A null from the decoder leaves userID at its prior value, which is -1 on a fresh object;
        // intValue keeps only the low-order 32 bits of a larger number.
        if (null != userIdValue) {
            this.userID = userIdValue.intValue();
        }
        BigInteger pressIdValue = dec.deserializeInteger();
        if (null != pressIdValue) {
            this.pressID = pressIdValue.intValue();
        }
        // The tag must match the one serialize sets; the list is read only when isNextOptional
        // returns false for it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.nvlist = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.nvlist.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    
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
        os.print("pressID = ");
        os.print(this.pressID);
        os.println(',');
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
