/*
 * Mutable holder for one transfer's progress: the operation ID is fixed at construction, while
 * status, progress and error message are filled in later through setters.
 */
package com.huawei.vmf.adapter.framework.syncdata;

/**
 * State of one sync-file transfer on a device, as its transfer-status query reports it for the
 * operation id that started the transfer.
 */
public class FileTransferStatus
{
    private final int operationId;

    /**
     * Null until setStatus is called.
     */
    private SyncStatus status;

    /**
     * Zero until set; the class places no bounds on it.
     */
    private int progress;

    private String errorMessage;

    public FileTransferStatus(int operationId)
    {
        this.operationId = operationId;
    }

    public int getOperationId()
    {
        return operationId;
    }

    public SyncStatus getStatus()
    {
        return status;
    }

    public void setStatus(SyncStatus status)
    {
        this.status = status;
    }

    public int getProgress()
    {
        return progress;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString()
    {
        // Prints every field, and an unset status or error message shows as "null".
        return "FileTransferStatus [operationId=" + operationId + ", status=" + status + ", progress=" + progress
            + ", errorMessage=" + errorMessage + "]";
    }
}
