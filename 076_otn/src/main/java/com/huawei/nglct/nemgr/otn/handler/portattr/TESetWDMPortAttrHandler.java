/*
 * Turns a WDM port attribute set request into generic key/value elements, passes them to the
 * network elements in one batch and reports the outcome of each attribute in the response.
 * executeTask builds the element list and, in V8 status, picks out the port type attributes. It
 * hands the whole list to TEServiceTypeImpl.setGenCfgToNE, then sets the port type elements on
 * their own and appends them so their outcome is counted. nmSetResult2AsnResult reads the error
 * code left in each element, copies a port name into the database after attribute 270478 succeeds,
 * and fills the error list and the overall result.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotndynportres.QAsnSetWDMPortAttrReq;
import com.huawei.network.qasn.asnotndynportres.QAsnSetWDMPortAttrRsp;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMPathIndexAttrInfo;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMPathIndexAttrInfoList;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMServiceAttrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.neadapter.jni.TEServiceTypeImpl;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.util.TEQAsnStructConvertor;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.List;

public class TESetWDMPortAttrHandler extends TEAbstractTaskHandler<QAsnSetWDMPortAttrReq, QAsnSetWDMPortAttrRsp> {

    /**
    *TE_FAILED.
    */
    private static final int TE_FAILED = -1;
    
    /** 
     * 并非所有的网元都能设置成功
     */
    private static final int TE_ERR_NOT_ALL_NE_SUCCEED = -1;
    
    /** 
     * 端口类型属性ID
     */
    private static final int W32PORT_ATTR_PORT_TYPE = 11000073;
    
    /**
     * 构造函数
     * 
     * @param cmdcode 命令码
     */
    public TESetWDMPortAttrHandler(int cmdcode) {
        super(cmdcode);
    }

    /**
     * 设置端口属性
     * 
     * @param aReq QAsnSetWDMPortAttrReq
     * @param aRsp QAsnSetWDMPortAttrRsp
     * @param task Task
     * @return Result
     */
    @Override
    protected Result<?> executeTask(QAsnSetWDMPortAttrReq aReq, QAsnSetWDMPortAttrRsp aRsp, Task task){
        // Each attribute of each indexed path becomes one element; nmSetResult2AsnResult later
        // reads the error codes from these same element objects, so the list must hold the set
        // results by then.
        List<TEGnlValueElement> gnlElementObjList = construnctSetGnlElementList(aReq.pathIndexAttrInfoList);
        List<TEGnlValueElement> portTypeElementList = null;
        // Port type attributes are only picked out in V8 status; otherwise portTypeElementList
        // stays null and the later block is skipped.
        if (TESysManagerBean.getInstance().isV8Status()) {
            portTypeElementList = TEGetOrSetPortTypeAttrib
                    .getSpecificAttribFromList(gnlElementObjList, W32PORT_ATTR_PORT_TYPE);
        }
        String attribType = "";
        TEServiceTypeImpl.setGenCfgToNE(gnlElementObjList, attribType);
        // 其中有且只有当所要创建的端口端口类型属性被设置，如果网元创建端口成功
        if (TESysManagerBean.getInstance().isV8Status() && portTypeElementList != null 
                && !portTypeElementList.isEmpty()) {
            // The port type elements get their own set call after the general batch, and are
            // appended so their outcome is counted with the rest.
            TEGetOrSetPortTypeAttrib.setPortTypeAttrib(portTypeElementList);
            gnlElementObjList.addAll(portTypeElementList);
        }
        nmSetResult2AsnResult(gnlElementObjList, aRsp);
        // The task itself always reports success; failures travel only in aRsp.errorInfo.
        return Result.SUCESS();
    }
    
    /**
     * 构造设置接口参数
     *
     * @param pAttrInfoIndexList pAttrInfoIndexList
     * @return List<TEGnlValueElement>
     */
    private List<TEGnlValueElement> construnctSetGnlElementList(
            QAsnWDMPathIndexAttrInfoList pAttrInfoIndexList) {
        // Capacity is the number of path entries, not attributes; the list grows when a path
        // carries several attributes.
        List<TEGnlValueElement> gnlValueElementObjList = new ArrayList<TEGnlValueElement>(pAttrInfoIndexList.size());
        for (Object obj : pAttrInfoIndexList) {
            QAsnWDMPathIndexAttrInfo pAttrInfoIndex = (QAsnWDMPathIndexAttrInfo)obj;
            // Entries without a path index produce no elements at all.
            if (null == pAttrInfoIndex.pathIndex) {
                continue;
            }
            // -1 is passed when the request gives no ODU index.
            Integer oduIndex = -1;
            if (null != pAttrInfoIndex.oduIndex) {
                oduIndex = pAttrInfoIndex.oduIndex;
            }
            int[] objectID = TEQAsnStructConvertor.pathIdex2ObjectArray(pAttrInfoIndex.pathIndex, oduIndex, 0);
            // An overhead level extends the object ID by one trailing slot, e.g. a 4-element ID
            // [a,b,c,d] with level 2 becomes [a,b,c,d,2].
            if (null != pAttrInfoIndex.poOverheadLevel) {
                int newLen = objectID.length + 1;
                int[] objectID2 = new int[newLen];
                for (int i = 0; i < objectID.length; i++) {
                    objectID2[i] = objectID[i];
                }
                objectID2[objectID.length] = pAttrInfoIndex.poOverheadLevel;
                objectID = objectID2;
            }
            for (Object obj1 : pAttrInfoIndex.attrInfoList) {
                QAsnWDMServiceAttrInfo oneAttr = (QAsnWDMServiceAttrInfo)obj1;
                TEGnlValueElement jGenValueElementObj = new TEGnlValueElement();
                TEGeneralKeyValue gnlKeyValue = new TEGeneralKeyValue();
                gnlKeyValue.setAttrID(oneAttr.attrID); 
                // Attribute 270354 is keyed on a 5-element ID that keeps elements 1 to 3 of
                // objectID between fixed first and last values; it reads objectID[3], so the path
                // ID must have at least four elements.
                if (270354 == oneAttr.attrID) {
                    int[] objIDs = new int[5];
                    objIDs[0] = 0x0000f045;
                    objIDs[1] = objectID[1];
                    objIDs[2] = objectID[2];
                    objIDs[3] = objectID[3];
                    objIDs[4] = 0x00000001;
                    gnlKeyValue.setTeObjectID(objIDs);
                } else if (270478 == oneAttr.attrID && objectID.length == 4) {
                    int[] objIDs = new int[6];
                    objIDs[0] = 0x0000f045;
                    objIDs[1] = objectID[1];
                    objIDs[2] = objectID[2];
                    objIDs[3] = objectID[3];
                    objIDs[4] = 0x00000001;
                    objIDs[5] = 0x00003024;
                    gnlKeyValue.setTeObjectID(objIDs);
                } else {
                    // All other attributes of this path share the same objectID array.
                    gnlKeyValue.setTeObjectID(objectID);
                }
                jGenValueElementObj.setGnlKeyValue(gnlKeyValue);
                TEGeneralValue gnlValue = new TEGeneralValue();
                gnlValue.setiValue(oneAttr.attrValue);
                // A missing string value is sent as an empty string rather than null.
                String sValue = "";
                if (null != oneAttr.attrStrValue) {
                    sValue = new String(oneAttr.attrStrValue);
                }
                gnlValue.setsValue(sValue);
                jGenValueElementObj.setGnlValue(gnlValue);
                gnlValueElementObjList.add(jGenValueElementObj);
            }
        }
        return gnlValueElementObjList;
    }
    
    /**
     * Loads the stored port matching transPort's numbering and renames it; if the lookup result is
     * not valid nothing is written. startModify is called before the name is set, and save
     * persists the change.
     */
    private void saveDB(TETransPort transPort, String portName) {
        Result<TETransPort> result = TEOtnQLayerServiceCenter.getTEMOService().getPortByNO(transPort);
        // 查询出存储在数据库中的端口
        if (result.isValid()) {
            TETransPort dbPort = (TETransPort)result.getResultObj();
            dbPort.startModify();
            dbPort.setName(portName);
            dbPort.save();
        }
    }
    
    /**
     *设置接口结果转换到应答结构
     *
     *@param gnlElementObjList  gnlElementObjList
     * @param pRsp QAsnSetWDMPortAttrRsp
     */
    private void nmSetResult2AsnResult(List<TEGnlValueElement> gnlElementObjList,
            QAsnSetWDMPortAttrRsp pRsp) {
        int nSuccessNum = 0;
        pRsp.errorInfo = new QAsnErrInfoReturn();
        for (Object tmpobj : gnlElementObjList) {
            TEGnlValueElement tmpValue = (TEGnlValueElement)tmpobj;
            TEGeneralKeyValue tmpKeyValue = tmpValue.getGnlKeyValue();
            TEGeneralValue tmpGnlvalue = tmpValue.getGnlValue();
            int[] pathIndex = tmpKeyValue.getTEOBJECTID();
            //如果设置成功
            if (0 == tmpGnlvalue.getErrCode()) {
                // 该属性设置成功后，将端口名称同步到数据库
                if (270478 == tmpKeyValue.getAttrID()) {
                    // Elements 1 to 3 of the key's object ID give the port location, with element
                    // 3 passed through TEPortUtil.getPortNo. The name is read from the port's
                    // W32PORT_ATTR_NAME dynamic attribute; an invalid result or an empty name
                    // leaves the database untouched.
                    TETransPort transPort = new TETransPort(pathIndex[1], 0, pathIndex[2], 0xff, 
                        TEPortUtil.getPortNo(pathIndex[3]));
                    Result<String> ret = transPort.getDynamicAttr("W32PORT_ATTR_NAME");
                    if (ret.isValid() && !"".equals(ret.getResultObj())) {
                        saveDB(transPort, (String)ret.getResultObj());
                    }
                }
                // Successful elements add nothing to errList; only the count rises.
                nSuccessNum++;
                continue;
            }
            // errList is created lazily, so it stays null when every element succeeded.
            if (null == pRsp.errorInfo.errList) {
                pRsp.errorInfo.errList = new QAsnErrInfoList();
            }
            QAsnErrInfo aError = new QAsnErrInfo();
            int len = pathIndex.length;
            
            // Copies object ID elements 1 to 4 at most and expands element 2 into subrack ID and
            // slot number; e.g. a 4-element ID [x,p1,p2,p3] yields objID [p1, subrack, slot, p3]
            // before the attribute ID is appended.
            for (int i = 1; i < len && i < 5; i++) {
                if (2 == i) {
                    aError.objID.add(TEBoardUtil.subrackGetSubrackIDOfSlot(pathIndex[1], pathIndex[i]));
                    aError.objID.add(TEBoardUtil.subrackGetSlotNo(pathIndex[1], pathIndex[i]));
                } else {
                    aError.objID.add(pathIndex[i]);
                }
            }
            
            //追加属性ID
            aError.objID.add(tmpKeyValue.getAttrID());
            aError.errCode = tmpGnlvalue.getErrCode();
            TELogFactory.getNormalLogger().info("aError.errCode = " + aError.errCode);
            
            pRsp.errorInfo.errList.add(aError);
       }
       
       // Empty input leaves result 0; all elements failing gives TE_FAILED because errList is then
       // non-empty; all succeeding gives 0; a mix gives TE_FAILED, e.g. 3 elements with 2
       // successes yields -1.
       if (0 == nSuccessNum) {
           pRsp.errorInfo.result = 0;
           if (null != pRsp.errorInfo.errList && pRsp.errorInfo.errList.size() > 0) {
                pRsp.errorInfo.result = TE_FAILED;
           }
       } else if (nSuccessNum == gnlElementObjList.size()) {
           pRsp.errorInfo.result = 0;
       } else {
           pRsp.errorInfo.result = TE_FAILED;
       }
    }
}
