/*
 * Holds one XPIC group entry (a role plus link, slot and port numbers) and converts it to and from
 * an FStruct Encoder/Decoder as a sequence of four integers. serialize and deserialize handle the
 * fields in the same fixed order: role, linkID, slotID, portID. That shared order is what lets a
 * decoder map each value back to its field. print writes the fields as indented text, which the
 * list type calls for each entry, and toString returns that text.
 */
package com.huawei.nglct.webtrans.nce.xpic.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNXpicGroup
implements FStruct {
    public int role; // Xpic角色
    public int linkID; // 微波Link ID
    public int slotID; // 微波slot ID
    public int portID; // 微波Port ID
    
    public AsnMWSDNXpicGroup() {
    	super();
    }
    
    /**
     * All four fields are primitives, so the copy is fully independent of x.
     */
    public AsnMWSDNXpicGroup(
        AsnMWSDNXpicGroup x) {
    	super();
        role= x.role;
        linkID = x.linkID;
        slotID = x.slotID;
        portID = x.portID;
    }
    
    @Override
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr;

        // The sequence number must be passed back to finishedBy once the four integers are
        // written.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(role);
        enc.serializeInteger(linkID);
        enc.serializeInteger(slotID);
        enc.serializeInteger(portID);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr;

        // Values are taken by position, so the order must stay identical to serialize.
        seq_nr= dec.deserializeSequence();
        role= dec.deserializeInteger().intValue();	
        linkID= dec.deserializeInteger().intValue();	
        slotID= dec.deserializeInteger().intValue();	
        portID= dec.deserializeInteger().intValue();	
        dec.finishedBy(seq_nr);
    }

    /**
     * When the list calls this with indent 2, each field line starts with four spaces and the
     * closing brace with two.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("role = ");
        os.print(role);
        os.println(',');
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("linkID = ");
        os.print(linkID);
        os.println(',');
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        // portID is the last field, so it gets a plain line break instead of a trailing comma.
        os.println();
        for (int ii= 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

	@Override
	public String toString() {
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
	}
}
