package com.huawei.nglct.session;

import org.w3c.dom.Node;

/**
 * 。<Title: TEISpecialAction for NetConf XML </Title>
 */
public interface TEISpecialActionForNetConfXml
{
    /**
     *  。<Title: actionOnSend操作 </Title>
     *
     * @param neID
     * @param node
     */
    public void actionOnSend(int neID, Node node);

    /**
     *  。<Title: actionOnReceive操作 </Title>
     *
     * @param neID
     * @param node
     */
    public void actionOnReceive(int neID, Node node);
}
