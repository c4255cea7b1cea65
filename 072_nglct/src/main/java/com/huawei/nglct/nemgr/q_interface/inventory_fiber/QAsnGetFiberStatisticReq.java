package com.huawei.nglct.nemgr.q_interface.inventory_fiber;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 获取NE光纤统计信息请求
 * 获取NE光纤统计信息请求<BR>
 * 
 */
@Deprecated
public class QAsnGetFiberStatisticReq implements FStruct {

    /**
     * 用户ID
     * 用户ID<BR>
     * 
     */
    public int userID;

    /**
     * 待获取信息的网元列表
     * 待获取信息的网元列表<BR>
     */
    public QAsnNEIDList neIDList = new QAsnNEIDList();
    
    public QAsnGetFiberStatisticReq() {
    }
    
    public QAsnGetFiberStatisticReq(QAsnGetFiberStatisticReq arg) {
        userID = arg.userID;
        // The list is copied rather than shared, so changes to the copy's list do not affect the
        // source.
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
        
        // userID is written before neIDList; deserialize reads them in the same order.
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(userID);
        
        // The list writes its own nested structure inside this SEQUENCE.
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
        
        userID = dec.deserializeIntegerAsInt();
        
        // Decodes into the list created at field initialisation, so entries add to any it already
        // holds.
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
        
        os.print("neIDList ");
        os.print("= ");
        
        // The nested print leaves the cursor after its closing brace, so the newline below ends
        // that line.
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
