/*
 * Carries userID, neID and one AsnCPPortWorkMode as a single encoded sequence. serialize writes
 * the two integers and then the nested mode structure; deserialize reads them in that order and
 * fills the existing cpPortMode in place. print shows each part on its own line, with the nested
 * structure indented two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.infconfig;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetOTNPortModeReq implements FStruct {
    /**
     * Null until set or decoded; print calls toString on userID and neID, so both must be set
     * before printing.
     */
    public BigInteger userID;
    public BigInteger neID;
    public AsnCPPortWorkMode cpPortMode = new AsnCPPortWorkMode();

    public AsnSetOTNPortModeReq() {
    }

    /**
     * The integers are shared as immutable BigIntegers, and cpPortMode is rebuilt by its copy
     * constructor, whose port list shares its entries with arg's.
     */
    public AsnSetOTNPortModeReq(AsnSetOTNPortModeReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        cpPortMode = new AsnCPPortWorkMode(arg.cpPortMode);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        cpPortMode.serialize(enc);

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        // Decoding into the existing cpPortMode means its portModeList appends, so reuse an
        // instance only if it is empty.
        cpPortMode.deserialize(dec);



        dec.finishedBy(seq_nr);
    }

    /**
     * With userID 1 and neID 4 at indent 0, the output is the header, "  userID = 1,", "  neID =
     * 4,", then "  cpPortMode = " with the nested dump, and then '}'.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpPortMode = ");
        cpPortMode.print(os, indent + 2);
        os.println();


        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
