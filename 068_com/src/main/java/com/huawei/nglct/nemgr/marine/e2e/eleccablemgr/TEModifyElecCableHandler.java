/*
 * Updates stored marine electric cable records from a request list, one database update per cable,
 * and reports which entries failed. handleRequest walks the list in order and calls
 * modifyElecCableDB for each cable. Unlike creation, no ID is allocated; the elecCableID in each
 * ASN cable is used as given. Each cable is converted with TEMarineElecCableUtil and passed to
 * update. Failures are gathered as position/result pairs, and their count sets the 0/1/2 code
 * placed in rsp and returned.
 */
package com.huawei.nglct.nemgr.marine.e2e.eleccablemgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnElecCableError;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnElecCableErrorList;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnMarineElecCable;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnMarineElecCableList;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnModifyMarineElecCableReq;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnModifyMarineElecCableRsp;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineElecCablePO;

import java.math.BigInteger;

import org.slf4j.Logger;

/**
 * 修改舰载无电源电缆业务处理类
 *
 */
public class TEModifyElecCableHandler {

    private static final Logger LOG = TELogFactory.getNormalLogger();

    public int handleRequest(AsnModifyMarineElecCableReq req, AsnModifyMarineElecCableRsp rsp, TaskMgr tm) {

        LOG.info(TEAsn1Util.getAsn1String(req));

        AsnMarineElecCableList asnCableList = req.elecCableList;
        // Returns 0 without filling rsp, so its error list and result keep the caller's initial
        // values.
        if (asnCableList.isEmpty()) { // 修改电源链路为空，则直接返回成功
            LOG.info("ElecCable: Modify null success!");
            return 0;
        }

        int modifyResult = -1;
        AsnElecCableErrorList cableErrorList = new AsnElecCableErrorList();
        AsnElecCableError cableError = null;
        AsnMarineElecCable asnElecCable = null;
        int len = asnCableList.size();
        // Each cable is updated independently; a failed update does not stop the remaining ones.
        for (int i = 0; i < len; i++) {
            asnElecCable = (AsnMarineElecCable)asnCableList.get(i);
            modifyResult = modifyElecCableDB(asnElecCable);

            // 设置返回数据，只记录修改失败的电缆
            if (0 != modifyResult) {
                cableError = new AsnElecCableError();
                cableError.index = BigInteger.valueOf(i);
                cableError.result = BigInteger.valueOf(modifyResult);
                cableErrorList.add(cableError);
            }
        }

        // 设置回复的错误原因
        int retCode = -1;
        int reqSize = asnCableList.size();
        int errorListSize = cableErrorList.size();
        // Example: 4 cables with 4 failures gives 2 (all failed); 1 failure gives 1 (partial);
        // none gives 0.
        if (0 == errorListSize) {
            retCode = 0;
        } else if (errorListSize == reqSize) {
            retCode = 2;
        } else {
            retCode = 1;
        }
        rsp.cableErrorList = cableErrorList;
        // isSuccess is true only when every update succeeded.
        rsp.result.isSuccess = (0 == retCode);
        rsp.result.retCode = BigInteger.valueOf(retCode);

        LOG.info(TEAsn1Util.getAsn1String(rsp));
        return retCode;
    }

    /**
     * 更新电缆入库函数
     *
     * @param asnElecCable 工参平面上传的无电源电缆索引
     * @return int：0--成功，非0--各种失败
     */
    private int modifyElecCableDB(AsnMarineElecCable asnElecCable) {

        // The conversion runs outside the try block, so an exception from it, such as a null
        // field, leaves handleRequest instead of becoming an error entry.
        TEMarineElecCablePO cablePO = TEMarineElecCableUtil.asnCable2POCable(asnElecCable);

        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.update(cablePO);
        } catch (Exception e) {
            LOG.error("ElecCable: Modify elec cable error");
            // An exception and a null result both map to the same fixed error code that the other
            // handlers use.
            return 1092743443;
        }
        if (null == dbResult) {
            LOG.error("ElecCable: The dbResult is null!");
            return 1092743443;
        }

        // 获得更新电缆结果
        int retCode = dbResult.getResult();
        // The database code is returned unchanged and recorded as the cable's result when
        // non-zero.
        return retCode;
    }
}
