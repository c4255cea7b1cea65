/*
 * Keeps the per-command state for generic configuration. That state is the parsed XML script, the
 * attribute groups read from it, the device module that sends commands, and a timeout count per NE
 * type. parseXMLFileAndInit and spawnIfPtr (or setIfPtr) come first, and each reloads only when
 * the device type differs from the one last loaded. queryAttrCmd and setAttrCmd then resolve the
 * script's attr entry through getXMLAttrEntry and send TEGenCfgQxMsg objects synchronously. On
 * failure they spread the error code over the rest of the attribute's group in the data map.
 * setAttrCmd writes the data map to the database whatever the result.
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.nglct.gencfg.frame.dao.TEGnlCfgDao;

import gnu.trove.TIntArrayList;
import gnu.trove.TIntIntHashMap;
import gnu.trove.TIntObjectHashMap;
import gnu.trove.TObjectIntHashMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 描述：通用配置管理组件
 */
public class TEGnlBroker
{
    /**
     * Parsed script for the current device type; stays null after a failed load, so the next
     * parseXMLFileAndInit call retries.
     */
    private Document                           m_pRootTag               = null;          //根节点
    /**
     * Command code used to pick the script and command entry and passed into every TEGenCfgQxMsg;
     * it is package-private, so code outside this class can set it.
     */
    int                                        m_nCmdCode;                               //当前的请求码
    /**
     * Group whose attribute list insertErrorCodeToGroupAttr spreads errors over; starts at -1.
     */
    int                                        m_lastGroup;                              //最后一个组
    int                                        m_querytype;                              //查询类型
    /**
     * Group ID to attribute IDs, filled by initAttrGroup; the first list read for a group ID is
     * kept.
     */
    private TIntObjectHashMap<TIntArrayList>   m_group2AttrsMap         = new TIntObjectHashMap<TIntArrayList>();
                                                                                          //属性组合属性列表
    private TIntIntHashMap                     m_attr2GroupMap          = new TIntIntHashMap();
                                                                                          //属性对组ID
    private IGnlModule                         m_ifPtr;                                  //接口指针
    /**
     * Device type whose script is loaded; compared in parseXMLFileAndInit to decide whether to
     * reload.
     */
    private int                                m_scriptUpdateFlag;                       //脚本的最新更新标志
    private int                                m_ifUpdateFlag;                           //接口的最新更新标志
    private TObjectIntHashMap<GnlGroupRecord>  m_groupRecord            = new TObjectIntHashMap<GnlGroupRecord>();
                                                                                          //组记录
    private TIntIntHashMap                     m_timeOutCounter         = new TIntIntHashMap();
                                                                                          //记录网元超时的次数

    /**
     * 描述：构造函数
     */
    public TEGnlBroker()
    {
        m_lastGroup = -1;
        m_groupRecord.clear();
        m_nCmdCode = 0;
        m_pRootTag = null;
        m_ifPtr = null;
        // 0xff is also the device type used to fetch the fallback script; the null checks on
        // m_pRootTag and m_ifPtr force the first load whatever these flags hold.
        m_scriptUpdateFlag = 0xff;
        m_ifUpdateFlag = 0xff;
        m_timeOutCounter.clear();
    }

    /**
     * 描述：初始化消息收发参数
     * @param pMsg	消息指针
     * @return true:支持	false:不支持
     */
    public boolean initMsg(IGenCfgMsg pMsg)
    {
        // Delegates to the module, so spawnIfPtr or setIfPtr must have run first; otherwise
        // m_ifPtr is null here.
        return this.getIfPtr().initMsg(pMsg);
    }

    /**
     * 描述：获取接口指针
     */
    public IGnlModule getIfPtr()
    {
        return this.m_ifPtr;
    }

    /**
     * 描述：接口不存在或设备类型变化时，重新获取接口
     * @param nCmdCode	请求码
     * @param devType	设备类型
     */
    public void spawnIfPtr(int nCmdCode, int devType)
    {
        // The module is reused while the device type matches, e.g. calls with types 3, 3, 5 fetch
        // a module only on the first and third call.
        if (null == m_ifPtr || devType != m_ifUpdateFlag)
        {
            if (null != m_ifPtr)
            {
                m_ifPtr = null;
            }
            IGnlModule pGnlIf = TEGnlIfMgr.getInstance().getInterface(nCmdCode, devType);
            this.setIfPtr(pGnlIf);
            // Recorded after the fetch so the next call with the same type skips it.
            m_ifUpdateFlag = devType;
        }
    }

    /**
     * 描述：设置接口的指针
     * @param pIf
     */
    public void setIfPtr(IGnlModule pIf)
    {
        // The back-reference lets the module reach this broker; pIf must not be null, because its
        // field is written before it is stored.
        pIf.m_pBroker = this;
        m_ifPtr = pIf;
    }

    /**
     * 描述：解析脚本文件并进行初始化工作
     * @param nCmdCode	请求码
     * @param type	设备类型
     * @return 错误码
     */
    public int parseXMLFileAndInit(int nCmdCode, int type)
    {
        TEGnlScriptFileMgr pGnlFileMgr = TEGnlScriptFileMgr.getInstance();

        if (null == m_pRootTag || type != m_scriptUpdateFlag)
        {
            if (null != m_pRootTag)
            {
                // Group tables are emptied before a reload so groups from the previous script do
                // not survive into the new one.
                m_group2AttrsMap.clear();
                m_groupRecord.clear();
                m_attr2GroupMap.clear();
            }

            m_pRootTag = pGnlFileMgr.getScriptDesc(4,
                                                   type,
                                                   nCmdCode);
            if (null == m_pRootTag)
            {
                // Falls back to the script registered under 0xff when none exists for this device
                // type.
                m_pRootTag = pGnlFileMgr.getScriptDesc(4,
                                                       0xff,
                                                       nCmdCode);
                if (null == m_pRootTag)
                {
                    // Neither script exists: m_pRootTag is null and the flag is left unchanged, so
                    // the next call tries again.
                    return 1090596626;
                }
            }
            this.initEnv();
            m_scriptUpdateFlag = type;
        }
        return 0;
    }

    /**
     * 描述：初始化环境
     */
    private void initEnv()
    {
        if ((null == m_pRootTag) || (!m_pRootTag.hasChildNodes()))
        {
            return;
        }
        // getElementsByTagName searches the whole document, so group_define tags at any depth are
        // read.
        NodeList nodeList = m_pRootTag.getElementsByTagName("group_define"); //取得定义组合属性的TAGS
        Node childTag = null;
        int size = nodeList.getLength();

        for (int i = 0; i < size; i++)
        {
            childTag = nodeList.item(i);
            this.initAttrGroup(childTag);
        }
    }

    /**
     * 描述：是否做超时撤销（超时次数超过3次就做撤销）。
     * 
     * @param type
     * @return
     */
    public boolean isTimeOutCancel(int type)
    {
        // A type never counted reads as 0; counts 1 to 3 return false and the fourth recorded
        // timeout returns true.
        int nTimes = m_timeOutCounter.get(type);

        if (nTimes != 0 && nTimes > 3)
        {
            return true;
        }

        return false;
    }

    /**
     * 描述：插入错误码到同组的属性内
     * 
     * @return 无
     */
    public void insertErrorCodeToGroupAttr(TEObjectID objectID, int attrID, int errCode, Map<TEGenKey, TEGenValue> allData)
    {
        if (objectID.isEmpty())
        {
            return;
        }
        // This key is only used for lookups, with attrID changed each pass, and is never put into
        // the map, so reusing it is fine.
        TEGenKey key = new TEGenKey();
        key.objectID = objectID;

        TIntArrayList attrIDList = new TIntArrayList();
        // Works on a copy of the group list; if m_lastGroup has no entry the list stays empty and
        // the next check returns.
        this.getGroupAttrIDList(m_lastGroup, attrIDList);

        // Returning here means an attribute outside the group spreads nothing.
        if (!attrIDList.contains(attrID))
        {
            return; //受影响的属性不在组属性列表中，不扩散错误码
        }

        int size = attrIDList.size();
        // Removes only the first occurrence of the failing attribute, so the loops below touch its
        // siblings, not itself.
        for (int attrIDListIndex = 0; attrIDListIndex < size; attrIDListIndex++)
        {
            if (attrIDList.get(attrIDListIndex) == attrID)
            {
                attrIDList.remove(attrIDListIndex);
                break;
            }
        }

        //设置同组属性的错误码
        int iSize = attrIDList.size();
        // Sets the code on sibling entries that already exist for the same object.
        for (int i = 0; i < iSize; i++)// reset attr error code
        {
            key.attrID = attrIDList.get(i);
            TEGenValue iterFind = allData.get(key);

            if (null != iterFind)
            {
                iterFind.errCode = errCode;
            }
        }

        TIntArrayList IDsWillBeSet = new TIntArrayList();
        // Collects group attribute IDs from keys of any object; an ID may be collected more than
        // once.
        Iterator it = allData.keySet().iterator();
        while (it.hasNext())
        {
            int tmpAttrID = ((TEGenKey) it.next()).attrID;
            if (!attrIDList.contains(tmpAttrID))
            {
                continue;
            }
            IDsWillBeSet.add(tmpAttrID);
        }

        // Example: group [10, 11, 12], attrID 11 fails, allData holds (obj,10) and (other,12);
        // list is [10, 12], (obj,10) is updated and (obj,12) is created as a new placeholder
        // entry.
        for (int n = 0; n < IDsWillBeSet.size(); n++)
        {
            TEGenKey tmpKey = new TEGenKey(objectID, IDsWillBeSet.get(n));
            TEGenValue itTmp = allData.get(tmpKey);
            if (null != itTmp)
            {
                itTmp.errCode = errCode;
            }
            else
            {
                TEGenValue varTmp = new TEGenValue();
                varTmp.errCode = errCode;
                varTmp.access = 0xff; // invalid value
                allData.put(tmpKey, varTmp);
            }
        }

    }

    /**
     * 描述：获得组属性的ID列表
     * 
     * @param groupID
     * @param idList
     * @return
     */
    private int getGroupAttrIDList(int groupID, TIntArrayList idList)
    {
        // The caller's list is emptied, then filled with a copy, so the caller can remove items
        // without changing the stored group.
        idList.clear();

        TIntArrayList tempIdList = m_group2AttrsMap.get(groupID);

        if (null != tempIdList)
        {
            idList.add(tempIdList.toNativeArray());
            return 0;
        }
        // 1 when the group is unknown; idList stays empty.
        return 1;
    }

    /**
     * 描述：单属性查询操作
     * 
     * @param msg
     * @param result
     *            查询结果
     * @return 0:正确
     *         <ERROR>:错误码
     */

    public int queryAttrCmd(IGenCfgMsg msg, HashMap<TEGenKey, TEGenValue> result)
    {
        int errCode = 0;

        // Query command (type 0) for the request's attribute, with the result map as its attribute
        // data.
        TEGenCfgQxMsg qxMsg = new TEGenCfgQxMsg(msg, msg.m_attrID, m_nCmdCode);
        qxMsg.m_pGenMsg.m_nCmdType = 0;
        qxMsg.m_pGenMsg.m_pAttrData = result;

        // Returns before sending if the script has no attr entry for this attribute.
        errCode = this.getXMLAttrEntry(qxMsg, msg.m_attrID);
        if (0 != errCode)
        {
            return errCode;
        }
        // A transport error is returned as is; on transport success the device-side error code
        // decides the result.
        errCode = qxMsg.syncHandleMessage(30);
        if (0 == errCode)
        {
            errCode = qxMsg.m_pGenMsg.m_nCmdErrCode;
            if (0 == errCode)
            {
                // Marks valid only the request's entries whose attrID matches.
                Iterator iterMap = msg.m_pAttrData.entrySet().iterator();
                Map.Entry<TEGenKey, TEGenValue> tempEntry = null;
                while (iterMap.hasNext())
                {
                    tempEntry = (Map.Entry<TEGenKey, TEGenValue>) iterMap.next();
                    if (tempEntry.getKey().attrID == msg.m_attrID)
                    {
                        tempEntry.getValue().bValid = true;
                    }
                }
            }
        }
        else if (1090650120 == errCode)
        {
            this.incTimeOutCounter(msg.m_neType);
        }

        return errCode;
    }

    /**
     * 描述：从网管查询数据
     * 
     * @param objectID
     * @param attrIDList
     * @param result
     * @return
     */
    public int queryFromNM(TEObjectID objectID, TIntArrayList attrIDList, Map<TEGenKey, TEGenValue> result)
    {
        // Nothing to fetch: success without calling the device.
        if (attrIDList.isEmpty())
        {
            return 0;
        }

        // Object IDs with fewer than two elements are rejected with an error code.
        if (objectID.size() < 2)
        {
            return 1090596628;
        }

        int errCode = 0;

        errCode = TEGnlOperIF.getInstance().getObjAttr(objectID, attrIDList, result, this.getIfPtr());
        if (0 != errCode)
        {
            return errCode;
        }

        return 0;
    }

    /**
     * 描述：单属性更新操作
     * 
     * @param msg
     * @param attrID
     * @param allData
     * @param allDataList
     * @param itFrom
     * @param itEnd
     * @param result
     * @return
     */
    public int setAttrCmd(IGenCfgMsg msg, int attrID, Map<TEGenKey, TEGenValue> allData, List<Map.Entry> allDataList, int itFrom, int itEnd, Map<TEGenKey, TEGenValue> result)
    {
        int errCode = 0;

        // Set command (type 1) carrying the whole data map.
        TEGenCfgQxMsg qxMsg = new TEGenCfgQxMsg(msg, attrID, m_nCmdCode);
        qxMsg.m_pGenMsg.m_nCmdType = 1;
        qxMsg.m_pGenMsg.m_pAttrData = allData;

        errCode = this.getXMLAttrEntry(qxMsg, attrID);
        if (0 != errCode)
        {
            return errCode;
        }

        // Marks every entry from itFrom to the end of allDataList valid before anything is sent.
        for (int iterTmp = itFrom; iterTmp < allDataList.size(); iterTmp++)
        {
            ((TEGenValue) allDataList.get(iterTmp).getValue()).bValid = true;
        }
        IGnlModule pIf = this.getIfPtr();

        int itEnd2 = itFrom;
        int itFrom2 = itFrom;
        int cmdCount = 0;
        // Maximum commands per packet, taken from the module.
        int CMDMax = pIf.getMaxCMDCountPerPacket();

        // The loop uses !=, so itEnd must not be below itFrom; e.g. itFrom 0, itEnd 7, max 3
        // flushes at indexes 3 and 6, then the final send makes three.
        for (; itEnd2 != itEnd; itEnd2++)
        {
            cmdCount++;
            // The count passes the maximum only at the entry that would overflow the packet, so
            // the batch before it is sent.
            if (cmdCount == (CMDMax + 1)) // cmd max count
            {
                qxMsg.m_pGenMsg.m_nCmdBitSet = 0;
                errCode = qxMsg.syncHandleMessage(60);
                if (0 == errCode)
                {
                    errCode = qxMsg.m_pGenMsg.m_nCmdErrCode;
                }
                else if (1090650120 == errCode)
                {
                    this.incTimeOutCounter(msg.m_neType);
                }

                if (0 != errCode)
                {
                    // The error is applied from itFrom2, the start of the batch just sent.
                    this.insertErrorCodeINSubOPerater(errCode, allData, allDataList, itFrom2, itEnd2, attrID);
                }

                // The current entry opens the next batch, hence the count restarts at 1.
                itFrom2 = itEnd2;
                cmdCount = 1;
            }
        }

        // Bit set is reset before every send, as inside the loop.
        qxMsg.m_pGenMsg.m_nCmdBitSet = 0;

        //多组属性更新的最后一组
        errCode = qxMsg.syncHandleMessage(60);
        if (errCode == 0)
        {
            errCode = qxMsg.m_pGenMsg.m_nCmdErrCode;
        }
        else if (errCode == 1090650120)
        {
            this.incTimeOutCounter(msg.m_neType);
        }

        if (errCode != 0)
        {
            this.insertErrorCodeINSubOPerater(errCode, allData, allDataList, itFrom2, itEnd2, attrID);
        }

        //无论设置成功与否，都直接更新数据库
        {
            // Runs after the error codes have been written into allData.
            TEGnlCfgDao.updateObjAttr(msg.m_neID, allData);
        }

        return errCode;
    }

    /**
     * 描述：解析组合配置属性XML描述文件初始化
     * 
     * @param tag
     */
    private void initAttrGroup(Node tag)
    {
        // Each item needs a numeric groupID above 0 and an attrID; a non-numeric groupID makes
        // Integer.parseInt throw NumberFormatException.
        if (!tag.hasChildNodes())
        {
            return;
        }
        NodeList nodeList = tag.getChildNodes();
        NamedNodeMap childTag = null;

        Node node = null;
        int size = nodeList.getLength();

        for (int i = 0; i < size; i++)
        {
            node = nodeList.item(i);
            if (node.getNodeName().equals("item"))
            {
                childTag = node.getAttributes();
                if (null != childTag.getNamedItem("groupID"))
                {
                    int groupID = Integer.parseInt(childTag.getNamedItem("groupID").getNodeValue());
                    if (groupID > 0)
                    {
                        if (null != childTag.getNamedItem("attrID"))
                        {
                            TIntArrayList idList = new TIntArrayList();
                            TEGnlXMLParse.parseIntListByMarco(childTag.getNamedItem("attrID").getNodeValue(), idList);
                            if (!idList.isEmpty())
                            {
                                // A group ID already present keeps its first list.
                                if (!m_group2AttrsMap.containsKey(groupID))
                                {
                                    m_group2AttrsMap.put(groupID, idList);
                                }

                                int jSize = idList.size();
                                for (int j = 0; j < jSize; j++)
                                {
                                    // An attribute listed under several groups maps to the last
                                    // one read.
                                    m_attr2GroupMap.put(idList.get(j), groupID);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 描述：增加网元超时的计数
     * 
     * @param type
     */
    private void incTimeOutCounter(int type)
    {
        // First timeout for a type stores 1.
        if (m_timeOutCounter.containsKey(type))
        {
            int timeCounter = m_timeOutCounter.get(type);
            m_timeOutCounter.put(type, timeCounter + 1);
        }
        else
        {
            m_timeOutCounter.put(type, 1);
        }
    }

    /**
     * Stores in qxMsg.m_pXMLEntry the script attr node whose id list contains attrID, or the first
     * attr when attrID is -1, and returns 0 or an error code. The action name comes from the
     * command entry for m_nCmdCode and is looked up in the current script, then the default one.
     */
    private int getXMLAttrEntry(TEGenCfgQxMsg qxMsg, int attrID)
    {
        qxMsg.m_pXMLEntry = null;
        TEFuncEntry funcEnctry = TEGnlVar.getInstance().getXMLCmdEntry(m_nCmdCode);
        if (funcEnctry == null)
        {
            return 1090596630;
        }
        String action = funcEnctry.action;
        //先在当前脚本中查找动作
        Node childTag = this.getXMLActionEntry(action);

        // Missing or empty action gives the not-found code.
        if (childTag == null || !childTag.hasChildNodes())
        {
            return 1090596627;
        }

        NodeList nodeList = childTag.getChildNodes();
        TIntArrayList result = new TIntArrayList();
        Node node = null;
        int size = nodeList.getLength();

        for (int i = 0; i < size; i++)
        {
            node = nodeList.item(i);
            if (node.getNodeName().equals("attr"))
            {
                result.clear();
                // The id attribute may list several attributes; the node matches if the parsed
                // list contains attrID.
                TEGnlXMLParse.parseIntListByMarco(node.getAttributes().getNamedItem("id").getNodeValue(), result);
                if (attrID == -1 || result.contains(attrID))
                {
                    qxMsg.m_pXMLEntry = node;
                    break;
                }
            }
        }

        // The action was found but none of its attr nodes match; the default script's same-named
        // actions are searched next.
        if (null == qxMsg.m_pXMLEntry)
        {
            // When no fallback script exists, the attr entry is reported as not found.
            Document pCoreRootTag = TEGnlScriptFileMgr.getInstance().getScriptDesc(4,
                                                                                   0xff,
                                                                                   m_nCmdCode);
            if (null == pCoreRootTag)
            {
                return 1090596627;
            }
            nodeList = pCoreRootTag.getElementsByTagName("action");
            Node childTag2 = null;
            NodeList secNodeList = null;
            Node secNode = null;

            int size2 = nodeList.getLength();
            int jSize = size2;

            for (int j = 0; j < jSize; j++)
            {
                childTag2 = nodeList.item(j);
                // break leaves only the inner loop, so if several default actions share the name,
                // the match from the last one is kept.
                if ((childTag2.getAttributes().getNamedItem("name")).getNodeValue().equals(action))
                {
                    secNodeList = childTag2.getChildNodes();
                    int secondSize = secNodeList.getLength();
                    for (int k = 0; k < secondSize; k++)
                    {
                        secNode = secNodeList.item(k);
                        if (secNode.getNodeName().equals("attr"))
                        {
                            result.clear();
                            TEGnlXMLParse.parseIntListByMarco(secNode.getAttributes().getNamedItem("id").getNodeValue(), result);
                            if (attrID == -1 || result.contains(attrID))
                            {
                                qxMsg.m_pXMLEntry = secNode;
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (null == qxMsg.m_pXMLEntry)
        {
            return 1090596627;
        }
        return 0;
    }

    /**
     * Returns the first action with this name in the current script, else in the 0xff default
     * script, else null.
     */
    private Node getXMLActionEntry(String actionName)
    {
        if (null == m_pRootTag) return null;

        NodeList nodeList = m_pRootTag.getElementsByTagName("action");
        Node childTag = null;
        int size = nodeList.getLength();

        for (int i = 0; i < size; i++)
        {
            childTag = nodeList.item(i);
            if (childTag.getAttributes().getNamedItem("name").getNodeValue().equals(actionName))
            {
                return childTag;
            }
        }

        //search in Default
        TEGnlScriptFileMgr pFileMgr = TEGnlScriptFileMgr.getInstance();
        Document pCoreRootTag = pFileMgr.getScriptDesc(4,
                                                       0xff,
                                                       m_nCmdCode);
        if (null == pCoreRootTag) return null;
        nodeList = pCoreRootTag.getElementsByTagName("action");
        int size1 = nodeList.getLength();

        for (int i = 0; i < size1; i++)
        {
            childTag = nodeList.item(i);
            Node nameNode = childTag.getAttributes().getNamedItem("name");
            if (nameNode != null && nameNode.getNodeValue().equals(actionName))
            {
                return childTag;
            }
        }

        return null;
    }

    /**
     * 描述：单属性操作错误的时候，插入错误码,同时本次子动作内的还没有下发的命令，也要插入错误码
     * 
     * @param errCode
     * @param allData
     * @param allDataList
     * @param itFrom
     * @param itEnd
     * @param attrID
     */
    private void insertErrorCodeINSubOPerater(int errCode, Map<TEGenKey, TEGenValue> allData, List<Map.Entry> allDataList, int itFrom, int itEnd, int attrID)
    {
        Map.Entry<TEGenKey, TEGenValue> entry = null;
        // Runs from itFrom to the end of the list; entries with the failing attrID get the code
        // directly, and every entry spreads it to its group.
        for (int it = itFrom; it < allDataList.size(); it++)
        {
            entry = allDataList.get(it);
            if (entry.getKey().attrID == attrID)
                entry.getValue().errCode = errCode;
            this.insertErrorCodeToGroupAttr(entry.getKey().objectID, entry.getKey().attrID, errCode, allData);
        }
    }

}
