/*
 * Applies optical power settings from a standard-power request to the optical info of ports.
 * decode walks every port index in the request. When an out port is found it hands that port to
 * encodeOutPort. When an in port is found it loads the port's optical info, overwrites each
 * threshold or baseline the request supplies, and attaches the result to the port. It then adds
 * modify records to both the OpticalInfo and the Port change records of the transaction. A request
 * value of 0x7ffffffe or 0xffff leaves the matching attribute unchanged.
 */
package com.huawei.trans.devicemgr.translator.asn;

import com.huawei.trans.asn.config.powermanage.AsnPowerPortIndex;
import com.huawei.trans.asn.config.powermanage.AsnSetStdPowReq;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class SetPowerTranslator extends AbstractAsnTranslator<AsnSetStdPowReq, Port> {

	// 用于设置告警门限包含原本的设置告警门限和参考值
	private OpticalInfo updateData;

	private OpticalInfo originaldata;

	@Override
	public void decode(final AsnSetStdPowReq req, final Port mo, final IAsnTranslationContext context)
			throws VMFException {
		IMOChangeRecord<OpticalInfo> recorder =
				context.getTransactionContext().addChangeRecord(OpticalInfo.class);
		IMOChangeRecord<Port> portRecorder =
				context.getTransactionContext().addChangeRecord(Port.class);
		// The flag is set once per request, before any entry is read and even if no port is found.
		context.addProperty("MODIFY", Boolean.TRUE);
		for (Iterator<?> iterator = req.portList.iterator(); iterator.hasNext();) {

			AsnPowerPortIndex asn = (AsnPowerPortIndex) iterator.next();
			Port outportMo = null;

			// The out port is handled first and on its own, so an entry with only outPortInfo
			// still updates that port before the in-port lookup skips the rest of the entry.
			if (asn.outPortInfo != null) {
				outportMo = TEDaoUtility.getPortByDevIDAndSlotIDAndPortID(asn.outPortInfo.neID,
						asn.outPortInfo.slotID, asn.outPortInfo.portID);
				if (outportMo != null) {
					encodeOutPort(outportMo, asn, updateData, recorder, portRecorder);
				}
			}

			Port portMo = null;

			if(asn.inPortInfo!=null) {
				portMo = TEDaoUtility.getPortByDevIDAndSlotIDAndPortID(asn.inPortInfo.neID, asn.inPortInfo.slotID,
						asn.inPortInfo.portID);
			}
			
			// A missing inPortInfo or a port not found in the database skips the rest of this
			// entry without error.
			if (portMo == null) {
				continue;
			}

			originaldata = TEDaoUtility.getOpticalInfoByPosition(portMo);
			// updateData is fetched anew for each in port and kept in the field, so after decode
			// getUpdateData returns the optical info of the last in port found.
			updateData = TEDaoUtility.getOpticalInfoByPosition(portMo);

			// Each attribute below is skipped when the request carries 0x7ffffffe or 0xffff; any
			// other value, including 0 or a negative one, is written. Baselines are stored as
			// strings, so a stdInPow of -35 becomes "-35", while the change record keeps the
			// Integer.
			if (asn.stdInPow != 0x7ffffffe && asn.stdInPow != 0xffff) {
				updateData.setRxUserBaseLine(String.valueOf(asn.stdInPow));
				addChangeRecord("RxUserBaseLine", asn.stdInPow, recorder, updateData);

				// The input time is the current epoch time in whole seconds: 5000123 ms becomes
				// 5000 after integer division and is then turned into an Integer by way of a
				// String. The clock is read again for the change record.
				updateData.setRxUserInputTime(Integer
						.valueOf(String.valueOf(System.currentTimeMillis() / 1000)));
				addChangeRecord("RxUserInputTime",
						Integer.valueOf(String.valueOf(System.currentTimeMillis() / 1000)), recorder,
						updateData);
			}

			if (asn.stdOutPow != 0x7ffffffe && asn.stdOutPow != 0xffff) {
				updateData.setTxUserBaseLine(String.valueOf(asn.stdOutPow));
				addChangeRecord("TxUserBaseLine", asn.stdOutPow, recorder, updateData);

				updateData.setTxUserInputTime(Integer
						.valueOf(String.valueOf(System.currentTimeMillis() / 1000)));
				addChangeRecord("TxUserInputTime",
						Integer.valueOf(String.valueOf(System.currentTimeMillis() / 1000)), recorder,
						updateData);
			}

			// The work power limits map to the receive warnings (max to optRxHighWarn, min to
			// optRxLowWarn), and the reference output limits map to the transmit warnings.
			if (asn.maxWorkPow != 0x7ffffffe && asn.maxWorkPow != 0xffff) {
				updateData.setOptRxHighWarn(asn.maxWorkPow);
				addChangeRecord("optRxHighWarn", asn.maxWorkPow, recorder, updateData);
			}

			if (asn.minWorkPow != 0x7ffffffe && asn.minWorkPow != 0xffff) {
				updateData.setOptRxLowWarn(asn.minWorkPow);
				addChangeRecord("optRxLowWarn", asn.minWorkPow, recorder, updateData);
			}

			if (asn.maxRefOutPow != 0x7ffffffe && asn.maxRefOutPow != 0xffff) {
				updateData.setOptTxHighWarn(asn.maxRefOutPow);
				addChangeRecord("optTxHighWarn", asn.maxRefOutPow, recorder, updateData);
			}

			if (asn.minRefOutPow != 0x7ffffffe && asn.minRefOutPow != 0xffff) {
				updateData.setOptTxLowWarn(asn.minRefOutPow);
				addChangeRecord("optTxLowWarn", asn.minRefOutPow, recorder, updateData);
			}

			// The updated info is attached to the port as a one-element collection, and the port
			// itself is recorded as modified under opticalInfo, so both change records describe
			// the update.
			Collection<OpticalInfo> OpticalInfos = new ArrayList<OpticalInfo>();
			OpticalInfos.add(updateData);
			portMo.addOpticalInfo(OpticalInfos);
			portRecorder.addModify(portMo, new PropertyChangeItem("opticalInfo", updateData, null));
		}
	}

	/**
	 * Applies the same request fields, with the same mapping and skip values, to the out port,
	 * using that port's own optical info fetched on entry; it changes neither the updateData field
	 * nor the originaldata field.
	 */
	public void encodeOutPort(Port portMo, AsnPowerPortIndex asn, OpticalInfo updateData,
			IMOChangeRecord<OpticalInfo> recorder, IMOChangeRecord<Port> portRecorder) {
		updateData = TEDaoUtility.getOpticalInfoByPosition(portMo);

		if (asn.stdInPow != 0x7ffffffe && asn.stdInPow != 0xffff) {
			updateData.setRxUserBaseLine(String.valueOf(asn.stdInPow));
			addChangeRecord("RxUserBaseLine", asn.stdInPow, recorder, updateData);

			updateData.setRxUserInputTime(Integer
					.valueOf(String.valueOf(System.currentTimeMillis() / 1000)));
			addChangeRecord("RxUserInputTime",
					Integer.valueOf(String.valueOf(System.currentTimeMillis() / 1000)), recorder,
					updateData);
		}

		if (asn.stdOutPow != 0x7ffffffe && asn.stdOutPow != 0xffff) {
			updateData.setTxUserBaseLine(String.valueOf(asn.stdOutPow));
			addChangeRecord("TxUserBaseLine", asn.stdOutPow, recorder, updateData);

			updateData.setTxUserInputTime(Integer
					.valueOf(String.valueOf(System.currentTimeMillis() / 1000)));
			addChangeRecord("TxUserInputTime",
					Integer.valueOf(String.valueOf(System.currentTimeMillis() / 1000)), recorder,
					updateData);
		}

		if (asn.maxRefOutPow != 0x7ffffffe && asn.maxRefOutPow != 0xffff) {
			updateData.setOptTxHighWarn(asn.maxRefOutPow);
			addChangeRecord("optTxHighWarn", asn.maxRefOutPow, recorder, updateData);
		}

		if (asn.minWorkPow != 0x7ffffffe && asn.minWorkPow != 0xffff) {
			updateData.setOptRxLowWarn(asn.minWorkPow);
			addChangeRecord("optRxLowWarn", asn.minWorkPow, recorder, updateData);
		}

		if (asn.maxWorkPow != 0x7ffffffe && asn.maxWorkPow != 0xffff) {
			updateData.setOptRxHighWarn(asn.maxWorkPow);
			addChangeRecord("optRxHighWarn", asn.maxWorkPow, recorder, updateData);
		}

		if (asn.minRefOutPow != 0x7ffffffe && asn.minRefOutPow != 0xffff) {
			updateData.setOptTxLowWarn(asn.minRefOutPow);
			addChangeRecord("optTxLowWarn", asn.minRefOutPow, recorder, updateData);
		}

		Collection<OpticalInfo> OpticalInfos = new ArrayList<OpticalInfo>();
		OpticalInfos.add(updateData);
		portMo.addOpticalInfo(OpticalInfos);
		portRecorder.addModify(portMo, new PropertyChangeItem("opticalInfo", updateData, null));
	}

	/**
	 * Records the request value as the new value and null as the old one, against the optical info
	 * being changed.
	 */
	private void addChangeRecord(final String attrName, final Integer attrValue,
			final IMOChangeRecord<OpticalInfo> recorder, final OpticalInfo mo) {
		recorder.addModify(mo, new PropertyChangeItem(attrName, attrValue, null));
	}

	@Override
	public void encode(final Port mo, final AsnSetStdPowReq asn, final IAsnTranslationContext context)
			throws VMFException {

	}

	public Class<AsnSetStdPowReq> getAsnClass() {
		return AsnSetStdPowReq.class;
	}

	public Class<Port> getMoClass() {
		return Port.class;
	}

	/**
	 * Returns the in-port optical info kept from decode, or null before any in port has been
	 * found.
	 */
	public OpticalInfo getUpdateData() {
		return this.updateData;
	}
}
