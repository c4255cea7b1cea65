package com.huawei.nglct.nemgr.q_interface.inventory_ne;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 设备类型属性信息列表
 * <BR>
 */
@Deprecated
public class QAsnEquipmentTypeInfoList extends Vector implements FStruct {
    public QAsnEquipmentTypeInfoList() {
    }
    
    public QAsnEquipmentTypeInfoList(QAsnEquipmentTypeInfoList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            // Elements are added by reference, so the new list shares each QAsnEquipmentTypeInfo
            // with the source, unlike that class's own copy constructor.
            addElement((QAsnEquipmentTypeInfo)e.nextElement());
        }
    }
        
    /**
     * This method serializes this object without its tag.
     * (It is serialized as ASN.1 SEQUENCE OF.)
     * 
     * @param enc the instance of class <code>Encoder</code> used for encoding
     * 
     * @throws FStruException
     */
    public void serialize(Encoder enc)
        throws FStruException {
        
        // Elements are written in list order; an empty list still produces an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnEquipmentTypeInfo)e.nextElement()).serialize(enc);
        }
        
        enc.finishedBy(seq_of_nr);
    }
    
    /**
     * This method deserializes the ASN.1 value from the stream without decoding
     * its tag.
     * (It is serialized as ASN.1 SEQUENCE OF.)
     * 
     * @param dec the instance of class <code>Decoder</code> used
     *            for decoding
     * @throws FStruException
     */
    public void deserialize(Decoder dec)
        throws FStruException {
        
        int seq_of_nr = dec.deserializeSequenceOf();
        
        // Each call both tests for the end of the SEQUENCE OF and consumes it when reached, so
        // nothing follows the loop.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnEquipmentTypeInfo tmp = new QAsnEquipmentTypeInfo();
            
            tmp.deserialize(dec);
            
            // Decoded entries are appended to any the list already holds.
            addElement(tmp);
        }
    }
    
    /**
     * This method prints the value onto the specified stream.
     * The text will be correctly indented.
     * 
     * @param os output stream
     * @indent how many spaces to use for indentation
     */
    public void print(PrintStream os, int indent) {
        
        // The header line is printed once for the list, and each element prints its own header
        // too.
        os.println("-- asn file name: QAsnEquipmentTypeInfoList --");
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            
            // Commas go only between elements, never after the last one.
            if (!nonePrinted) {
                os.println(',');
            }
            
            nonePrinted = false;
            
            int ii;
            
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            
            ((QAsnEquipmentTypeInfo)e.nextElement()).print(os,indent + 2);
            
            // Only the last element gets a bare newline; the others end with the comma line above.
            if(!e.hasMoreElements()) {
                os.println();
            }
        }
        
        
        // An empty list prints the header lines and then the closing brace straight away.
        for (int ii = 0; ii < indent; ii++) {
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
