/*
 * Receives protocol notices, acts only on the start-fault-location-demonstration command, and
 * turns each output of that notice into a TEFaultDemoInfo. lineID, faultType and distance are
 * parsed as integers, combined with the notice's network element ID, and passed one output at a
 * time to the TEFaultLocateDemoManager singleton's locateFault. Progress and each parsed value are
 * logged.
 */
package com.huawei.nglct.nemgr.marine.e2e.faultlocatedemo;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import org.slf4j.Logger;

/**
 * 故障快速定位功能，demonstration下行中接收到corba-qx 通知消息之后的处理
 *
 */
public class TEFaultLocateDemoNoticeHandler implements NoticeHandler {

	private static final Logger log = TELogFactory.getNormalLogger();

	/**
	 * Any other command ID reaching handleNotice is ignored without logging.
	 */
	public static final int NSEVT_SLM_START_FLTLOCA_DEMONSTRATION = 18550;// 0x4876//start
																			// fault
																			// quick
																			// location
																			// demonstration

	/**
	 * 故障快速定位功能，demonstration下行中corba-qx 通知消息之后的处理
	 * 
	 * @param cmdId,即通知消息，此处为0x4876
	 * @param neID 网元ID
	 * @param notice ITNE 通知
	 */
	@Override
	public void handleNotice(int cmdId, int neID, Operation notice) {
		if (cmdId == NSEVT_SLM_START_FLTLOCA_DEMONSTRATION) {
			handle(neID, notice);
		}
	}

	/**
	 * handle the notice
	 * 
	 * @param neID 网元ID
	 * @param operation ITNE 通知
	 */
	private void handle(int neID, Operation operation) {
		log.info("MARINE ------receive start the demonstration of fault quick location notice ------ neID->" + neID);

		// A null notice is only logged; no fault is located.
		if (operation == null) {
			log.info(
					"MARINE ------receive start the demonstration of fault quick location notice ------ notice is null, neID->"
							+ neID);
		}
		else {
			int length = operation.getOutputCount();// 输出参数的个数

			for (int i = 0; i < length; i++) {
				// 故障演示信息
				TEFaultDemoInfo faultInfo = new TEFaultDemoInfo();

				log.info("MARINE ------get a output, the number is->" + i);
				Output output = operation.getOutput(i);
				// Integer.parseInt throws NumberFormatException on a missing or non-numeric part,
				// which ends the loop, so later outputs are not located and the closing log line
				// is skipped.
				int lineID = Integer.parseInt(output.getPartValue("lineID"));
				log.info("MARINE ------lineID->" + lineID);
				int faultType = Integer.parseInt(output.getPartValue("faultType"));
				log.info("MARINE ------faultType->" + faultType);
				int distance = Integer.parseInt(output.getPartValue("distance"));
				log.info("MARINE ------distance->" + distance);

				faultInfo.setNeID(neID);
				faultInfo.setLineID(lineID);
				faultInfo.setFaultType(faultType);
				faultInfo.setDistance(distance);

				// 定位故障
				TEFaultLocateDemoManager.getInstance().locateFault(faultInfo);
			}
		}

		log.info("MARINE ------end to handle the demonstration of fault quick location notice. neID->" + neID);

	}

}
