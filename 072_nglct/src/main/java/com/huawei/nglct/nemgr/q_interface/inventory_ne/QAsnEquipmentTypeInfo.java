package com.huawei.nglct.nemgr.q_interface.inventory_ne;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 
 * 设备类型属性信息
 * <BR>
 * 
 */
@Deprecated
public class QAsnEquipmentTypeInfo implements FStruct {

    /**
     * 设备类型ID
     * 
     * <BR>
     * 
     */
    public int typeID;

    /**
     * 设备类型名称
     * <BR>
     */
    public byte[] devName;
    
    public QAsnEquipmentTypeInfo() {
    }
    
    public QAsnEquipmentTypeInfo(QAsnEquipmentTypeInfo arg) {
        typeID = arg.typeID;
        // devName is required here; a null devName in the source throws NullPointerException.
        devName = new byte[arg.devName.length];

        // The bytes are copied so the copy and the source never share one array.
        System.arraycopy(arg.devName, 0, devName, 0,
                arg.devName.length);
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
        
        // typeID is written before devName; deserialize reads them in the same order.
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(typeID);
        
        // devName is mandatory and is always encoded, with no presence check.
        enc.serializeOctetString(devName);
        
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
        
        typeID = dec.deserializeIntegerAsInt();
        
        // Replaces devName with a newly decoded array.
        devName = dec.deserializeOctetString();
        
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
        
        os.println("-- asn file name: QAsnEquipmentTypeInfo --");
        os.println("{ -- SEQUENCE --");
           
        int ii;
                
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        
        os.print("typeID ");
        os.print("= ");
        os.print(typeID);        
        
        os.println(',');
        
        
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        
        os.print("devName ");
        os.print("= ");
        
        // Printing failures of the byte value are caught so the rest of the structure still
        // prints.
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            
            fos.write(devName);
        }
        catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        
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
