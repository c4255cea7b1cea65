/*
 * Describes a role type as an integer ID, a name held as raw bytes, and an integer class. The
 * three fields are written and read as one sequence in the fixed order ID, name, class. print
 * renders each field on its own indented line.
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

public class AsnRoleTypeTab implements FStruct {
    public AsnRoleTypeTab() {}
    public AsnRoleTypeTab(AsnRoleTypeTab arg) {
        iRoleTypeID = arg.iRoleTypeID;
        // The name bytes are copied into a fresh array, so later edits to either object's array
        // leave the other untouched. The two integers are shared, which is harmless because
        // BigInteger is immutable.
        strName = new byte[arg.strName.length];
        System.arraycopy(arg.strName,0,strName,0,arg.strName.length);
        iClass = arg.iClass;
    }
    
    public BigInteger                                 iRoleTypeID;
    // 角色名
    public byte [] strName;
    // 角色Class
    public BigInteger                                 iClass;
    
    // methods of Fstruct:
    public void serialize(Encoder enc) throws FStruException {
        // deserialize reads the fields back purely by position, so this order must stay identical
        // to the order there. Inserting or reordering a field on only one side would misread every
        // later field.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iRoleTypeID);
        enc.serializeOctetString(strName);
        enc.serializeInteger(iClass);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iRoleTypeID = dec.deserializeInteger();
        strName = dec.deserializeOctetString();
        iClass = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iRoleTypeID = ");
        os.print(iRoleTypeID.toString());
        // Every field line except the last ends with a comma before its newline. The last field
        // ends with a bare newline, so the closing brace starts a clean line.
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("strName = ");
        os.print(FStruFormat.convertToString(strName));
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iClass = ");
        os.print(iClass.toString());
        os.println();
        
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    
}
