package com.huawei.nglct.nemgr.q_interface.inventory_ne;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 上报删除NE
 * 上报删除NE<BR>
 * 
 */
@Deprecated
public class QAsnDelNERpt implements FStruct {

    /**
     * 用户ID
     * 用户ID<BR>
     * 
     */
    public int userID;

    /**
     * 网元所属的网内的二级子网ID
     * 网元所属的网内的二级子网ID<BR>
     * 
     */
    public int emsId;

    /**
     * 子网ID。 参考QAsnRouteDomainID 中的子网ID
     * 子网ID。 参考QAsnRouteDomainID 中的子网ID<BR>
     * 
     */
    public int oneID;

    /**
     * 网元的ID<BR>
     * 
     */
    public int neID;
    
    /**
     * 网元的名字 (可选)<BR>
     */
    public byte[] objName = null;

    public QAsnDelNERpt() {
    }

    public QAsnDelNERpt(QAsnDelNERpt arg) {
        userID = arg.userID;
        emsId = arg.emsId;
        oneID = arg.oneID;
        neID = arg.neID;
        // objName is optional; a null source stays null, otherwise the bytes are copied so the two
        // objects share no array.
        if (arg.objName != null) {
            objName =  new byte[arg.objName.length];
            System.arraycopy(arg.objName, 0, objName, 0, arg.objName.length);
        }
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
        
        // The four integers are written in a fixed order that deserialize repeats; objName, when
        // present, comes last.
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(userID);
        
        enc.serializeInteger(emsId);
        
        enc.serializeInteger(oneID);
        
        enc.serializeInteger(neID);
        
        // A null objName is left out of the encoding entirely, which is how the optional field is
        // marked absent.
        if(objName != null) {
            // The implicit context tag [0] replaces the OCTET STRING tag so the decoder can tell
            // whether the optional field is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            
            enc.serializeOctetString(objName);
        }
        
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
        
        emsId = dec.deserializeIntegerAsInt();
        
        oneID = dec.deserializeIntegerAsInt();
        
        neID = dec.deserializeIntegerAsInt();
        
        // Decodes objName only when the next element carries tag [0]; otherwise objName keeps its
        // current value, null on a new object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Must use the same implicit tag as serialize, or the tag check fails on decode.
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            objName = dec.deserializeOctetString();
        }
        
        // Closes the SEQUENCE opened above using the number it returned.
        dec.finishedBy(seq_nr); 
    }
    
    /**
     * This method prints the value onto the specified stream.
     * The text will be correctly indented.
     * 
     * @param os output stream
     * @param indent how many spaces to use for indentation
     */
    public void print(PrintStream os,int indent) {
        
        os.println("-- asn file name: QAsnDelNERpt --");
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
        
        os.print("emsId ");
        os.print("= ");
        os.print(emsId);
        
        os.println(',');
        
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        
        os.print("oneID ");
        os.print("= ");
        os.print(oneID);
        
        os.println(',');
        
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        
        os.print("neID ");
        os.print("= ");
        os.print(neID);
        
        // neID always ends with a comma, even when objName is absent and nothing follows it.
        os.println(',');
        
        if (objName != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            
            os.print("objName = ");
            
            try {
                // The bytes go out through FormatedOutputStream; an IOException there prints a
                // placeholder instead of ending the print.
                FormatedOutputStream fos = new FormatedOutputStream(os);
                
                fos.write(objName);
            }
            catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        
        // This newline ends either the objName line or, when objName is absent, the comma line
        // above.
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
