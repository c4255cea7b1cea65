/*
 * Holds a report made of a list of extended BFD info entries plus an optional task flag, and
 * converts it to and from an FStru encoded SEQUENCE. serialize writes lstBfdInfoEx first and then
 * the flag under an implicit tag, and deserialize reads them back in that same order. print and
 * toString give an indented text form of the same two fields.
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
 * QAsnDeleteBfdRpt
 */
@Deprecated
public class QAsnDeleteBfdRpt implements FStruct {
    /**
     * lstBfdInfoEx
     */
    public QAsnBfdInfoExList lstBfdInfoEx = new QAsnBfdInfoExList();
    
    /**
     * poTaskFlag
     */
    public byte[] poTaskFlag = null;
    
    /**
     * Constructor
     */
    public QAsnDeleteBfdRpt()
    {
    }
    
    /**
     * Constructor
     * 
     * @param arg arg
     */
    public QAsnDeleteBfdRpt(final QAsnDeleteBfdRpt arg)
    {
        // lstBfdInfoEx is rebuilt through its list copy constructor. The flag array is copied byte
        // for byte, so the copy does not share the source's array.
        lstBfdInfoEx = new QAsnBfdInfoExList(arg.lstBfdInfoEx);
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }
    
    public void serialize(final Encoder aEnc)
        throws FStruException
    {
        // The value from serializeSequence must be passed to finishedBy once the fields are
        // written, so that the sequence this call opened gets closed.
        int seq_nr = aEnc.serializeSequence();
        
        lstBfdInfoEx.serialize(aEnc);
        
        // Leaving poTaskFlag null omits the field from the encoding. An empty array is still
        // encoded, as a zero-length octet string.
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
        
        lstBfdInfoEx.deserialize(aDec);
        
        // The flag is read only if isNextOptional returns false for the (2, 0) tag. Otherwise the
        // field is not touched and stays null on a fresh object.
        if (!aDec.isNextOptional(Decoder.buildTag(2, 0))) {
            aDec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = aDec.deserializeOctetString();
        }
        
        aDec.finishedBy(seq_nr);
    }
    
    public void print(final PrintStream aPs, final int aIndent)
    {
        // Fields are indented two spaces beyond aIndent, the nested list is printed with that
        // deeper indent, and the closing brace goes back to aIndent.
        aPs.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < aIndent + 2; ii = ii + 1) {
            aPs.print(' ');
        }
        aPs.print("lstBfdInfoEx = ");
        lstBfdInfoEx.print(aPs, aIndent + 2);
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
        // Renders through print at indent 0 into a byte buffer. Closing the stream flushes it
        // first, and the default charset turns the bytes into a String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
