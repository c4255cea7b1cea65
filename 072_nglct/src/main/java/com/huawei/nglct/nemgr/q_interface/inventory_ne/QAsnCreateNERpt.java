package com.huawei.nglct.nemgr.q_interface.inventory_ne;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 上报创建NE
 * 上报创建NE<BR>
 * 
 */
@Deprecated
public class QAsnCreateNERpt implements FStruct {

    /**
     * 用户ID
     * 用户ID<BR>
     * 
     */
    public int userID;

    /**
     * 网元信息
     * 网元信息<BR>
     * 
     */
    public QAsnNEInfo neInfo = new QAsnNEInfo();
    
    public QAsnCreateNERpt() {
    }
    
    public QAsnCreateNERpt(QAsnCreateNERpt arg) {
        userID = arg.userID;
        // The copy constructor of QAsnNEInfo is used so the copy does not share neInfo with the
        // source.
        neInfo = new QAsnNEInfo(arg.neInfo);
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
        
        // userID is written before neInfo; deserialize reads them in the same order.
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(userID);
        
        neInfo.serialize(enc);
        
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
        
        // Decodes into the neInfo created at field initialisation.
        neInfo.deserialize(dec);
        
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
        
        // Unlike the plain SEQUENCE printers, this one adds a type-name header line before the
        // brace.
        os.println("-- asn file name: QAsnCreateNERpt --");
        os.println("{ -- SEQUENCE --");
           
        int ii;
                
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        
        os.print("userID ");
        os.print("= ");
        os.print(userID);        
        
        os.println(',');
        
        
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        
        os.print("neInfo ");
        os.print("= ");
        
        neInfo.print(os,indent + 2);
        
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
