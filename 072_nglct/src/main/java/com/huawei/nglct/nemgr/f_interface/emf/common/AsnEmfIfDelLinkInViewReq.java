/*
 * Carries an AsnLinkInViewList and an optional integer iMode, encoded as a SEQUENCE whose second
 * field is left out of the stream when iMode is -1. The list is always written first; the mode,
 * when present, follows under an implicit tag built from (2, 0), and the decoder tests for that
 * same tag to decide whether it is there.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmfIfDelLinkInViewReq implements FStruct{

	
	public AsnLinkInViewList lstLinkInView = new AsnLinkInViewList();
	/**
	 * -1 marks the mode as absent: serialize and print skip it, so -1 itself can never be sent as
	 * a value.
	 */
	public int iMode = -1;

        public AsnEmfIfDelLinkInViewReq() {
                super();
        }

        public AsnEmfIfDelLinkInViewReq ( AsnEmfIfDelLinkInViewReq arg ) {
                super();
                lstLinkInView = new AsnLinkInViewList(arg.lstLinkInView);
                iMode = arg.iMode;
        }
        
        public void serialize(Encoder enc) throws net.quarania.fstru.FStruException       {
                int seq_nr=enc.serializeSequence();
                lstLinkInView.serialize(enc);
                // The implicit tag is set immediately before the integer it labels and has to
                // match the tag the decoder tests for.
                if (iMode != -1) {enc.setNextImplicit(Encoder.buildTag(2, 0));enc.serializeInteger((int)iMode);}
                enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException       {
                int seq_nr=dec.deserializeSequence();
                lstLinkInView.deserialize(dec);
                // If the tag is not present iMode is left unchanged, which is -1 on a freshly
                // built object.
                if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {                        dec.setNextImplicit(Decoder.buildTag(2, 0));                        iMode=dec.deserializeIntegerAsInt();                    }
                dec.finishedBy(seq_nr);
        }

 public void print(java.io.PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnEmfIfDelLinkInViewReq --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("lstLinkInView = "); lstLinkInView.print(os,indent+2);
        os.println(',');
                if (iMode != -1) {
                        for(int ii=0; ii < indent+2; ii++) os.print(' ');
                        os.print("iMode = ");
                        os.print(iMode);
                }
        os.println();
        for(int ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)    {
        print(os,0);
    }
}
