/*
 * Carries an SNC identifier with an optional route-info list and an optional extension list, and
 * converts it to and from the encoder's structured form. serialize writes a sequence with sncID
 * first, then each present optional field under its own implicit tag. deserialize reads the fields
 * back in that same order. print renders the fields as indented text, and toString captures that
 * text as a string.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**SNC的路由和设备资源占用信息*/


@SuppressWarnings("unused")
public class QAsnOTNAsonSNCRouteAllInfo implements FStruct {
	/**
	 * SNC标识
	 */
		public byte [] sncID;
	/**
	 * SNC路由信息
	 */
		public QAsnOTNAsonSNCRouteInfoList sncRouteInfoList = null;
	/**
	 * 可选的扩展属性
	 */
		public QAsnNVSList poExAttrList = null;

		public QAsnOTNAsonSNCRouteAllInfo() {
		}
		/**
		 * The byte array and each present list are duplicated. arg.sncID must be non-null, since
		 * its length is read without a check.
		 */
		public QAsnOTNAsonSNCRouteAllInfo(QAsnOTNAsonSNCRouteAllInfo arg) {
			sncID = new byte[arg.sncID.length];
			System.arraycopy(arg.sncID,0,sncID,0,arg.sncID.length);
			if (arg.sncRouteInfoList != null)
				sncRouteInfoList = new QAsnOTNAsonSNCRouteInfoList(arg.sncRouteInfoList);
			if (arg.poExAttrList != null)
				poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
			public void serialize(Encoder enc) throws FStruException {
			int seq_nr = enc.serializeSequence();
				enc.serializeOctetString(sncID); 
				if (sncRouteInfoList != null) {
					// The implicit tag covers only the next encoded item, so it must be set right
					// before the child serializes, and it must match the tag deserialize checks
					// for this field.
					enc.setNextImplicit(Encoder.buildTag(2,0));
					sncRouteInfoList.serialize(enc); 
				}
				if (poExAttrList != null) {
					enc.setNextImplicit(Encoder.buildTag(2,1));
					poExAttrList.serialize(enc); 
				}
				enc.finishedBy(seq_nr);
			}
			public void deserialize(Decoder dec) throws FStruException {
				int seq_nr = dec.deserializeSequence();
				sncID = dec.deserializeOctetString();
				// The field is decoded only when isNextOptional reports false for this tag;
				// otherwise it keeps its current value, which is null on a fresh object.
				if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
					sncRouteInfoList = new QAsnOTNAsonSNCRouteInfoList(); 
					dec.setNextImplicit(Decoder.buildTag(2,0));
					sncRouteInfoList.deserialize(dec); 
				}
				if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
					poExAttrList = new QAsnNVSList(); 
					dec.setNextImplicit(Decoder.buildTag(2,1));
					poExAttrList.deserialize(dec); 
				}
				dec.finishedBy(seq_nr);
			}
			public void print(PrintStream os,int indent) {
				os.println("{ -- SEQUENCE --");
				for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
				os.print("sncID = ");
				os.print(FStruFormat.convertToString(sncID));
				os.println(',');
				if (sncRouteInfoList != null) {
					for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
					os.print("sncRouteInfoList = ");
					sncRouteInfoList.print(os,indent+2);
					os.println(',');
				}
				if (poExAttrList != null) {
					for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
					os.print("poExAttrList = ");
					poExAttrList.print(os,indent+2);
					os.println();
				}
				// The closing brace sits at the caller's indent with no newline after it, so the
				// caller can append a separator.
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
