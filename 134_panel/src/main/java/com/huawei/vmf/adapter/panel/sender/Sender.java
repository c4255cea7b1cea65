package com.huawei.vmf.adapter.panel.sender;

import com.huawei.vmf.adapter.panel.common.PanelException;

import java.util.List;

import org.dom4j.Document;

/**
 * Sends a dom4j request document to a device and returns the parsed reply documents; when devID is
 * null the IP is used to look it up.
 */
public interface Sender 
{
    
    /**
     *     发送接口,发送编辑命令，如"CREATE，UPDATE,MERGE"等
     * @param devIP
     * @param doc
     * @param devID 
     * @return
     * @exception PanelException
     */
    public List<Document> sendEditConfigCommand(String devIP, Document doc, Integer devID)
        throws PanelException;

    /**
     *     发送接口,发送get命令
     * @param devIP
     * @param doc
     * @param devID 
     * @return
     * @exception PanelException
     */
    public List<Document> sendGetCommand(String devIP, Document doc, Integer devID)
        throws PanelException;

    /**
     *     发送接口，发送Action命令，如"reset"
     * @param devIP
     * @param doc
     * @param devID 
     * @return
     * @exception PanelException
     */
    public List<Document> sendActionCommand(String devIP, Document doc, Integer devID)
        throws PanelException;
}
