/*
 * Drops every cached fast-configuration entry held for the given NE in the shared singleton. It
 * returns no output data.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * 
 * <p>Title: TERTNClearBean</p>
 * <p>Description: 清除快速配置缓存数据</p>
 */
public class TERTNClearBean extends TENEExplorerBean {

    /*
     * 清除缓存中的快速配置数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String username, String ipaddr) {
        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean.getInstance();
        cfgBean.removeAll(neid);
        // The caller receives null, not an empty Datainterface, so it must not read business
        // params from the result.
        return null;
    }
    
    

}
