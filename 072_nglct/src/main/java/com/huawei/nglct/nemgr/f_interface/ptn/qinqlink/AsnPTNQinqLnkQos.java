/*
 * Carries the QoS settings for one link together with an errCode, encoded as one SEQUENCE:
 * errCode, lnkID, qosEnable, direction, the nested queue SEQUENCE, policyId and the policyName
 * octet string. serialize and deserialize walk exactly this order, so adding or moving a field
 * means changing both. The nested errCode and queue objects are created up front and filled in
 * place when decoding, while the scalar fields are replaced by decoded values. print writes every
 * field as indented text, delegating to the nested types for errCode and queue.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnPTNQinqLnkQos implements FStruct {
    /**
     * Must stay non-null: serialize, deserialize and print all call straight into it.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();
    public BigInteger lnkID;
    public BigInteger qosEnable;
    public BigInteger direction;
    /**
     * Set by the no-arg constructor so deserialize has an object to fill.
     */
    public AsnPTNQinqLnkQueue queue;
    public BigInteger policyId;
    /**
     * Raw bytes written as an OCTET STRING; the copy constructor gives each copy its own array.
     */
    public byte[] policyName;

    public AsnPTNQinqLnkQos() {
        this.queue = new AsnPTNQinqLnkQueue();
    }

    /**
     * Nested structures are rebuilt through their copy constructors and policyName is copied byte
     * for byte, so arg.errCode, arg.queue and arg.policyName must all be non-null; the BigInteger
     * fields are shared because they are immutable.
     */
    public AsnPTNQinqLnkQos(AsnPTNQinqLnkQos arg) {
        this.errCode = new AsnSingleReturn(arg.errCode);
        this.lnkID = arg.lnkID;
        this.qosEnable = arg.qosEnable;
        this.direction = arg.direction;
        this.queue = new AsnPTNQinqLnkQueue(arg.queue);
        this.policyId = arg.policyId;
        this.policyName = new byte[arg.policyName.length];
        System.arraycopy(arg.policyName, 0, this.policyName, 0, arg.policyName.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.errCode.serialize(enc);
        enc.serializeInteger(this.lnkID);
        enc.serializeInteger(this.qosEnable);
        enc.serializeInteger(this.direction);
        // The queue writes its own nested SEQUENCE inside this one.
        this.queue.serialize(enc);
        enc.serializeInteger(this.policyId);
        enc.serializeOctetString(this.policyName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.errCode.deserialize(dec);
        this.lnkID = dec.deserializeInteger();
        this.qosEnable = dec.deserializeInteger();
        this.direction = dec.deserializeInteger();
        this.queue.deserialize(dec);
        this.policyId = dec.deserializeInteger();
        // Replaces policyName with the decoded byte array.
        this.policyName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii = 0;

        // Emits indent + 2 leading spaces before errCode, and each later field gets its own run of
        // indent + 2 spaces; with indent 2 the fields start after four spaces and the closing
        // brace after two.
        while (true) {
            if (ii >= indent + 2) {
                os.print("errCode = ");
                // Nested blocks get indent + 2 so their inner fields land two columns deeper than
                // this block's fields.
                this.errCode.print(os, indent + 2);
                os.println(',');

                for (ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                os.print("lnkID = ");
                os.print(this.lnkID.toString());
                os.println(',');

                for (ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                os.print("qosEnable = ");
                os.print(this.qosEnable.toString());
                os.println(',');

                for (ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                os.print("direction = ");
                os.print(this.direction.toString());
                os.println(',');

                for (ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                os.print("queue = ");
                this.queue.print(os, indent + 2);
                os.println(',');

                for (ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                os.print("policyId = ");
                os.print(this.policyId.toString());
                os.println(',');

                for (ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                os.print("policyName = ");

                // Bytes go through FormatedOutputStream; if that write throws IOException, a fixed
                // placeholder text is printed instead so the rest of the block still appears.
                try {
                    FormatedOutputStream fos = new FormatedOutputStream(os);
                    fos.write(this.policyName);
                } catch (IOException ex) {
                    os.print("( unprintable OCTET STRING value )");
                }

                os.println();

                for (ii = 0; ii < indent; ++ii) {
                    os.print(' ');
                }

                os.print('}');
                return;
            }

            os.print(' ');
            ++ii;
        }
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
