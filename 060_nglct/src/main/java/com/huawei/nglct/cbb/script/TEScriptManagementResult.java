/*
 * Holds the outcome of a script management run: an error code, per-NE and per-module operation
 * results, and per-file and per-line script results. A static map, created on first use, is shared
 * process-wide and holds these results under integer keys.
 */
package com.huawei.nglct.cbb.script;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEScriptManagementResult
{

	public int errorCode = 0;

	public List<TEScriptOperationResult> operationResults = new ArrayList<TEScriptOperationResult>();

	public List<TEScriptResult> scriptResults = new ArrayList<TEScriptResult>();

	private static Map<Integer, TEScriptManagementResult> results = null;

	/**
	 * The class lock guards only the lazy creation, so concurrent first callers get the same map.
	 */
	public synchronized static Map<Integer, TEScriptManagementResult> getResults()
	{
		if (null == results)
		{
			results = new HashMap<Integer, TEScriptManagementResult>();
		}
		return results;
	}

	public TEScriptManagementResult()
	{
		this.errorCode = 0;
	}

	/**
	 * Copies the elements of the given list in; the list itself is not kept.
	 */
	public void appendOperationResult(List<TEScriptOperationResult> operationResults)
	{
		this.operationResults.addAll(operationResults);
	}

	public void appendScriptResult(List<TEScriptResult> scriptResults)
	{
		this.scriptResults.addAll(scriptResults);
	}

	/**
	 * Builds one operation result from the three values and appends it.
	 */
	public void appendOperationResult(int neID, int moduleID, int errorCode)
	{
		TEScriptOperationResult operationResult = new TEScriptOperationResult();
		operationResult.neID = neID;
		operationResult.moduleID = moduleID;
		operationResult.errorCode = errorCode;
		this.operationResults.add(operationResult);
	}

	/**
	 * Builds one script result from the file name, line and error code and appends it.
	 */
	public void appendScriptResult(String fileName, int line, int errorCode)
	{
		TEScriptResult scriptResult = new TEScriptResult();
		scriptResult.errorCode = errorCode;
		scriptResult.fileName = fileName;
		scriptResult.line = line;
		this.scriptResults.add(scriptResult);
	}

	public int getOperationResultsSize()
	{
		return operationResults.size();
	}
}
