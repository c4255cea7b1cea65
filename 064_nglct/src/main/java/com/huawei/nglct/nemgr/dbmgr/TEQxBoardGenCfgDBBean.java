/*
 * Stores board general-configuration attributes for one network element as database records found
 * by slot and attribute name, and builds the reply for a board operation. A read fetches the
 * record for the operation's slot and attribute and returns its value; a write updates an existing
 * record or creates one and calls a notification hook when the value changes; a delete goes
 * through a general-configuration utility. Records are found with the criteria from
 * createDBCondition plus an AttrName pair, and each database call is addressed by the neID field
 * inherited from the parent bean together with the slot id. Here createDBCondition adds no
 * criteria and the notification hook does nothing, both being protected.
 */
package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEQxBoardGenCfgDBBean extends TEQXGenCfgDBBean {

    @Override
    public Output createOperOutput(TEGenCfgOperObject operObj, QxOperationGencfgMapping qxMapping) {
        // The reply holds one fault with code "0" and one part that pairs the mapping's QX name
        // for SlotId with the operation's slot number as text.
        Output output = new Output();

        Fault fault = new Fault();
        fault.setCode(String.valueOf(0));
        output.addFault(fault);

        output.addPart(createPart(qxMapping.getOperQXName("SlotId"), String.valueOf(operObj.getSlotId())));

        return output;
    }

    @Override
    protected String queryAttrValueFromDB(TEGenCfgOperObject operObj, String attrName) {
        // Both a missing record and an empty work-mode record that queryAttrFromDB reports as
        // absent give null here.
        TEWebLCTBoardGenCfgMOPO mopo = this.queryAttrFromDB(operObj, attrName);
        String attrValue = null;
        if (mopo != null)
            attrValue = mopo.getAttrValue();

        return attrValue;
    }

    @Override
    protected int setAttrValueToDB(TEGenCfgOperObject operObj, String attrName, String attrValue) {
        TEWebLCTBoardGenCfgMOPO mopo = this.queryAttrFromDB(operObj, attrName);

        int result = 0;

        if (mopo != null) {
            // A value counts as present when neither null nor empty; the hook fires when old and
            // new are both present and differ, or when exactly one is present. Example: old "1"
            // and new "2" notifies, old "" and new null does not, old null and new "3" notifies.
            boolean isNeedSendMsgToU2000 = false;
            String oldValue = mopo.getAttrValue();
            // The record is changed in memory before the update is sent, and the hook gets it
            // after the update whatever result the update returned.
            mopo.setAttrValue(attrValue);
            // 新旧值都有效时，值不同才通知U2000
            if (isDataValid(oldValue) && isDataValid(attrValue)) {
                if (!attrValue.equals(oldValue)) {
                    isNeedSendMsgToU2000 = true;
                }
            }
            // 值从无到有或从有到无
            else if ((isDataValid(oldValue) && (!isDataValid(attrValue)))
                    || (!isDataValid(oldValue) && (isDataValid(attrValue)))) {
                isNeedSendMsgToU2000 = true;
            }
            result = updateAttrToDB(mopo);

            // 通知U2000属性值改变了
            if (isNeedSendMsgToU2000) {
                sendMsgToU2000(mopo);
            }

        } else {
            // With no existing record, a new one is built from the operation's slot, port, path
            // and object type and saved with create, and the hook fires every time, even for an
            // empty value.
            mopo = createBoardGenCfgMO(operObj, attrName, attrValue);
            mopo.setAttrName(attrName);
            mopo.setAttrValue(attrValue);
            result = createAttrToDB(mopo);

            // 通知U2000属性值改变了
            sendMsgToU2000(mopo);
        }

        // The returned value is the result code of the update or create call.
        return result;
    }

    protected void sendMsgToU2000(TEWebLCTBoardGenCfgMOPO mopo) {

    }

    /**
     * Null and the empty string are both treated as absent; a string of spaces counts as present.
     */
    protected boolean isDataValid(String value) {
        if ((value == null) || ("".equals(value))) {
            return false;
        }
        return true;
    }

    protected TEWebLCTBoardGenCfgMOPO createBoardGenCfgMO(TEGenCfgOperObject genObj, String attrName, String attrValue) {
        TEWebLCTBoardGenCfgMOPO mopo = new TEWebLCTBoardGenCfgMOPO();
        mopo.setSlotId(genObj.getSlotId());
        mopo.setPort(genObj.getPort());
        mopo.setPath(genObj.getPath());
        // Grade and level are set to -1 and the three extension fields to empty strings; attribute
        // name and value are left for the caller to fill in.
        mopo.setGrade(-1);
        mopo.setLevel(-1);
        mopo.setExtendPara1("");
        mopo.setExtendPara2("");
        mopo.setExtendPara3("");
        mopo.setObjectType(genObj.getObjectType());
        return mopo;
    }

    /**
     * 查询某个单板一般配置把某一属性值
     *
     * @param operObject
     *            TEGenCfgOperObject
     * @param attrName
     *            String
     * @return TEWebLCTBoardGenCfgMOPO
     */
    public TEWebLCTBoardGenCfgMOPO queryAttrFromDB(TEGenCfgOperObject operObject, String attrName) {
        TEDaoOperationResult dbResult = null;
        TEWebLCTBoardGenCfgMOPO boardGenCfgMOPO = null;
        String tipStr = "";

        // The criteria are the base conditions plus an AttrName equality; the base conditions are
        // empty here, so only the attribute name narrows the search within the slot.
        List<TEDaoNameValuePair> criteria = createDBCondition(operObject);
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("AttrName", attrName);
        criteria.add(aPair);

        try {
            // 判断参数
            if (null == operObject) {
                tipStr = "The query WebLCTGenCfg from db result exception! operObject is null!";
                TELogFactory.getNormalLogger().error(tipStr);
                return null;
            }
            if ((null == attrName) || (attrName.isEmpty())) {
                tipStr = String.format("The query WebLCTGenCfg from db result exception! attrName:%s",attrName);
                TELogFactory.getNormalLogger().error(tipStr);
                return null;
            }
            // A non-positive NE id or slot id is logged and answered with null before any database
            // access.
            if ((neID <= 0) ||  (operObject.getSlotId() <= 0)) {
                tipStr = String.format("The query WebLCTGenCfg from db result exception! attrName=%s, neID:%d, slotID:%d",
                        attrName, neID, operObject.getSlotId());
                TELogFactory.getNormalLogger().error(tipStr);
                return null;
            }

            // The NE id is passed both as the first argument and as the first key element, with
            // the slot id as the second.
            dbResult = TECommonDaoService.findByID(neID, new int[] {neID, operObject.getSlotId()},
                    TEWebLCTBoardGenCfgMOPO.class, criteria);

        } catch (Exception e) {
            // A query exception is logged and leaves dbResult null, so the method goes on to
            // return null.
            tipStr = "The query WebLCTGenCfg from db result exception! attrName=" + attrName;
            TELogFactory.getNormalLogger().error(tipStr, e);
        }

        // Only a zero result code with at least one row counts as found; when several rows match,
        // the first is used.
        if ((null != dbResult) && (0 == dbResult.getResult()) && (!dbResult.getData().isEmpty())) {
            boardGenCfgMOPO = (TEWebLCTBoardGenCfgMOPO) dbResult.getData().get(0);
            // For W32PORT_ATTR_ALLWORKMODE an empty stored value is reported as no record, which
            // sends setAttrValueToDB down its create branch instead of updating.
            if ("W32PORT_ATTR_ALLWORKMODE".equals(attrName) && boardGenCfgMOPO != null) {
                // 空的工作模式值视为无记录
                if ("".equals(boardGenCfgMOPO.getAttrValue())) {
                    return null;
                }
            }

        }
        return boardGenCfgMOPO;
    }

    /**
     * 更新属性值到数据库
     *
     * @param mopo
     *            TEWebLCTBoardGenCfgMOPO
     * @return int 数据库操作结果，0 成功
     */
    public int updateAttrToDB(TEWebLCTBoardGenCfgMOPO mopo) {
        TEDaoOperationResult dbResult = null;
        String tipStr = "";
        // Starts at -1 so that an exception during the update, which leaves dbResult null, comes
        // back as -1.
        int result = -1;
        try {
            // 判断参数
            if (null == mopo) {
                tipStr = "The update WebLCTGenCfg from db result exception! mopo is null";
                TELogFactory.getNormalLogger().error(tipStr);
                // Failed input checks return 0 without touching the database.
                return 0;
            }
            if ((neID <= 0) ||  (mopo.getSlotId() <= 0)) {
                tipStr = String.format("The update WebLCTGenCfg from db result exception! attrName=%s, neID:%d, slotID:%d",
                        mopo.getAttrName(), neID, mopo.getSlotId());
                TELogFactory.getNormalLogger().error(tipStr);
                return 0;
            }

            dbResult = TECommonDaoService.update(neID, new int[] {neID, mopo.getSlotId()}, mopo);

        } catch (Exception e) {
            tipStr = "The update WebLCTGenCfg from db result exception! attrName=" + mopo.getAttrName();
            TELogFactory.getNormalLogger().error(tipStr, e);
        }
        if (null != dbResult) {
            result = dbResult.getResult();
        }

        return result;
    }

    /**
     * 在数据库中创建属性值
     *
     * @param mopo
     *            TEWebLCTBoardGenCfgMOPO
     * @return int 数据库操作结果，0 成功
     */
    public int createAttrToDB(TEWebLCTBoardGenCfgMOPO mopo) {
        TEDaoOperationResult dbResult = null;
        String tipStr = "";
        // Same pattern as updateAttrToDB: -1 when the create throws, 0 when an input check fails,
        // otherwise the database result code.
        int result = -1;
        try {
            // 判断参数
            if (null == mopo) {
                tipStr = "The create WebLCTGenCfg from db result exception! mopo is null";
                TELogFactory.getNormalLogger().error(tipStr);
                return 0;
            }
            if ((neID <= 0) || (mopo.getSlotId() <= 0)) {
                tipStr = String.format("The create WebLCTGenCfg from db result exception! attrName=%s, neID:%d, slotID:%d",
                        mopo.getAttrName(), neID, mopo.getSlotId());
                TELogFactory.getNormalLogger().error(tipStr);
                return 0;
            }

            dbResult = TECommonDaoService.create(neID, new int[] {neID, mopo.getSlotId()}, mopo);

        } catch (Exception e) {
            tipStr = "The create WebLCTGenCfg from db result exception! attrName=" + mopo.getAttrName();
            TELogFactory.getNormalLogger().error(tipStr, e);
        }

        if (null != dbResult) {
            result = dbResult.getResult();
        }

        return result;
    }

    /**
     * 构建one对象的共同查找条件
     *
     * @param operObject
     *            TEGenCfgOperObject
     * @return List<TEDaoNameValuePair>
     */
    protected List<TEDaoNameValuePair> createDBCondition(TEGenCfgOperObject operObject) {
        // The base condition list is empty; it is returned as a new mutable list because callers
        // append the AttrName pair to it.
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        return criteria;
    }

    @Override
    protected int delAttrValueToDB(TEGenCfgOperObject operObj, String attrName) {
        String tipStr = "";

        // 判断参数
        if (null == operObj) {
            tipStr = "The del WebLCTGenCfg from db result exception! operObject is null!";
            TELogFactory.getNormalLogger().error(tipStr);
            return 0;
        }
        if ((null == attrName) || (attrName.isEmpty())) {
            tipStr = String.format("The del WebLCTGenCfg from db result exception! attrName:%s",attrName);
            TELogFactory.getNormalLogger().error(tipStr);
            return 0;
        }
        // As in the query, a non-positive NE id or slot id is logged and stops before any database
        // access.
        if ((neID <= 0) || (operObj.getSlotId() <= 0)) {
            tipStr = String.format("The del WebLCTGenCfg from db result exception! attrName=%s, neID:%d, slotID:%d",
                    attrName, neID, operObj.getSlotId());
            TELogFactory.getNormalLogger().error(tipStr);
            return 0;
        }

        // 通用删除配置
        TEWebLCTDBGenCfgUtil dbutil = new TEWebLCTDBGenCfgUtil(neID);
        // Deletion runs through TEWebLCTDBGenCfgUtil built for this NE, with the same criteria as
        // a query plus the slot id and attribute name.
        List<TEDaoNameValuePair> criteria = createDBCondition(operObj);
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("AttrName", attrName);
        criteria.add(aPair);
        dbutil.delGenAttrFromBoardDB(criteria, operObj.getSlotId(), attrName);

        // Returns 0 whether or not a record was deleted, since the utility's outcome is not read.
        return 0;
    }

}
