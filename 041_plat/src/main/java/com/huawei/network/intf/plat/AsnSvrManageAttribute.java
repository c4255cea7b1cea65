/*
 * Carries a device identifier, an operation type, an attribute type and two byte strings, and
 * converts them to and from an encoder or decoder sequence. serialize and deserialize handle all
 * five fields in one fixed order, with none optional, so a change to either method must be
 * mirrored in the other. print writes the same fields as indented text, and toString returns that
 * text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnSvrManageAttribute implements FStruct {
    public BigInteger lDevID;
    public BigInteger lOperationType;
    public BigInteger lAttributeType;
    public byte[] strInAttribute;
    public byte[] strOutAttribute;
    
    public AsnSvrManageAttribute() {}
    
    /**
     * Copy constructor: the integers are shared references, which is fine because BigInteger is
     * immutable. Both byte arrays are copied into new arrays, so edits to one object's bytes do
     * not reach the other. Both arrays in the source must be non-null, or reading their length
     * throws NullPointerException.
     */
    public AsnSvrManageAttribute(AsnSvrManageAttribute val) {
        lDevID = val.lDevID;
        lOperationType = val.lOperationType;
        lAttributeType = val.lAttributeType;
        strInAttribute = new byte[val.strInAttribute.length];
        System.arraycopy(val.strInAttribute, 0, strInAttribute, 0, val.strInAttribute.length);
        strOutAttribute = new byte[val.strOutAttribute.length];
        System.arraycopy(val.strOutAttribute, 0, strOutAttribute, 0, val.strOutAttribute.length);
    }
    
    public void serialize(Encoder enc) throws FStruException {
        // The sequence number returned here is passed to finishedBy once all five fields are
        // written, which closes the sequence around them.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lDevID);
        enc.serializeInteger(lOperationType);
        enc.serializeInteger(lAttributeType);
        // The two byte strings follow the three integers, and deserialize reads them back in
        // exactly this position.
        enc.serializeOctetString(strInAttribute);
        enc.serializeOctetString(strOutAttribute);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lDevID = dec.deserializeInteger();
        lOperationType = dec.deserializeInteger();
        lAttributeType = dec.deserializeInteger();
        // The arrays returned by the decoder replace any earlier arrays, so a reused instance
        // carries no leftover bytes.
        strInAttribute = dec.deserializeOctetString();
        strOutAttribute = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Every field is printed on its own line at indent+2 with a trailing comma, except
     * strOutAttribute. That last field ends with a bare newline before the closing brace at
     * indent. The three integers must be non-null.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("lDevID = ");
        os.print(lDevID.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("lOperationType = ");
        os.print(lOperationType.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("lAttributeType = ");
        os.print(lAttributeType.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("strInAttribute = ");
        // Byte arrays go through a formatter rather than being printed directly, because printing
        // an array object would show only its type and identity hash.
        os.print(FStruFormat.convertToString(strInAttribute));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("strOutAttribute = ");
        os.print(FStruFormat.convertToString(strOutAttribute));
        os.println();
        for(int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }
    
    public void print(PrintStream os) { print(os, 0); }
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        // Closing the stream flushes its text into the buffer before it is decoded with the
        // platform default charset.
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
