/*
 * Holds one port entry, made of an identifier, a list of paths and a flag, and encodes, decodes
 * and prints it as a three-element sequence in that fixed order. portID and portFlag are big
 * integers, and the path list is nested inside the sequence.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnWDMEXCAvailablePort implements FStruct {
    /**
     * portID has no default, and portFlag below has none either. Both start null, and print calls
     * toString on them, so both must be set before printing.
     */
    public BigInteger portID; // 端口ID
    public AsnWDMAvailablePathList pathNoList = new AsnWDMAvailablePathList(); // 可用通道列表
    public BigInteger portFlag; // 端口标志

    public AsnWDMEXCAvailablePort() {
    }

    /**
     * Builds a new path list from arg's list through its copy constructor. portID and portFlag are
     * shared, but BigInteger cannot be modified, so sharing them does not tie the objects
     * together.
     */
    public AsnWDMEXCAvailablePort(AsnWDMEXCAvailablePort arg) {
        this.portID = arg.portID;
        this.pathNoList = new AsnWDMAvailablePathList(arg.pathNoList);
        this.portFlag = arg.portFlag;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.portID);
        this.pathNoList.serialize(enc);
        enc.serializeInteger(this.portFlag);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Reads the three elements in the order serialize writes them. The path list decodes into
        // the instance this object already holds.
        int seq_nr = dec.deserializeSequence();
        this.portID = dec.deserializeInteger();
        this.pathNoList.deserialize(dec);
        this.portFlag = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(this.portID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pathNoList = ");
        this.pathNoList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portFlag = ");
        os.print(this.portFlag.toString());
        // portFlag is the last field, so a newline replaces the comma. The closing brace then
        // follows at the caller's indent.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
