package com.huawei.nglct.nemgr.q_interface.inventory_ne;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNEIDList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询网元ID响应
 * 查询网元ID响应<BR>
 * 
 */
@Deprecated
public class QAsnGetNEIDRsp implements FStruct {

    /**
     * result
     * result<BR>
     * 
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();

    /**
     * 网元ID列表
     * 网元ID列表<BR>
     * 
     */
    public QAsnNEIDList neIDList = new QAsnNEIDList();
    
    public QAsnGetNEIDRsp() {
    }
    
    public QAsnGetNEIDRsp(QAsnGetNEIDRsp arg) {
        // Both members are copied into new objects so the copy can change without touching the
        // source.
        result = new QAsnSingleReturn(arg.result);
        neIDList = new QAsnNEIDList(arg.neIDList);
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
        
        // result is written before neIDList; deserialize must keep the same order.
        int seq_nr = enc.serializeSequence();
        
        // result writes its own nested structure inside this SEQUENCE.
        result.serialize(enc);
        
        neIDList.serialize(enc);
        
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
        
        // Decodes into the existing member objects, so a reused response adds to its neIDList.
        result.deserialize(dec);
        
        neIDList.deserialize(dec);
        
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
        
        os.println("-- asn file name: QAsnGetNEIDRsp --");
        os.println("{ -- SEQUENCE --");
           
        int ii;
                
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        
        os.print("result ");
        os.print("= ");
        
        result.print(os,indent + 2);
        
        // A comma follows result because neIDList comes after it.
        os.println(',');
        
        
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        
        os.print("neIDList ");
        os.print("= ");
        
        // The list prints two spaces deeper so its elements line up under this field.
        neIDList.print(os,indent + 2);
        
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
