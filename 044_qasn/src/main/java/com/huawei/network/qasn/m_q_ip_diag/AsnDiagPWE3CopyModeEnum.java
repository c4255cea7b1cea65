package com.huawei.network.qasn.m_q_ip_diag;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * 功能描述：ENUM:PWE3 TTL复制模式<br>
 * pipe(1),uniform(2)
 *
 */
public class AsnDiagPWE3CopyModeEnum implements FStruct {
    /**
     * Any int is accepted on construction and on decode. PIPE and UNIFORM are not checked here, so
     * unknown values pass through unchanged.
     */
    public int value;

    public static final int PIPE = 1;
    public static final int UNIFORM = 2;

    /**
     * Constructor for an empty structure.
     */
    public AsnDiagPWE3CopyModeEnum() {
    }

    /**
     * Constructor that takes the value component of the structure
     * as arguments.
     */
    public AsnDiagPWE3CopyModeEnum(int arg) {
        value = arg;
    }

    /**
     * Constructor for making a deep copy of the given structure
     * @param arg The structure to copy.
     */
    public AsnDiagPWE3CopyModeEnum(AsnDiagPWE3CopyModeEnum arg) {
        // Copying the int is a full copy, since the structure has no other state.
        value = arg.value;
    }

    /**
     * Encode this structure using the given Encoder.
     * @param enc Encoder.
     * @exception net.quarania.fstru.FStruException The operation failed.
     */
    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
        // The value is written as an ENUMERATED, while the field tag comes from the enclosing
        // structure through setNextImplicit before this call.
        enc.serializeEnumeration(value);
    }

    /**
     * Decode this structure using the given Decoder.
     * @param dec Decoder.
     * @exception net.quarania.fstru.FStruException The operation failed.
     */
    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
        value = dec.deserializeEnumeration();
    }

    /**
     * Print content of this structure.
     * @param os Stream to print to.
     * @param indent Number of extra white spaces to insert at the beginning.
     */
    public void print(java.io.PrintStream os, int indent) {
        // Only the number is printed, not the constant name, and indent is ignored because the
        // output fits on one line.
        os.print(value);
    }

    /**
     * Print content of this structure.
     * @param os Stream to print to.
     */
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Get the content of this structure as String.
     * @return The String containing a print out of the structure.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
