/*
 * Response record holding an AsnSetWDMBoardPortInfoList, a single AsnSingleReturn result and an
 * AsnPortResultList. The three are encoded as one sequence in that order and can be printed as
 * indented text.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortResultList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSetWDMBoardPortInfoRsp implements FStruct{
    public AsnSetWDMBoardPortInfoRsp() {
		}
		/**
		 * Builds each member through its own copy constructor from the matching member of arg, so
		 * arg itself must be non-null.
		 */
		public AsnSetWDMBoardPortInfoRsp( final AsnSetWDMBoardPortInfoRsp arg ) {
			this.getWDMBoardPortInfoList=new AsnSetWDMBoardPortInfoList(arg.getWDMBoardPortInfoList);
			this.result=new AsnSingleReturn(arg.result);
			this.errList=new AsnPortResultList(arg.errList);
		}
		public AsnSetWDMBoardPortInfoList getWDMBoardPortInfoList=new AsnSetWDMBoardPortInfoList();
		// mandatory element
		public AsnSingleReturn result = new AsnSingleReturn();
		// mandatory element
		public AsnPortResultList errList = new AsnPortResultList();
		

		/**
		 * Writes the three members inside one sequence; deserialize reads them back in the same
		 * order, so the two methods must change together.
		 */
		public void serialize(final Encoder enc) throws FStruException {
			int seq_nr = enc.serializeSequence();
			this.getWDMBoardPortInfoList.serialize(enc);
			this.result.serialize(enc);
			this.errList.serialize(enc);
			enc.finishedBy(seq_nr);
		}

		public void deserialize(final Decoder dec) throws FStruException {
			int seq_nr = dec.deserializeSequence();
			this.getWDMBoardPortInfoList.deserialize(dec);
			this.result.deserialize(dec);
			this.errList.deserialize(dec);
			dec.finishedBy(seq_nr);
		}

		/**
		 * Prints each member on its own line at indent plus two and passes that indent to the
		 * nested print calls; the closing brace is placed at indent.
		 */
		public void print(final PrintStream os, final int indent) {
			os.println("{ -- SEQUENCE --");
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("getWDMBoardPortInfoList = ");
			this.getWDMBoardPortInfoList.print(os,indent+2);
			os.println(',');
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("result = ");
			this.result.print(os,indent+2);
			os.println(',');
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("errList = ");
			this.errList.print(os, indent + 2);
			os.println();
			for (int ii = 0; ii < indent; ii++) {
				os.print(' ');
			}
			os.print('}');
		}

		public void print(final PrintStream os) {
			print(os, 0);
		}
}
