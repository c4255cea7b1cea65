/*
 * Exposes the NE data configuration manager as one shared singleton and forwards each call to the
 * TEInteDataCfgMgrImpl that createImpl builds. Handler registration goes through getTmp(), while
 * request handling and lookups go through getImpl().
 */
package com.huawei.nglct.cbb.datamanage.integration;

import com.huawei.nglct.cbb.datamanage.integration.model.JniDataCfgReq;
import com.huawei.nglct.cbb.datamanage.integration.model.JniDataCfgRsp;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgItemPara;
import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.List;
import java.util.Map;

/**
 * 网元数据管理的对外接口类
 * 
 *
 */
public class TEInteDataCfgMgr extends AbstractSDMgr<TEInteDataCfgMgrImpl>{
    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final TEInteDataCfgMgr INSTANCE = new TEInteDataCfgMgr();

    private TEInteDataCfgMgr() {
        // NOOP
    }

    public static TEInteDataCfgMgr getInstance() {
        return INSTANCE;
    }

    /* (non-Javadoc)
     * @see com.huawei.trans.util.pnp.AbstractSDMgr#createImpl()
     */
    @Override
    public AbstractSDMgrImpl createImpl() {
        // Each call builds a new implementation, whose constructor parses the configuration file
        // into its handler map.
        return new TEInteDataCfgMgrImpl();
    }


    /**
     * 添加配置项与相应的handle处理类
     * @param handlerMap
     * void
     */
    public void addHandlerMap(Map<TEDataCfgItemPara, String> handlerMap)
    {
        getTmp().addHandlerMap(handlerMap);
    }
    
    /**
     * 接口处理函数
     * @param request
     * @param response
     * void
     */
    public void doDataCfgHandle(JniDataCfgReq request, JniDataCfgRsp response)
    {
        // The implementation's int result is dropped here, so callers read the outcome from
        // response.
        getImpl().doDataCfgHandle(request, response);
    }
    
    /**
     * 获取handler类
     * @param itemInfo
     * @param neVersion 网元版本
     * @return
     * String
     */
    public String getHandler(TEDataCfgItemPara itemInfo, long neVersion)
    {
        return getImpl().getHandler(itemInfo, neVersion);
    }
    
    /**
     * 获取网元下发的数据配置项列表 
     * @param operType 下发类型
     * @param devType 对端网元类型
     * @param neVersion 对端网元版本
     * @return List<TEDataCfgItemPara>
     * 
     */
    public List<TEDataCfgItemPara> getNeDataCfgItemList(int operType, String devType, long neVersion)
    {
        // Returns the matching items sorted by priority sequence, or an empty list when nothing
        // matches.
        return getImpl().getNeDataCfgItemList(operType, devType, neVersion);
    }
}
