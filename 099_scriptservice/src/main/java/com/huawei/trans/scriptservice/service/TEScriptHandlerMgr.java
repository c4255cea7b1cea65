/*
 * Central registry for script handlers and progress reporting. A single instance is created
 * eagerly, and its constructor initializes the script enum manager unless the deploymentMode
 * system property is "independent". Handlers are injected through setScriptHandlerInstances into a
 * static list. Lookups copy that list, sort the copy by each handler's sequence and search it, so
 * the injected list keeps its order. Progress methods build localized text from resource strings
 * and pass it to the injected TETaskProgressMgr, catching and logging any exception so that
 * reporting never interrupts the script operation.
 */
package com.huawei.trans.scriptservice.service;

import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TEScriptEnumMgr;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.trans.scriptservice.util.TEScriptOperatorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEScriptHandlerMgr {
	private static Logger logger = LoggerFactory
			.getLogger(TEScriptHandlerMgr.class);
	/**
	 * Created when the class loads, so the enum initialization in the constructor runs at that
	 * point.
	 */
	private static TEScriptHandlerMgr instance = new TEScriptHandlerMgr();
	private final TEScriptEnumMgr scriptEnum = TEScriptEnumMgr.instance();
	private TETaskProgressMgr taskProgressMgr;
	
	/**
	 * Static, so a list set through the instance is the one every lookup uses. It must be set
	 * before getScriptHandlerByCMDId or getScriptHandlerIT run, because both copy it with addAll.
	 */
	private static List<TEScriptHandlerInf> scriptHandlerInstances;
	
	private TEScriptHandlerMgr() {
		if(!"independent".equals(System.getProperty("deploymentMode"))){
			initData();
		}
	}
	
	private void initData(){
		scriptEnum.init();
	}

	public void setScriptHandlerInstances(List<TEScriptHandlerInf> scriptHandlers){
		scriptHandlerInstances = scriptHandlers;
	}
	
	public static TEScriptHandlerMgr getInstance() {
		return instance;
	}

	/**
	 * Returns the handler with the lowest sequence whose supported list has an entry matching both
	 * the script type value and the command ID. For example, handlers with sequences 2 and 1 that
	 * both support ID 5 give the one with sequence 1. The sort is stable, so equal sequences keep
	 * their injected order. Handlers with an empty or null list are logged and skipped, and null
	 * is returned when nothing matches.
	 */
	public TEScriptHandlerInf getScriptHandlerByCMDId(TEScriptDataConstants.SCRIPT_TYPE scriptType,
			int cmdID) {
		List<TEScriptHandlerInf> handlerList = new ArrayList<TEScriptHandlerInf>();
		handlerList.addAll(scriptHandlerInstances);
		// according the sequence
		Collections.sort(handlerList, new Comparator<TEScriptHandlerInf>() {
			@Override
			public int compare(TEScriptHandlerInf o1, TEScriptHandlerInf o2) {
				return o1.getSequence() - o2.getSequence();
			}
		});
		for (TEScriptHandlerInf aScriptHandler : handlerList) {
			List<TECmdIndex> listScriptItem = aScriptHandler
					.getSupportCmdList(scriptType.getValue());
			if (CollectionUtils.isEmpty(listScriptItem)) {
				logger.error("ListScriptCMD is empty,and the instance is "
						+ aScriptHandler.toString());
				continue;
			}
			for (TECmdIndex cmdIndex : listScriptItem) {
				if (cmdIndex.getScriptType() == scriptType.getValue()
						&& cmdIndex.getCmdID() == cmdID) {
					return aScriptHandler;
				}
			}
		}
		return null;
	}

	/**
	 * The iterator runs over a sorted copy, so removing through it does not change the injected
	 * list.
	 */
	public Iterator<TEScriptHandlerInf> getScriptHandlerIT() {
		List<TEScriptHandlerInf> handlerList = new ArrayList<TEScriptHandlerInf>();
		handlerList.addAll(scriptHandlerInstances);
		// according the sequence
		Collections.sort(handlerList, new Comparator<TEScriptHandlerInf>() {
			@Override
			public int compare(TEScriptHandlerInf o1, TEScriptHandlerInf o2) {
				return o1.getSequence() - o2.getSequence();
			}
		});
		return handlerList.iterator();
	}
	
	/**
	 * Returns true both when the list was never set and when it is empty.
	 */
	public boolean isScriptHandlerEmpty(){
		if(scriptHandlerInstances == null){
			return true;
		}
		return scriptHandlerInstances.isEmpty();
	}
	
	/**
	 * The message is the begin text, the operation, the file label with its %s placeholder
	 * removed, the file name, a comma, the operation again, and the type text looked up by
	 * SCRIPT_TYPE plus the number, for example SCRIPT_TYPE2.
	 */
	public void sendScriptDetailProgress(TEScriptDataConstants.OPRATION_CATEGORY import_mode,
			int scriptType, String fileName){
		try {
			String startStr = TEScriptOperatorLogger.getInstance()
					.getResUtil().getResString("SCRIPT_PROGRESS_BEGIN");
			String operationStr = getOperaionItemStr(import_mode);
			String scriptFileStr = TEScriptOperatorLogger.getInstance()
					.getResUtil().getResString("SCRIPT_FILE")
					.replaceAll("%s", "");
			String scriptTypeStr = TEScriptOperatorLogger.getInstance()
					.getResUtil().getResString("SCRIPT_TYPE" + scriptType);
			StringBuffer detail = new StringBuffer();
			detail.append(startStr).append(operationStr).append(scriptFileStr)
					.append(fileName).append(",").append(operationStr)
					.append(scriptTypeStr);
			taskProgressMgr.sendProgress(detail.toString(), 30, 10, 0);
		} catch (Exception e) {
			logger.error("There is a exception on sendScriptDetailProgress", e);
		}
	}

	/**
	 * Sends nothing when the command has no localized name. The message order is NE label with its
	 * %s removed, NE name, begin text, operation, command name, "...", and then the finish text
	 * for result 0 or the failure text for any other value.
	 */
	public void sendScriptCmdProgress(TEScriptDataConstants.OPRATION_CATEGORY import_mode, int cmd,
			String neName, int result) {

		try {
			String neFlagStr = TEScriptOperatorLogger.getInstance()
					.getResUtil().getResString("SCRIPT_NE")
					.replaceAll("%s", "");
			String startStr = TEScriptOperatorLogger.getInstance()
					.getResUtil().getResString("SCRIPT_PROGRESS_BEGIN");
			String operationStr = getOperaionItemStr(import_mode);
			String cmdName = getProgressCmdNameStr(cmd);
			if (cmdName == null) {
				return;
			}
			String resultStr = getProgressResultStr(result);
			StringBuffer detail = new StringBuffer();
			detail.append(neFlagStr).append(neName).append(startStr)
					.append(operationStr).append(cmdName).append("...")
					.append(resultStr);
			taskProgressMgr.sendProgress(detail.toString(), 30, 10, 0);
		} catch (Exception e) {
			logger.error("There is a exception on sendScriptCmdProgress", e);
		}
	}

	/**
	 * Every category other than EXPORT, including null, maps to the import text.
	 */
	private String getOperaionItemStr(TEScriptDataConstants.OPRATION_CATEGORY import_mode) {
		String operationItemStr = "";
		String operationKey;
		if (import_mode == TEScriptDataConstants.OPRATION_CATEGORY.EXPORT) {
			operationKey = "SCRIPT_OPERATION_EXPORT";
		} else {
			operationKey = "SCRIPT_OPERATION_IMPORT";
		}
		operationItemStr = TEScriptOperatorLogger.getInstance().getResUtil()
				.getResString(operationKey);
		return operationItemStr;
	}

	private String getProgressResultStr(int result) {
		if (result == 0) {
			return TEScriptOperatorLogger.getInstance().getResUtil()
					.getResString("SCRIPT_PROGRESS_FINISH");
		} else {
			return TEScriptOperatorLogger.getInstance().getResUtil()
					.getResString("SCRIPT_PROGRESS_FAILURE");
		}
	}

	private String getProgressCmdNameStr(int cmdID) {
		// The key uses lowercase hex with no leading zeros, so command ID 0x1A gives SCRIPT_CMD1a.
		String hexStr = Integer.toHexString(cmdID);
		String nameStr = TEScriptOperatorLogger.getInstance().getResUtil()
				.getResString("SCRIPT_CMD" + hexStr);
		// the resource lookup returns the key itself when no name is defined
		if (nameStr.equals("SCRIPT_CMD" + hexStr)) {
			return null;
		}
		return nameStr;
	}

	public void setTaskProgressMgr(TETaskProgressMgr taskProgressMgr) {
		this.taskProgressMgr = taskProgressMgr;
	}
}
