/*
 * Holds a request made of a user ID, a list of BFD keys and an optional task flag, and converts it
 * to and from an FStru encoded SEQUENCE. serialize and deserialize handle the fields in one fixed
 * order: userID, then lstBfdKey, then poTaskFlag under an implicit tag. Because of that shared
 * order, a change to one method must be matched in the other. print writes an indented text form
 * of the same fields, and toString captures that text as a String.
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
 * QAsnDeleteBfdReq
 */
@Deprecated
public class QAsnDeleteBfdReq implements FStruct {
    /**
     * userID
     */
    public BigInteger userID;
    
    /**
     * lstBfdKey
     */
    public QAsnBfdKeyList lstBfdKey = new QAsnBfdKeyList();
    
    /**
     * poTaskFlag
     */
    public byte[] poTaskFlag = null;
    
    /**
     * Constructor
     */
    public QAsnDeleteBfdReq()
    {
    }
    
    /**
     * Constructor
     * 
     * @param arg arg
     */
    public QAsnDeleteBfdReq(final QAsnDeleteBfdReq arg)
    {
        // The BigInteger reference is shared, and lstBfdKey gets a new list built by its copy
        // constructor. The flag bytes are copied into a fresh array, so changing one object's
        // array leaves the other's alone.
        userID = arg.userID;
        lstBfdKey = new QAsnBfdKeyList(arg.lstBfdKey);
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }
    
    public void serialize(final Encoder aEnc)
        throws FStruException
    {
        // The number returned by serializeSequence is handed back to finishedBy at the end to
        // close this sequence. Every field must be written between those two calls.
        int seq_nr = aEnc.serializeSequence();
        
        aEnc.serializeInteger(userID);
        
        lstBfdKey.serialize(aEnc);
        
        // A null poTaskFlag writes nothing, which leaves the optional field out of the encoding. A
        // zero-length array is still written, as an empty octet string.
        if (poTaskFlag != null) {
            // The implicit tag built from (2, 0) applies to the next element only, so it has to
            // come directly before serializeOctetString. deserialize looks for this same tag.
            aEnc.setNextImplicit(Encoder.buildTag(2, 0));
            aEnc.serializeOctetString(poTaskFlag);
        }
        
        aEnc.finishedBy(seq_nr);
    }
    
    public void deserialize(final Decoder aDec)
        throws FStruException
    {
        int seq_nr = aDec.deserializeSequence();
        
        userID = aDec.deserializeInteger();
        
        lstBfdKey.deserialize(aDec);
        
        // When isNextOptional returns false, the tagged element is present and gets read. When it
        // returns true, poTaskFlag keeps whatever value it already had, which is null on a new
        // instance.
        if (!aDec.isNextOptional(Decoder.buildTag(2, 0))) {
            aDec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = aDec.deserializeOctetString();
        }
        
        aDec.finishedBy(seq_nr);
    }
    
    public void print(final PrintStream aPs, final int aIndent)
    {
        // Field lines are indented by aIndent + 2 spaces and the closing brace by aIndent. The
        // nested list also receives aIndent + 2, so its contents indent further. With aIndent 0,
        // fields start after two spaces.
        aPs.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < aIndent + 2; ii = ii + 1) {
            aPs.print(' ');
        }
        aPs.print("userID = ");
        aPs.print(userID.toString());
        aPs.println(',');
        
        for (int ii = 0; ii < aIndent + 2; ii = ii + 1) {
            aPs.print(' ');
        }
        aPs.print("lstBfdKey = ");
        lstBfdKey.print(aPs, aIndent + 2);
        aPs.println(',');
        
        // The flag line appears only when poTaskFlag is set, shown in whatever form
        // FStruFormat.convertToString produces.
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
        // Prints at indent 0 into an in-memory buffer. Closing the PrintStream flushes it before
        // the buffer is read, and the bytes become text in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
