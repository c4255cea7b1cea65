package com.huawei.nglct.nemgr.q_interface.inventory_ne;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询网元ID请求
 * 查询网元ID请求<BR>
 * 
 */
@Deprecated
public class QAsnGetNEIDReq implements FStruct {

    /**
     * 用户ID
     * 用户ID<BR>
     * 
     */
    public int userID;
    
    public QAsnGetNEIDReq() {
    }
    
    public QAsnGetNEIDReq(QAsnGetNEIDReq arg) {
        // userID is the only field, so a field copy is a full copy.
        userID = arg.userID;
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
        
        // The request is a SEQUENCE with the single integer userID.
        int seq_nr = enc.serializeSequence();
        
        // Encoded as an INTEGER; deserialize reads it back as an int.
        enc.serializeInteger(userID);
        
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
        
        userID = dec.deserializeIntegerAsInt();
        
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
        
        os.println("-- asn file name: QAsnGetNEIDReq --");
        os.println("{ -- SEQUENCE --");
           
        int ii;
                
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        
        os.print("userID ");
        os.print("= ");
        os.print(userID);        
        
        // With a single field there is no trailing comma, only a newline before the closing brace.
        os.println();
        
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        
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
