/*
 * Holds a message template's content together with the name of its file. The content is fixed at
 * construction, while the file name can be replaced through setFileName.
 */
package com.huawei.vmf.common.mediation;

/**
 * Message Templet Information.
 */
public class MessageTempletInfo implements IAdaptable {

    /**
     * Message Content.
     */
    private String messageContent;

    /**
     * File Name.
     */
    private String fileName;

    public MessageTempletInfo(final String content, final String file) {
        messageContent = content;
        fileName = file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }


}
