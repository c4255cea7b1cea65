/*
 * Extends the board-port database bean so the channel (path) number is used throughout: it is
 * written into each reply output and added as an extra database filter. A request that leaves port
 * or path unset is fanned out into one operation object per matching port/path pair supported by
 * the board in the slot. handleGetOperationFromDB uses this expansion and builds one output per
 * object through createOperOutput.
 */
package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEQXBoardPortPathGenCfgDBBean extends TEQXBoardPortGenCfgDBBean {

    @Override
    public Output createOperOutput(TEGenCfgOperObject operObj, QxOperationGencfgMapping qxMapping) {
        // The path part goes after whatever the parent output already holds, under the QX name the
        // mapping gives for Path.
        Output output = super.createOperOutput(operObj, qxMapping);

        // 添加Path
        output.addPart(createPart(qxMapping.getOperQXName(TEQXGenCfgDBMgr.OPER_DB_PATH),
                String.valueOf(operObj.getPath())));

        return output;
    }

    @Override
    protected List<TEGenCfgOperObject> expendOperObject(TEGenCfgOperObject genObj,
            QxOperationGencfgMapping genCfgMapping) {
        List<TEGenCfgOperObject> portList = new ArrayList<TEGenCfgOperObject>();

        // No attributes, a slot id of zero or less, or both port and path already above zero each
        // leave portList empty, so the request object itself is returned below.
        if (genCfgMapping.getAttrList().isEmpty()) {
            // 没有属性
        } else if (genObj.getSlotId() <= 0) {
            // 没有slotid

        } else {
            // 图元和槽位的当前类型
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, genObj.getSlotId());
            QxOperationParam qxParam = genCfgMapping.getAttrList().get(0);
            // 判断端口和通道是否为空
            if (genObj.getPort() > 0 && genObj.getPath() > 0) {
                // 端口和通道已指定,无需展开

            } else {
                // 槽位对应的全部端口和通道项
                List<TEGenCfgPortAttribute> portAttrList = TEGenCfgDataMgr.getInstance()
                        .getAttrSupportCPPortAttr(neID, qxParam.getDbAttrName(), boardType);
                // The supported list is looked up from the first attribute's DB name and the
                // slot's board type. Example: port 2 and path 0 with entries (1,1), (2,1), (2,2)
                // give two clones, (2,1) and (2,2); a port of zero or less keeps every entry.
                for (int i = 0, len = portAttrList.size(); i < len; i++) {
                    // 判断端口一致
                    if (genObj.getPort() <= 0 || genObj.getPort() == portAttrList.get(i).getPort()) {
                        // 通道和端口结构相同,直接赋值并加入
                        TEGenCfgOperObject objTmp = (TEGenCfgOperObject)genObj.clone();
                        objTmp.setPort(portAttrList.get(i).getPort());
                        objTmp.setPath(portAttrList.get(i).getPath()); // 设置通道
                        portList.add(objTmp);
                    }
                }
            }
        }

        // 判断是否具体值
        if (portList.isEmpty()) {
            // Also covers the case where no supported entry matched the requested port.
            portList.add(genObj);
        }

        return portList;
    }

    @Override
    protected List<TEDaoNameValuePair> createDBCondition(TEGenCfgOperObject operObject) {
        List<TEDaoNameValuePair> criteria = super.createDBCondition(operObject);

        // Narrows the parent's criteria to the object's path number.
        TEDaoNameValuePair aPair = new TEDaoNameValuePair(TEQXGenCfgDBMgr.OPER_DB_PATH,
                String.valueOf(operObject.getPath()));
        criteria.add(aPair);
        return criteria;
    }
}
