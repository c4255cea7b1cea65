/*
 * Loads an event description XML file and registers a notice handler for each described event with
 * the protocol communication manager. registerEvent parses the file, builds one TEEventDesc per
 * element child of the root, and passes the list to qxEventRegister. qxEventRegister resolves each
 * event to an Operation and pairs it with a handler that holds that description. The manager is a
 * lazily created singleton with no per-instance state.
 */
package com.huawei.nglct.nelist.model.eventinterpret.frame;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 事件管理器
 * 
 */
public class TECommonAbNormalEventMgr
{
    private static TECommonAbNormalEventMgr instance = null;

    private TECommonAbNormalEventMgr()
    {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TECommonAbNormalEventMgr getInstance()
    {
        if (instance == null)
        {
            instance = new TECommonAbNormalEventMgr();
        }
        return instance;
    }

    /**
     * Event注册
     * 
     * @param bundlename bundle名字
     * @param eventDesList 事件描述列表
     */
    public void qxEventRegister(String bundlename, List<TEEventDesc> eventDesList)
    {
        Operation oper;
        for (TEEventDesc eventDes : eventDesList)
        {
            // Events whose Operation cannot be resolved from the bundle and describe file come
            // back null and are skipped without any log line.
            oper = TECreateObjectFactory.getOperation(bundlename, eventDes.getQxFilePath(), eventDes.getEventName());
            if (oper != null)
            {
                TELogFactory.getNormalLogger().info("qxEvent register ->" + eventDes.getEventName());
                // A new handler is bound to this event's description, which later decides how
                // notices for this operation are turned into events.
                TENECommMgr.getInstance()
                        .registerListener(oper, new TECommonAbNormalNoticeHandler(eventDes));
            }
        }
    }

    /**
     * Event取消注册
     * 
     * @param bundlename bundle名字
     * @param eventDesList 事件描述列表
     */
    public void qxEventUnregister(String bundlename, List<TEEventDesc> eventDesList)
    {
        Operation oper;
        for (TEEventDesc eventDes : eventDesList)
        {
            // The operation is looked up by event name, the same way registration looks it up.
            oper = TECreateObjectFactory.getOperation(bundlename, eventDes.getQxFilePath(), eventDes.getEventName());
            if (oper != null)
            {
                TENECommMgr.getInstance()
                        .unregisterListener(oper, new TECommonAbNormalNoticeHandler(eventDes));
            }
        }
    }

    /**
     * 注册事件
     * 
     * @param bundleName 事件文件所在bundle名字
     * @param fileName 事件描述文件名
     */
    public void registerEvent(String bundleName, String fileName)
    {
        try
        {
            Document doc = TEParseXMLFile.parseFile(bundleName, fileName);
            if (null == doc)
            {
                TELogFactory.getNormalLogger().info("Parse " + bundleName + "[" + fileName + "]  fail!");
                return;
            }

            Element root = doc.getDocumentElement();
            NodeList children = root.getChildNodes();
            List<TEEventDesc> eventDesList = new ArrayList<TEEventDesc>();
            int size = children.getLength();
            // Only element children become descriptions; text and comment nodes, such as
            // whitespace between elements, are skipped.
            for (int i = 0; i < size; i++)
            {
                Node aNode = children.item(i);
                if (aNode instanceof Element)
                {
                    TEEventDesc aEventDesc = new TEEventDesc((Element)aNode);
                    eventDesList.add(aEventDesc);
                }
            }
            qxEventRegister(bundleName, eventDesList);
        }
        catch (Exception e)
        {
            // An exception while building descriptions stops the file before any of its events are
            // registered, since registration only starts after the loop; it is logged, not
            // rethrown.
            TELogFactory.getNormalLogger().error("", e);
        }

    }
}
