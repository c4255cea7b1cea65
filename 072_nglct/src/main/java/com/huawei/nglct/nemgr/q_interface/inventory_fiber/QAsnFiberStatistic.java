package com.huawei.nglct.nemgr.q_interface.inventory_fiber;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * NE的光纤统计信息
 * NE的光纤统计信息<BR>
 */
@Deprecated
public class QAsnFiberStatistic implements FStruct {
    /**
     * 网元ID
     * 网元ID<BR>
     * 
     */
    public int neID;

    /**
     * NE的光纤总数
     * NE的光纤总数<BR>
     * 
     */
    public BigInteger fiberCount;
    
    public QAsnFiberStatistic() {
    }
    
    /**
     * The copy shares the same BigInteger instance, which is immutable, so no deep copy is needed
     * for it.
     */
    public QAsnFiberStatistic(QAsnFiberStatistic arg) {
        neID = arg.neID;
        fiberCount = arg.fiberCount;
    }
    
    /**
     * This method serializes this object without its tag.
     * (It is serialized as ASN.1 SEQUENCE.)
     * 
     * @param enc the instance of class <code>Encoder</code> used for encoding
     * 
     * @throws FStruException
     */
    public void serialize(Encoder enc)
        throws FStruException {
        
        // Fields are written in declaration order inside one SEQUENCE; deserialize must read them
        // in exactly this order or the peer will misread every later field.
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(neID);
        
        // fiberCount must be non-null here; a default-constructed object leaves it null.
        enc.serializeInteger(fiberCount);
        
        enc.finishedBy(seq_nr);
    }
    
    /**
     * This method deserializes the ASN.1 value from the stream without decoding
     * its tag.
     * (It is serialized as ASN.1 SEQUENCE.)
     * 
     * @param dec the instance of class <code>Decoder</code> used
     *            for decoding
     * @throws FStruException
     */
    public void deserialize(Decoder dec)
        throws FStruException {
        
        int seq_nr = dec.deserializeSequence();
        
        // Read as an int, matching neID's type.
        neID = dec.deserializeIntegerAsInt();
        
        // Read as BigInteger so counts beyond the int range survive the round trip.
        fiberCount = dec.deserializeInteger();
        
        // Closes the SEQUENCE opened above using the number it returned.
        dec.finishedBy(seq_nr); 
    }
    
    /**
     * This method prints the value onto the specified stream.
     * The text will be correctly indented.
     * 
     * @param os output stream
     * @indent how many spaces to use for indentation
     */
    public void print(PrintStream os, int indent) {
        
        // The opening line ends with a newline, so the caller is expected to have already written
        // the indentation for the brace.
        os.println("{ -- SEQUENCE --");
           
        int ii;
                
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        
        os.print("neID ");
        os.print("= ");
        os.print(neID);        
        
        os.println(',');
        
        
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        
        os.print("fiberCount ");
        os.print("= ");
        
        // Throws NullPointerException when fiberCount was never set.
        os.print(fiberCount.toString());
        
        os.println();
        
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        
        // No newline after the brace, so an enclosing printer can append a comma or line break.
        os.print('}');
    }
    
    
    /**
     * This method prints the value onto the specified stream.
     * The text will be correctly indented when unprintable
     * values (like OCTET STRING, BIT STRING) are encountered.
     * 
     * @param os output stream
     */
    public void print(PrintStream os) {
        print(os,0);
    }
}
