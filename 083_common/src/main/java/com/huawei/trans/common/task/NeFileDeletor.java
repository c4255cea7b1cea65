package com.huawei.trans.common.task;

import com.huawei.trans.util.task.TaskExecutor;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

/**
 * Delete pm or fm file on ne disk.
 *
 * @param <M>
 *            it should extends GenerateCfgFile
 * @param <T>
 *            it should extends NeFileState
 */
public class NeFileDeletor<M extends GenerateCfgFile, T extends NeFileState> extends TaskExecutor implements IDeletor<NeFile<T>>
{

	/**
	 * The ne which need delete file.
	 */
	private int neId;

	/**
	 * The action parameter.
	 */
	private M deleteMo;

	/**
	 * Constructer method.
	 * 
	 * @param neId
	 *            The ne which need delete file.
	 * @param actionMo
	 *            The action parameter.
	 */
	public NeFileDeletor(int neId, M actionMo)
	{
		// The neId doubles as the executor's second argument, turned into a string.
		super("", String.valueOf(neId));
		this.neId = neId;
		this.deleteMo = actionMo;
	}

	/**
	 * Static method to create NeFileDeletor Instance.
	 * 
	 * @param neId
	 *            The ne which need delete file.
	 * @param actionMo
	 *            The action parameter.
	 * @return NeFileDeletor Instance.
	 */
	public static <K extends GenerateCfgFile, V extends NeFileState> NeFileDeletor<K, V> create(int neId, K actionMo)
	{
		return new NeFileDeletor<K, V>(neId, actionMo);
	}

	@Override
	public void delete(NeFile<T> neFile)
	{
		logStage("Start to delete file.");
		// A null neFile or action object only logs and returns; nothing is sent to the NE.
		if (neFile == null || this.deleteMo == null)
		{
			logStageErr(MessageFormat.format("The neFile is invalid, {0}, {1}.", neFile, this.deleteMo));
			return;
		}

		// The stop action reuses the collection task's transNum. A null getMo() throws
		// NullPointerException here, since only neFile is checked.
		this.deleteMo.setTransNum(neFile.getMo().getTransNum());
		this.deleteMo.setFileOperationType(GenerateCfgFile.FileOperationType.STOP.val());
		ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(this.neId);
		actionContext.addAction(deleteMo.getFeatureName(), deleteMo);

		// Each call builds its own service that waits 2 seconds for the action.
		IMOService actionService = new DefaultMOService(2, TimeUnit.SECONDS);
		actionService.addActionJob(actionContext);
		try
		{
			actionService.execute();
			ErrorInfo errorInfo = actionService.getErrorInfo(deleteMo);
			// This assumes getErrorInfo never returns null for an action that was added; 0 means
			// success.
			if (errorInfo.getErrorCode() != 0)
			{
				logStageErr(MessageFormat.format("Failed to delete, {0},{1},{2}", errorInfo.getErrorCode(), errorInfo.getErrorMessage(), this.deleteMo));
			}
		}
		catch (VMFException e)
		{
			logStageErr(MessageFormat.format("Failed to delete,{0}.", e));
		}
		// Logged on every path past the null check, including after an error or exception was
		// logged above.
		logStage("Success to delete file.");
	}

}
