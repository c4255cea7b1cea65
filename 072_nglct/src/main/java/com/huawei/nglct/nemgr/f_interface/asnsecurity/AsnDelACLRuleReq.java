/*
 * Encodes a request made of three integers and an optional ACL rule list as an ASN.1-style
 * SEQUENCE, decodes it back, and prints it. The list is the only optional part: serialize skips it
 * when null, and deserialize creates it only when the decoder finds an element tagged (0, 16)
 * next. The list is written without setting an implicit tag.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelACLRuleReq implements FStruct {
    public int userID;
    public int neID;
    public int isClear;
    /**
     * null means no rule list is sent; serialize and print both skip it then.
     */
    public AsnACLRuleItemList delACLRuleList = null;

    public AsnDelACLRuleReq() {
    }

    /**
     * The three integers are copied directly; the rule list is rebuilt through the
     * AsnACLRuleItemList copy constructor with arg's list as input.
     */
    public AsnDelACLRuleReq(AsnDelACLRuleReq arg) {
        super();
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.isClear = arg.isClear;
        this.delACLRuleList = new AsnACLRuleItemList(arg.delACLRuleList);
    }

    // ////////////////////////////////////////////////////////////////////////////
    // implementation of interface FStruct
    // ////////////////////////////////////////////////////////////////////////////
    // serializing 
    public void serialize(Encoder enc) throws FStruException {
        // The field order userID, neID, isClear, list must match deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(isClear);
        if (this.delACLRuleList != null) {
            this.delACLRuleList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    // deserializing
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.neID = dec.deserializeIntegerAsInt();
        this.isClear = dec.deserializeIntegerAsInt();
        // If the decoder reports no element tagged (0, 16) next, delACLRuleList keeps its prior
        // value, which is null for a new object.
        if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
            this.delACLRuleList = new AsnACLRuleItemList();
            this.delACLRuleList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    // printing to PrintStream
    // The output format is similar to ASN.1-value notation,
    // but is not the same.
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDelACLRuleReq --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isClear = ");
        os.print(this.isClear);
        os.println(',');
        // The list line is printed only when the list is present; the closing "}" then follows at
        // indent.
        if (this.delACLRuleList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("delACLRuleList = ");
            this.delACLRuleList.print(os, indent + 2);
        }
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
