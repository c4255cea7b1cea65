/*
 * Holds a modify report made of a list of detailed BFD info entries and an optional task flag, and
 * converts it to and from an FStru encoded SEQUENCE. Encoding writes the list and then the tagged
 * flag, and decoding reads them in that same order before closing the sequence. print and toString
 * give an indented text form of both fields.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnModifyBfdRpt
 */
@Deprecated
public class QAsnModifyBfdRpt implements FStruct {
    /**
     * lstBfdDetailInfo
     */
    public QAsnBfdInfoList lstBfdDetailInfo = new QAsnBfdInfoList();
    
    /**
     * poTaskFlag
     */
    public byte[] poTaskFlag = null;
    
    /**
     * Constructor
     */
    public QAsnModifyBfdRpt()
    {
    }
    
    /**
     * Constructor
     * 
     * @param arg arg
     */
    public QAsnModifyBfdRpt(final QAsnModifyBfdRpt arg)
    {
        // The list is rebuilt through its copy constructor. The flag bytes are copied into a new
        // array, so the two objects hold separate flag arrays.
        lstBfdDetailInfo = new QAsnBfdInfoList(arg.lstBfdDetailInfo);
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }
    
    public void serialize(final Encoder aEnc)
        throws FStruException
    {
        // The number from serializeSequence pairs with finishedBy below. Closing the sequence with
        // it marks where this structure's encoding ends.
        int seq_nr = aEnc.serializeSequence();
        
        lstBfdDetailInfo.serialize(aEnc);
        
        // Only a non-null flag is encoded. A null leaves the optional element out, while an empty
        // array is written as a zero-length octet string.
        if (poTaskFlag != null) {
            aEnc.setNextImplicit(Encoder.buildTag(2, 0));
            aEnc.serializeOctetString(poTaskFlag);
        }
        
        aEnc.finishedBy(seq_nr);
    }
    
    public void deserialize(final Decoder aDec)
        throws FStruException
    {
        int seq_nr = aDec.deserializeSequence();
        
        lstBfdDetailInfo.deserialize(aDec);
        
        // The flag is decoded only when isNextOptional reports the (2, 0) tagged element present,
        // that is, when it returns false. Otherwise poTaskFlag stays unchanged.
        if (!aDec.isNextOptional(Decoder.buildTag(2, 0))) {
            aDec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = aDec.deserializeOctetString();
        }
        
        aDec.finishedBy(seq_nr);
    }
    
    public void print(final PrintStream aPs, final int aIndent)
    {
        // Fields print at aIndent + 2 spaces, and the nested list receives the same deeper indent.
        // The closing brace returns to aIndent, so with aIndent 0 it sits at column 0.
        aPs.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < aIndent + 2; ii = ii + 1) {
            aPs.print(' ');
        }
        aPs.print("lstBfdDetailInfo = ");
        lstBfdDetailInfo.print(aPs, aIndent + 2);
        aPs.println(',');
        
        if (poTaskFlag != null) {
            for (int ii = 0; ii < aIndent + 2; ii = ii + 1) {
                aPs.print(' ');
            }
            aPs.print("poTaskFlag = ");
            aPs.print(FStruFormat.convertToString(poTaskFlag));
            aPs.println();
        }
        
        for (int ii = 0; ii < aIndent; ii = ii + 1) {
            aPs.print(' ');
        }
        aPs.print('}');
    }
    
    public void print(final PrintStream aPs)
    {
        print(aPs, 0);
    }
    
    @Override
    public String toString()
    {
        // Uses print at indent 0 into a byte buffer. Closing the stream flushes output before the
        // bytes are converted to a String in the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
