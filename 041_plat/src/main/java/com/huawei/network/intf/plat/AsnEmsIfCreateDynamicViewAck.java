/*
 * Carries the reply to a dynamic-view creation: a return code, a view ID and a root sub-map ID as
 * bytes, all of them required. serialize and deserialize handle the three fields inside one
 * sequence in that fixed order, and print and toString render them as indented text.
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

//================================================================
// Class AsnEmsIfCreateDynamicViewAck
//================================================================
public class AsnEmsIfCreateDynamicViewAck implements FStruct {
    public BigInteger iReturnCode;
    public BigInteger iViewID;
    public byte[] szRootSubMapID;
    
    public AsnEmsIfCreateDynamicViewAck() {
    }
    
    // Copy Constructor
    public AsnEmsIfCreateDynamicViewAck(AsnEmsIfCreateDynamicViewAck arg) {
        // The integers are shared as immutable values, while the byte array is copied. A null
        // array in arg throws NullPointerException.
        iReturnCode = arg.iReturnCode;
        iViewID = arg.iViewID;
        szRootSubMapID = new byte[arg.szRootSubMapID.length];
        System.arraycopy(arg.szRootSubMapID, 0, szRootSubMapID, 0,
        arg.szRootSubMapID.length);
    }
    
    // Serialization
    public void serialize(Encoder enc) throws FStruException {
        // The field order here must match the order deserialize reads them in.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iReturnCode);
        enc.serializeInteger(iViewID);
        enc.serializeOctetString(szRootSubMapID);
        enc.finishedBy(seq_nr);
    }

    // Deserialization
    public void deserialize(Decoder dec) throws FStruException {
        // Each field is overwritten with the decoded value in the order written by serialize.
        int seq_nr = dec.deserializeSequence();
        iReturnCode = dec.deserializeInteger();
        iViewID = dec.deserializeInteger();
        szRootSubMapID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    // Print the object
    public void print(PrintStream os, int indent) {
        // Every field is used without a null check, so a null one throws NullPointerException. The
        // last field ends its line without a comma, and the brace follows after indent spaces with
        // no line break.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iReturnCode = ");
        os.print(iReturnCode.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iViewID = ");
        os.print(iViewID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("szRootSubMapID = ");
        os.print(FStruFormat.convertToString(szRootSubMapID));
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    // Print the object at indent 0
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    // Convert to string for debug
    @Override
    public String toString() {
        // Prints into an in-memory buffer and converts it with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
