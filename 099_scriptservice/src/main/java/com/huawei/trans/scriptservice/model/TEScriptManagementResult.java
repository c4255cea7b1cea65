/*
 * Accumulates the results of a script management operation: an overall error code, per-element
 * operation results and per-file line results. Results can be appended as whole lists or one entry
 * at a time. A process-wide map, created on first use, holds result objects keyed by integer so
 * they can be shared between callers.
 */
package com.huawei.trans.scriptservice.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEScriptManagementResult {
	public int errorCode;
	public List<TEScriptOperationResult> operationResults;
	public List<TEScriptResult> scriptResults;
	
	/**
	 * Shared by every instance and stays null until the first getResults call.
	 */
	private static Map<Integer,TEScriptManagementResult> results;

	/**
	 * Synchronized so that two first callers cannot each create a separate map. The map itself is
	 * handed out for direct use.
	 */
	public static synchronized Map<Integer,TEScriptManagementResult> getResults() {
		if(results==null)
			results = new HashMap<Integer,TEScriptManagementResult>();
		return results;
	}
	public TEScriptManagementResult() {
		operationResults = new ArrayList<TEScriptOperationResult>();
		scriptResults = new ArrayList<TEScriptResult>();
		// Starts at zero and changes only when a caller assigns it.
		errorCode = 0;
	}

	public void appendOperationResult(
			List<TEScriptOperationResult> operationResults) {
		this.operationResults.addAll(operationResults);
	}

	public void appendScriptResult(List<TEScriptResult> scriptResults) {
		this.scriptResults.addAll(scriptResults);
	}

	public void appendOperationResult(int neID, int moduleID, int errorCode) {
		TEScriptOperationResult operationResult = new TEScriptOperationResult();
		operationResult.neID = neID;
		operationResult.moduleID = moduleID;
		operationResult.errorCode = errorCode;
		this.operationResults.add(operationResult);
	}

	public void appendScriptResult(String fileName, int line, int errorCode) {
		TEScriptResult scriptResult = new TEScriptResult();
		scriptResult.errorCode = errorCode;
		scriptResult.fileName = fileName;
		scriptResult.line = line;
		this.scriptResults.add(scriptResult);
	}

	public int getOperationResultsSize() {
		return this.operationResults.size();
	}
}
