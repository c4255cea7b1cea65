/*
 * Carries one user number as a single-field sequence through the fstru encoder and decoder, with a
 * copy constructor and an indented print.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetCPSupportSDHEvtTableReq implements FStruct
{
    public int userID;
    
    /**
     * Nothing to set up; userID starts at zero.
     */
    public AsnPfmGetCPSupportSDHEvtTableReq() {
    }
    
    public AsnPfmGetCPSupportSDHEvtTableReq(final AsnPfmGetCPSupportSDHEvtTableReq copy) {
        this.userID = copy.userID;
    }
    
    public void serialize(final Encoder coder) throws FStruException {
        final int seq_nr = coder.serializeSequence();
        // The integer is the only element written between opening the sequence and passing its
        // handle to finishedBy.
        coder.serializeInteger(this.userID);
        coder.finishedBy(seq_nr);
    }
    
    public void deserialize(final Decoder coder) throws FStruException {
        final int seq_nr = coder.deserializeSequence();
        this.userID = coder.deserializeIntegerAsInt();
        coder.finishedBy(seq_nr);
    }
    
    /**
     * The single field line is indented by incrIndent plus two and ends without a comma; the
     * closing brace uses incrIndent spaces.
     */
    public void print(final PrintStream os, final int incrIndent) {
        os.println("-- asn file name: AsnPfmGetCPSupportSDHEvtTableReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < incrIndent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println();
        for (int ii = 0; ii < incrIndent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
