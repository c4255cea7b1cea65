/*
 * Holds a modify request made of a user ID, a list of detailed BFD info entries and an optional
 * task flag, and converts it to and from an FStru encoded SEQUENCE. The field order iUserID,
 * lstBfdDetailInfo, poTaskFlag is hard-coded separately in both serialize and deserialize. The two
 * lists must therefore stay aligned for encoded data to round-trip. print produces an indented
 * text view, which toString returns as a String.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnModifyBfdReq
 */
@Deprecated
public class QAsnModifyBfdReq implements FStruct {
    /**
     * iUserID
     */
    public BigInteger iUserID;
    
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
    public QAsnModifyBfdReq()
    {
    }
    
    /**
     * Constructor
     * 
     * @param arg arg
     */
    public QAsnModifyBfdReq(final QAsnModifyBfdReq arg)
    {
        // iUserID keeps the same BigInteger reference, while the list is rebuilt through its copy
        // constructor. A non-null flag is copied into a new array of equal length.
        iUserID = arg.iUserID;
        lstBfdDetailInfo = new QAsnBfdInfoList(arg.lstBfdDetailInfo);
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }
    
    public void serialize(final Encoder aEnc)
        throws FStruException
    {
        // serializeSequence opens the sequence and returns a number that finishedBy needs at the
        // end. Any new field must be written between these two calls.
        int seq_nr = aEnc.serializeSequence();
        
        aEnc.serializeInteger(iUserID);
        
        lstBfdDetailInfo.serialize(aEnc);
        
        // A null poTaskFlag leaves the optional element out entirely. A zero-length array is still
        // written, as an empty octet string.
        if (poTaskFlag != null) {
            // The implicit tag set here covers only the next element written, so the tag call and
            // the octet string write must stay adjacent. Decoding checks for the same (2, 0) tag.
            aEnc.setNextImplicit(Encoder.buildTag(2, 0));
            aEnc.serializeOctetString(poTaskFlag);
        }
        
        aEnc.finishedBy(seq_nr);
    }
    
    public void deserialize(final Decoder aDec)
        throws FStruException
    {
        int seq_nr = aDec.deserializeSequence();
        
        iUserID = aDec.deserializeInteger();
        
        lstBfdDetailInfo.deserialize(aDec);
        
        // A false result from isNextOptional means the flag is present, and it is then read under
        // the same implicit tag. If the element is absent, poTaskFlag is left as it was.
        if (!aDec.isNextOptional(Decoder.buildTag(2, 0))) {
            aDec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = aDec.deserializeOctetString();
        }
        
        aDec.finishedBy(seq_nr);
    }
    
    public void print(final PrintStream aPs, final int aIndent)
    {
        // Each field line is indented aIndent + 2 spaces. The list prints its own contents at that
        // deeper level, and the closing brace returns to aIndent.
        aPs.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < aIndent + 2; ii = ii + 1) {
            aPs.print(' ');
        }
        aPs.print("iUserID = ");
        aPs.print(iUserID.toString());
        aPs.println(',');
        
        for (int ii = 0; ii < aIndent + 2; ii = ii + 1) {
            aPs.print(' ');
        }
        aPs.print("lstBfdDetailInfo = ");
        lstBfdDetailInfo.print(aPs, aIndent + 2);
        aPs.println(',');
        
        // The flag is printed only when it is set, so output for a request without a flag ends
        // after the list line.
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
        // toString sends print at indent 0 into a memory buffer. Closing the stream flushes it
        // before the bytes are turned into a String with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
