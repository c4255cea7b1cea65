/*
 * Fetches general-value entries from a network element in real time and wraps the reply in a
 * TEDaoOperationResult. findGnlValueNoLock puts the whole element list into one request and sends
 * it through the web transport service to the element whose ID comes from the first list entry.
 * getNEIDFromGnlValue returns -1 when there is no such entry, and the request is then not sent.
 * The class is a stateless singleton reached through getInstance.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.pathattr;

import com.huawei.nglct.bundleactivator.CommonBundleActivator;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.jni.struct.TEGetGnlValueReqData;
import com.huawei.nglct.jni.struct.TEGetGnlValueRspData;
import com.huawei.nglct.neobj.TEAsnNeInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 实时获取通用值信息.
 *
 */
public class TEV8MsiOverHeadToDB
{
    
    /** 实例对象. */
    private static final TEV8MsiOverHeadToDB INSTANCE = new TEV8MsiOverHeadToDB();
    
    /** The Constant LOGGER. */
    private static final Logger LOGGER = LoggerFactory.getLogger(TEV8MsiOverHeadToDB.class);

    /**
     * 获取TEV8MsiOverHeadToDB实例对象.
     * @return TEV8MsiOverHeadToDB
     */
    public static TEV8MsiOverHeadToDB getInstance() {
        return INSTANCE;
    }


    /**
     * 不加锁实时获取通用值信息.
     * @param elementList 输入条件
     * @return TEDaoOperationResult
     */
    public TEDaoOperationResult findGnlValueNoLock(List<TEGnlValueElement> elementList)
    {
        TEDaoOperationResult result = new TEDaoOperationResult();
        TEGetGnlValueReqData req = new TEGetGnlValueReqData();
        req.addGelVaule(elementList);
        // Lock type 0 marks this request as the no-lock variant that the method name refers to.
        req.setMitLockType((byte) 0);
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        // Only the first element's NEID picks the target element, so every element in the list is
        // expected to belong to that same network element.
        int neID = getNEIDFromGnlValue(elementList);
        // An empty or null list gives -1 here, and the caller gets result code 2 with no data and
        // no dispatch.
        if (neID == -1)
        {
            LOGGER.info(" can not find neID .return false.");
            result.setResult(2);
            return result;
        }
        neInfo.setNeid(neID);
        TEGetGnlValueRspData rsp = new TEGetGnlValueRspData();
        // The dispatch status is narrowed to int and stored first, so a failed dispatch returns
        // that status with an empty data list.
        int retCode = (int) CommonBundleActivator.getWebTransService().dispatch(neInfo, 2, req, rsp);
        result.setResult(retCode);
        if (0 == retCode)
        {
            List<TEGnlValueElement> rspEleList = rsp.getGelVauleList();
            if (null != rspEleList && !rspEleList.isEmpty())
            {
                for (TEGnlValueElement element : rspEleList)
                {
                    result.addData(element);
                }
            }
            // On a successful dispatch the transport status is replaced by the result code in the
            // response body, after the returned elements have been copied in order.
            result.setResult(rsp.getResult());
        }
        return result;
    }
    
    /**
     * Gets the neid from gnl value.
     *
     * @param elementList the element list
     * @return the neid from gnl value
     */
    private int getNEIDFromGnlValue(List<TEGnlValueElement> elementList)
    {
        int neid = -1;
        // A null list and an empty list are handled the same way, because either gives a null
        // first element.
        TEGnlValueElement gnlValue = (elementList == null || elementList.isEmpty()) ? null : elementList.get(0);
        if (gnlValue != null)
        {
            neid = gnlValue.getNEID();
        }
        else
        {
            LOGGER.info("elementList is empty! neid = " + neid);
        }
        return neid;
    }
}
