/*
 * Describes one SNC route as a signal-rate code plus optional server SNC, fiber, control-resource
 * and extension lists. serialize writes a sequence whose first item is the integer signalNumber,
 * followed by each non-null list under implicit tags (2,0) through (2,3) in field order.
 * deserialize reads them in the same order, so the tag numbers and their order must stay in step
 * on both sides. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnFiberInfoList;
import com.huawei.network.qasn.qnmlasoncommon.QAsnCORBAGetLspCurrRouteXcRsp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SNC路由信息
 *
 */

public class QAsnOTNAsonSNCRouteInfo implements FStruct {
		/** 
		 * SNC对应的速率，1表示10G，2表示40G，3表示100G
		 */
	public int signalNumber = -1;
		/**
		 * OTN典型场景ASON路由资源：在WDM层使用的ASON层的SNC列表
		 */
	public QAsnASONTrailInfoList wdmAsonServerSNCList = null;
		/**
		 * OTN典型场景ASON路由资源：SNC在WDM层路由中关联的光纤列表
		 */
	public QAsnFiberInfoList fiberInfoList = null;
		/**
		 * OTN典型场景ASON路由资源: 控制智的资源信息，如GCC等
		 */
	public QAsnCORBAGetLspCurrRouteXcRsp asonCCInfoList = null;
		/**
		 * 可选的扩展属性
		 */
	public QAsnNVSList poExAttrList = null;

		public QAsnOTNAsonSNCRouteInfo() {
		}
		/**
		 * signalNumber is copied by value. Each present list gets a new object from its own copy
		 * constructor, and null lists stay null.
		 */
		public QAsnOTNAsonSNCRouteInfo(QAsnOTNAsonSNCRouteInfo arg) {
			signalNumber = arg.signalNumber;
			if (arg.wdmAsonServerSNCList != null)
				wdmAsonServerSNCList = new QAsnASONTrailInfoList(arg.wdmAsonServerSNCList);
			if (arg.fiberInfoList != null)
				fiberInfoList = new QAsnFiberInfoList(arg.fiberInfoList);
			if (arg.asonCCInfoList != null)
				asonCCInfoList = new QAsnCORBAGetLspCurrRouteXcRsp(arg.asonCCInfoList);
			if (arg.poExAttrList != null)
				poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
			public void serialize(Encoder enc) throws FStruException {
			int seq_nr = enc.serializeSequence();
				// Written on every call, even at its -1 default, because this field has no
				// presence check.
				enc.serializeInteger(BigInteger.valueOf(signalNumber)); 
				if (wdmAsonServerSNCList != null) {
					enc.setNextImplicit(Encoder.buildTag(2,0));
					wdmAsonServerSNCList.serialize(enc); 
				}
				if (fiberInfoList != null) {
					enc.setNextImplicit(Encoder.buildTag(2,1));
					fiberInfoList.serialize(enc); 
				}
				if (asonCCInfoList != null) {
					enc.setNextImplicit(Encoder.buildTag(2,2));
					asonCCInfoList.serialize(enc); 
				}
				if (poExAttrList != null) {
					enc.setNextImplicit(Encoder.buildTag(2,3));
					poExAttrList.serialize(enc); 
				}
				enc.finishedBy(seq_nr);
			}
			public void deserialize(Decoder dec) throws FStruException {
				int seq_nr = dec.deserializeSequence();
			    // If the decoder yields null, signalNumber keeps its previous value, which is -1
			    // on a fresh object. intValue keeps only the low 32 bits, so a decoded 2^32 + 3
			    // becomes 3.
			    BigInteger bi = dec.deserializeInteger();
				if (null!=bi) { signalNumber = bi.intValue(); }
				// Each optional list is created only when its tag is present. Absent lists keep
				// their current value, which is null on a fresh object.
				if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
					wdmAsonServerSNCList = new QAsnASONTrailInfoList(); 
					dec.setNextImplicit(Decoder.buildTag(2,0));
					wdmAsonServerSNCList.deserialize(dec); 
				}
				if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
					fiberInfoList = new QAsnFiberInfoList(); 
					dec.setNextImplicit(Decoder.buildTag(2,1));
					fiberInfoList.deserialize(dec); 
				}
				if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
					asonCCInfoList = new QAsnCORBAGetLspCurrRouteXcRsp(); 
					dec.setNextImplicit(Decoder.buildTag(2,2));
					asonCCInfoList.deserialize(dec); 
				}
				if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
					poExAttrList = new QAsnNVSList(); 
					dec.setNextImplicit(Decoder.buildTag(2,3));
					poExAttrList.deserialize(dec); 
				}
				dec.finishedBy(seq_nr);
			}
			/**
			 * signalNumber is printed every time, and each list only when non-null. Each list is
			 * nested at indent+2, so its inner lines sit two spaces deeper than its field name and
			 * its closing brace lines up with it.
			 */
			public void print(PrintStream os,int indent) {
				os.println("{ -- SEQUENCE --");
				for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
				os.print("signalNumber = ");
				os.print(signalNumber);
				os.println(',');
				if (wdmAsonServerSNCList != null) {
					for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
					os.print("wdmAsonServerSNCList = ");
					wdmAsonServerSNCList.print(os,indent+2);
					os.println(',');
				}
				if (fiberInfoList != null) {
					for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
					os.print("fiberInfoList = ");
					fiberInfoList.print(os,indent+2);
					os.println(',');
				}
				if (asonCCInfoList != null) {
					for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
					os.print("asonCCInfoList = ");
					asonCCInfoList.print(os,indent+2);
					os.println(',');
				}
				if (poExAttrList != null) {
					for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
					os.print("poExAttrList = ");
					poExAttrList.print(os,indent+2);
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
