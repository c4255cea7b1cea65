/*
 * Carries one slot's description, made of an octet-string name, seven integer fields and a nested
 * attribute list, and maps it to and from an encoded SEQUENCE. serialize and deserialize walk the
 * fields in the same fixed order, so the two must change together or a round trip misreads every
 * later field. print writes one indented name = value line per field and hands the nested list to
 * its own print.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasecfgcpresource;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnNESlotInfo
        implements FStruct {

    public byte[] neName;
    public int neType;
    public int neID;
    public int slotID;
    public int nePhyCPType;
    public int neLogicCPType;
    public int nmCPType;
    public int cpARState;
    /**
     * The default constructor creates this list instead of leaving it null, so deserialize can
     * fill it in place without a null check.
     */
    public AsnNVSList nExAttribList;

    public AsnNESlotInfo() {
        neName = null;
        neType = 0;
        neID = 0;
        slotID = 0;
        nePhyCPType = 0;
        neLogicCPType = 0;
        nmCPType = 0;
        cpARState = 0;
        nExAttribList = new AsnNVSList();
    }

    /**
     * neName is copied into a new array, so later changes to either byte array do not reach the
     * other. arg.neName must be non-null because its length is read.
     */
    public AsnNESlotInfo(AsnNESlotInfo arg) {
        neName = new byte[arg.neName.length];
        System.arraycopy(arg.neName, 0, neName, 0, arg.neName.length);
        neType = arg.neType;
        neID = arg.neID;
        slotID = arg.slotID;
        nePhyCPType = arg.nePhyCPType;
        neLogicCPType = arg.neLogicCPType;
        nmCPType = arg.nmCPType;
        cpARState = arg.cpARState;
        nExAttribList = new AsnNVSList(arg.nExAttribList);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr;
        // Fields are written inside this sequence in declaration order, and the handle is closed
        // by finishedBy only after the nested list has written itself.
        seq_nr = enc.serializeSequence();
        enc.serializeOctetString(neName);
        enc.serializeInteger(neType);
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.serializeInteger(nePhyCPType);
        enc.serializeInteger(neLogicCPType);
        enc.serializeInteger(nmCPType);
        enc.serializeInteger(cpARState);
        nExAttribList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr;
        // Fields must be read in exactly the order serialize wrote them. neName is replaced by the
        // array the decoder returns, while nExAttribList is decoded into the existing object.
        seq_nr = dec.deserializeSequence();
        neName = dec.deserializeOctetString();
        neType = (int) dec.deserializeIntegerAsInt();
        neID = (int) dec.deserializeIntegerAsInt();
        slotID = (int) dec.deserializeIntegerAsInt();
        nePhyCPType = (int) dec.deserializeIntegerAsInt();
        neLogicCPType = (int) dec.deserializeIntegerAsInt();
        nmCPType = (int) dec.deserializeIntegerAsInt();
        cpARState = (int) dec.deserializeIntegerAsInt();
        nExAttribList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neName = ");
        try {
            // A new wrapper around os is created on each call. If writing the name throws
            // IOException, a placeholder text is printed in its place and the line still ends with
            // a comma.
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(neName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neType = ");
        os.print(neType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("nePhyCPType = ");
        os.print(nePhyCPType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neLogicCPType = ");
        os.print(neLogicCPType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("nmCPType = ");
        os.print(nmCPType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpARState = ");
        os.print(cpARState);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("nExAttribList = ");
        nExAttribList.print(os, indent + 2);
        // The last field gets a bare newline instead of a comma. The closing brace then goes at
        // the caller's indent with no trailing newline. For example, indent 0 puts the fields at
        // two spaces and '}' at column zero, which leaves the enclosing printer to add a comma or
        // newline.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
