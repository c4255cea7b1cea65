/*
 * Request carrying a mandatory list of trail IDs and two optional integer settings. serialize
 * writes the ID list untagged, then each non-null setting under implicit tags (2,0) and (2,1).
 * deserialize reads the list into its existing instance and decodes each setting only when its tag
 * is present. Null means a setting is absent, both on the wire and in print.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request message for setting parameter of Trail
 *
 */

public class QAsnSetASONWDMTrailParameterReq implements FStruct {
		/**
		 * Trail ID list
		 */
	public QAsnSncIDList trailIDList = new QAsnSncIDList();
		/**
		 * Reroute priority,value:
0--low priority
1--high priority
2--forbidden reroute, only be optical(optional)
		 */
	public Integer reroutePriority = null;
		/**
		 * OPCI state,value:(optional)
0--forbidden
1--enabled
		 */
	public Integer opciState = null;

		public QAsnSetASONWDMTrailParameterReq() {
		}
		/**
		 * The ID list is duplicated. The Integer settings are immutable, so sharing them has the
		 * same effect as copying.
		 */
		public QAsnSetASONWDMTrailParameterReq(QAsnSetASONWDMTrailParameterReq arg) {
			trailIDList = new QAsnSncIDList(arg.trailIDList);
				if (arg.reroutePriority != null) reroutePriority = arg.reroutePriority;
				if (arg.opciState != null) opciState = arg.opciState;
		}
			public void serialize(Encoder enc) throws FStruException {
			int seq_nr = enc.serializeSequence();
				trailIDList.serialize(enc); 
				if (reroutePriority != null) {
					enc.setNextImplicit(Encoder.buildTag(2,0));
					// The Integer is unboxed here, which is why the null check above must come
					// first.
					enc.serializeInteger(BigInteger.valueOf(reroutePriority)); 
				}
				if (opciState != null) {
					enc.setNextImplicit(Encoder.buildTag(2,1));
					enc.serializeInteger(BigInteger.valueOf(opciState)); 
				}
				enc.finishedBy(seq_nr);
			}
			public void deserialize(Decoder dec) throws FStruException {
				int seq_nr = dec.deserializeSequence();
				trailIDList.deserialize(dec); 
				if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
					// Setting 0 before decoding marks the field present. If the decoder returns
					// null for the integer, reroutePriority ends up 0 rather than null, so the
					// field is still written on a re-encode.
					reroutePriority = new Integer(0);
					dec.setNextImplicit(Decoder.buildTag(2,0));
			    BigInteger bi = dec.deserializeInteger();
			if (null!=bi) {reroutePriority= bi.intValue();}				}
				if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
					opciState = new Integer(0);
					dec.setNextImplicit(Decoder.buildTag(2,1));
			    BigInteger bi = dec.deserializeInteger();
			if (null!=bi) {opciState= bi.intValue();}				}
				dec.finishedBy(seq_nr);
			}
			public void print(PrintStream os,int indent) {
				os.println("{ -- SEQUENCE --");
				for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
				os.print("trailIDList = ");
				trailIDList.print(os,indent+2);
				os.println(',');
				// Each optional setting is printed only when non-null.
				if (reroutePriority != null) {
					for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
					os.print("reroutePriority = ");
					os.print(reroutePriority.toString());
					os.println(',');
				}
				if (opciState != null) {
					for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
					os.print("opciState = ");
					os.print(opciState.toString());
					os.println();
				}
				for(int ii = 0; ii < indent; ++ii)os.print(' ');
				os.print('}');
			}
			public void print(PrintStream os){
				print(os,0);
			}
			@Override
			public String toString() {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				PrintStream ps = new PrintStream(baos);
				print(ps);
				ps.close();
				return baos.toString();
			}
		}
