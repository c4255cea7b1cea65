/*
 * Holds two optional boolean search options, whether a match must be full and whether it is case
 * sensitive, and converts them to and from the encoder's tagged sequence format. Each value field
 * is paired with an underscore-prefixed presence flag. The flag, not the value, decides whether
 * serialize writes the field and whether print shows it. deserialize sets a flag only when it
 * reads the matching element. toString renders the same text as print at indent 0.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QsearchMatchCondition implements FStruct {
    /**
     * Ignored unless _fullMatch is true, so assigning a value here without setting the flag leaves
     * it out of the encoding and the printout.
     */
    public boolean fullMatch;
    /*
     * Optional field present indicators
     */
    public boolean _fullMatch = false;
    public boolean caseSensitive;
    /*
     * Optional field present indicators
     */
    public boolean _caseSensitive = false;
    
    public QsearchMatchCondition()
    {
    }
    
    /**
     * The presence flags are copied along with the values, so a field absent in arg stays absent
     * in the copy.
     */
    public QsearchMatchCondition(QsearchMatchCondition arg)
    {
        _fullMatch = arg._fullMatch;
        fullMatch = arg.fullMatch;
        _caseSensitive = arg._caseSensitive;
        caseSensitive = arg.caseSensitive;
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr=enc.serializeSequence();
        // Each present field is written under its own implicit tag, buildTag(2, 0) or buildTag(2,
        // 1). setNextImplicit is set just before the value it tags, and deserialize expects the
        // same tags in the same order.
        if (_fullMatch) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
             enc.serializeBoolean(fullMatch);
        }
        if (_caseSensitive) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
             enc.serializeBoolean(caseSensitive);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        seq_nr=dec.deserializeSequence();
        // A field is read only when isNextOptional returns false for its tag. If the element is
        // missing, the field and its flag keep whatever values this instance already had.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            fullMatch = dec.deserializeBoolean();
            _fullMatch = true;
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            caseSensitive = dec.deserializeBoolean();
            _caseSensitive = true;
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        if (_fullMatch) {
            for (ii=0;ii<indent+2;ii++) os.print(' ');
             os.print("fullMatch = ");
            os.print(fullMatch);
            os.println(',');
        }
        if (_caseSensitive) {
            for (ii=0;ii<indent+2;ii++) os.print(' ');
             os.print("caseSensitive = ");
            os.print(caseSensitive);
            os.println();
        }
        for(ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os,0);
    }
    
    /**
     * Prints into an in-memory stream and returns it as a String, so the text matches print(os,
     * 0).
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
