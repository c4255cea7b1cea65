/*
 * Maps configuration items to handler names and dispatches JNI configuration requests to them. The
 * constructor fills handlerMap from the configuration file, and addHandlerMap can merge more
 * entries later. doDataCfgHandle turns a request into item info and finds a handler by NE version.
 * It then turns the request into parameters, runs the handler and writes the result to the
 * response. getNeDataCfgItemList selects items by operation type and NE match, then orders them by
 * priority.
 */
package com.huawei.nglct.cbb.datamanage.integration;

import com.huawei.nglct.cbb.datamanage.integration.model.JniDataCfgReq;
import com.huawei.nglct.cbb.datamanage.integration.model.JniDataCfgRsp;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgItemPara;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgParaInf;
import com.huawei.nglct.cbb.datamanage.integration.util.TEDataCfgConverterUtil;
import com.huawei.nglct.cbb.datamanage.integration.util.TEDataCfgUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.trans.util.neutil.TENEVersionUtil;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public class TEInteDataCfgMgrImpl extends AbstractSDMgrImpl{
    /**
     * Keys describe items and values are handler names. Lookups scan the keys instead of hashing,
     * because a match depends on the NE version.
     */
    private Map<TEDataCfgItemPara, String> handlerMap;
    private Logger log  = TELogFactory.getNormalLogger();
    /**
     * Package-private so only code in this package, such as TEInteDataCfgMgr.createImpl, builds
     * it. The int result of installHandler is discarded.
     */
    TEInteDataCfgMgrImpl()
    {
        handlerMap = new HashMap<TEDataCfgItemPara, String>();
        installHandler();
    }
    public Map<TEDataCfgItemPara, String> getHandlerMap()
    {
        return handlerMap;
    }
    public void setHandlerMap(Map<TEDataCfgItemPara, String> handlerMap)
    {
        this.handlerMap = handlerMap;
    }
    
    /**
     * 添加配置项与相应的handle处理类
     * @param handlerMap
     * void
     */
    public void addHandlerMap(Map<TEDataCfgItemPara, String> handlerMap)
    {
        // Recreates the map if setHandlerMap left it null. putAll then replaces the handler name
        // of any key already present.
        if (this.handlerMap == null)
        {
            this.handlerMap = new HashMap<TEDataCfgItemPara, String>();
        }
        this.handlerMap.putAll(handlerMap); 
    }
    
    /**
     * 解析配置文件并注册handler
     * @return
     * int
     */
    private synchronized int installHandler()
    {
        if (null == handlerMap)
        {
            handlerMap = new HashMap<TEDataCfgItemPara, String>();    
        }
        return TEDataCfgUtil.parseCfgFile(handlerMap);
    }
    
    /**
     * 接口处理函数
     * @param request
     * @param response
     * @return 处理结果
     * int
     */
    public int doDataCfgHandle(JniDataCfgReq request, JniDataCfgRsp response)
    {
        int ret = 0;
        // The response starts at 0, so every early return below leaves a result of 0.
        response.setResult(ret);
        if (null == request)
        {
            log.info("The Jni request object is null!");
            return ret;
        }
        String handlerStr = getHandlerFromReq(request);
        if (null == handlerStr)
        {
            log.info("The TECfgItem is not registe in W-NEMgr!!");
            return ret;
        }
        
        TEDataCfgParaInf dataCfgPara = TEDataCfgConverterUtil.convertReqToPara(request);
        if (null == dataCfgPara)
        {
            log.info("The TEDataCfgParaInf is not null!");
            return ret;
        }
        log.debug("Handler:" + handlerStr);
        // The third argument is passed as null. The handler's int result goes both into the
        // response and back to the caller.
        ret = TEDataCfgConverterUtil.doHandler(handlerStr, dataCfgPara, null);
        log.info("The doHandler result is " + ret);
        response.setResult(ret);
        return ret;
    }
    
    /**
     * 获取Handler 类
     * @param request
     * @return
     * String
     */
    private String getHandlerFromReq(JniDataCfgReq request) {
        TEDataCfgItemPara itemInfo = TEDataCfgConverterUtil
                .convertReqToItemInfo(request);
        if (null == itemInfo) {
            log.info("The itemInfo object is null!");
            return null;
        }
        // The request must carry NE info, since getTmpNEINfo() is dereferenced without a check.
        // Its version string is converted to a number for the version match.
        String verStr = request.getTmpNEINfo().getNeVersion();
        log.debug("ne version for dm:" + verStr);
        return getHandler(itemInfo, TENEVersionUtil.convertVerStrToInt(verStr));
    }
    
    /**
     * 获取Handler 类
     * @param itemInfo
     * @param neVersion
     * @return
     * String
     */
    public synchronized String getHandler(TEDataCfgItemPara itemInfo, long neVersion) {
        // A missing map is replaced by an empty one so later calls find a map. On this call no
        // handler can match.
        if (null == handlerMap) {
            handlerMap = new HashMap<TEDataCfgItemPara, String>();
            return null;
        }
        Set<TEDataCfgItemPara> keyset = handlerMap.keySet();
        Iterator<TEDataCfgItemPara> it = keyset.iterator();
        // Returns the handler of the first key whose equalsByVersion accepts the item and version.
        // HashMap iteration order is not fixed, so if several keys match, which one wins is not
        // defined.
        while (it.hasNext()) {
            TEDataCfgItemPara itemPara =  it.next();
            if (itemPara.equalsByVersion(itemInfo, neVersion))
            {
                return handlerMap.get(itemPara);
            }
        }
        return null;
    }
    
    /**
     * 获取网元下发的数据配置项列表 
     * @param operType 下发类型
     * @param devType 对端网元类型
     * @param neVersion 对端网元版本
     * @return List<TEDataCfgItemPara>
     */
    public List<TEDataCfgItemPara> getNeDataCfgItemList(int operType,
            String devType, long neVersion) {
        // Same null recovery as getHandler, but it returns an empty list.
        if (null == handlerMap) {
            handlerMap = new HashMap<TEDataCfgItemPara, String>();
            return new ArrayList<TEDataCfgItemPara>();
        }
        Set<TEDataCfgItemPara> keyset = handlerMap.keySet();
        Iterator<TEDataCfgItemPara> it = keyset.iterator();
        List<TEDataCfgItemPara> allItemParaList = new ArrayList<TEDataCfgItemPara>();
        
        TEDataCfgItemPara itemPara;
        StringBuffer logBuf = new StringBuffer("Item=");
        
        while (it.hasNext()) {
            
            itemPara = it.next();
            // Items of other operation types are skipped before logging. The log lists every item
            // of the requested type, whether its NE matched or not.
            if (itemPara.getOperType() != operType) {
                continue;
            }
            logBuf.append(itemPara.getCfgItemID() + "," + itemPara.getCfgItemName() + "; ");
            if (itemPara.isNeMatch(devType, neVersion)) {
                // The handler name is stored on the map's own key object, so the returned items
                // are the shared keys, not copies.
                itemPara.setHandlerStr(handlerMap.get(itemPara));
                allItemParaList.add(itemPara);
            }
        }
        log.debug(logBuf.toString());
        if (!allItemParaList.isEmpty()) {
            // Sorts ascending by pri_seq. For example, values 3 and 7 compare as -4, so 3 comes
            // first. Equal values keep their iteration order because Collections.sort is stable.
            Collections.sort(allItemParaList,
                    new Comparator<TEDataCfgItemPara>() {
                        public int compare(TEDataCfgItemPara o1, TEDataCfgItemPara o2) {
                            return o1.getPri_seq() - o2.getPri_seq();
                        }
                });
        }
        return allItemParaList;
    }
}
