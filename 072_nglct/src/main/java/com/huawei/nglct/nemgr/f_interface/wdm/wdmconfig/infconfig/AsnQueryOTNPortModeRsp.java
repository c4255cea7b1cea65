/*
 * Holds the reply to a port-mode query: an AsnErrInfoReturn followed by one AsnCPPortWorkMode,
 * encoded together as one sequence. serialize writes errInfo and then cpPortMode; deserialize
 * reads them in the same order into the instances already held. print nests each member's dump two
 * spaces deeper than this object.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.infconfig;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryOTNPortModeRsp implements FStruct {
    /**
     * Both members are built up front, so deserialize can decode into them in place and print
     * never meets a null member.
     */
    public AsnErrInfoReturn errInfo = new AsnErrInfoReturn();
    public AsnCPPortWorkMode cpPortMode = new AsnCPPortWorkMode();

    public AsnQueryOTNPortModeRsp() {
    }

    /**
     * Each member is rebuilt by its copy constructor; for cpPortMode, that copy still shares the
     * inner port entries with arg.
     */
    public AsnQueryOTNPortModeRsp(AsnQueryOTNPortModeRsp arg) {
        errInfo = new AsnErrInfoReturn(arg.errInfo);
        cpPortMode = new AsnCPPortWorkMode(arg.cpPortMode);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        errInfo.serialize(enc);
        cpPortMode.serialize(enc);

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        
        // Must stay in step with serialize: errInfo first, then cpPortMode.
        errInfo.deserialize(dec);
        cpPortMode.deserialize(dec);



        dec.finishedBy(seq_nr);
    }

    /**
     * The members print as "errInfo = ..." followed by ',' and "cpPortMode = ..." at indent + 2,
     * with the closing brace at indent.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("errInfo = ");
        errInfo.print(os, indent + 2);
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
