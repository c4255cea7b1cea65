/*
 * Supplies fixed inputs to the single-MO configuration task. The parent asks, per request, for the
 * ASNs to decode, the best-effort value and the task flag. Each of these answers comes from the
 * constructor and ignores the request. Encoded ASNs produced by the parent are appended to the
 * collection the caller passed in, which is how the results reach the caller.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;

import net.quarania.fstru.FStruct;

public class DefaultSingleMoConfigQTask<ReqAsnType extends FStruct, RspAsnType extends FStruct, DecodeAsnType extends FStruct, EncodeAsnType extends FStruct, MoType extends VmfMO>
		extends AbstractSingleMoConfigQTask<ReqAsnType, RspAsnType, DecodeAsnType, EncodeAsnType, MoType> {
	private Collection<DecodeAsnType> decodeAsns;

	private Collection<EncodeAsnType> encodeAsns;

	private Integer asnBestEffort;

	private byte[] asnTaskFlag;
	
	protected DefaultSingleMoConfigQTask(Class<MoType> moClazz, EOperationType operType, IAsnTranslator<DecodeAsnType, MoType> decodeTranslator,
			IAsnTranslator<EncodeAsnType, MoType> encodeTranslator, Collection<DecodeAsnType> decodeAsns, Collection<EncodeAsnType> encodeAsns,
			Integer asnBestEffort, byte[] asnTaskFlag){
		super(moClazz, operType, decodeTranslator, encodeTranslator);
		this.decodeAsns = decodeAsns;
		this.encodeAsns = encodeAsns;
		this.asnBestEffort = asnBestEffort;
		this.asnTaskFlag = asnTaskFlag;
	}

	@Override
	protected Integer getAsnBestEffort(ReqAsnType req) {
		return this.asnBestEffort;
	}

	@Override
	protected byte[] getAsnTaskFlag(ReqAsnType req) {
		return this.asnTaskFlag;
	}

	@Override
	protected Collection<DecodeAsnType> getDecodeAsns(ReqAsnType req) {
		return this.decodeAsns;
	}

	@Override
	protected void setEncodeAsns(Collection<EncodeAsnType> encodeAsns, RspAsnType rsp, IAsnTranslationContext context) {
		// Appends rather than replaces, so the caller's collection collects the results and must
		// accept additions. rsp and context are not used here.
		this.encodeAsns.addAll(encodeAsns);
	}
}
