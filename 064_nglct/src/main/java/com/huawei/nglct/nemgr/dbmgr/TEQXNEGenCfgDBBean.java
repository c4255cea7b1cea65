/*
 * Database bean for values at the network-element level: values are read, created or updated by
 * attribute name within the NE given by neID. The slot, port and path of the operation object are
 * ignored, and deletes do nothing.
 */
package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTNeGenCfgMOPO;

public class TEQXNEGenCfgDBBean extends TEQXGenCfgDBBean {

    @Override
    protected String queryAttrValueFromDB(TEGenCfgOperObject operObj, String attrName) {
        TEWebLCTDBGenCfgUtil dbutil = new TEWebLCTDBGenCfgUtil(neID);
        TEWebLCTNeGenCfgMOPO mopo = dbutil.queryAttrFromNeDB(attrName);
        String attrValue = null;
        if (mopo != null) {
            attrValue = mopo.getAttrValue();
        }
        return attrValue;
    }

    @Override
    protected int setAttrValueToDB(TEGenCfgOperObject operObj, String attrName, String attrValue) {
        // A null name or value is rejected with -1 before the database is touched; callers put
        // that into the fault code or log it.
        if(null == attrName || attrValue == null){
            TELogFactory.getNormalLogger().error("save err!attrName is " + attrName + ", attrValue is "+ attrValue);
            return -1;
        }
        TEWebLCTDBGenCfgUtil dbutil = new TEWebLCTDBGenCfgUtil(neID);
        TEWebLCTNeGenCfgMOPO mopo = dbutil.queryAttrFromNeDB(attrName);
        int result = 0;
        // Updates the existing record, or creates one when the attribute has none yet; the result
        // of the DB call is returned unchanged.
        if (mopo != null) {
            mopo.setAttrValue(attrValue);
            // 更新数据
            result = dbutil.updateAttrToNeDB(mopo);
        } else {
            mopo = new TEWebLCTNeGenCfgMOPO();
            mopo.setAttrName(attrName);
            mopo.setAttrValue(attrValue);

            // 保存数据
            result = dbutil.createAttrToNeDB(mopo);
        }
        return result;
    }

    /**
     * Returning 0 makes delete requests and the errs cleanup report success while values at the NE
     * level stay stored.
     */
    @Override
    protected int delAttrValueToDB(TEGenCfgOperObject operObj, String attrName) {
        // 网元级数据不做删除
        return 0;
    }
}
