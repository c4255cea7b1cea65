/*
 * Looks up one attribute description per input row. A row with a missing or null neid is skipped
 * silently, and one whose neid fails to parse is logged and skipped. Other rows read funid and
 * attrid and choose the lookup by the first valid slotid, boardType or neType, else neid alone.
 * Found descriptions become output rows echoing funid and attrid; unfound ones are logged and
 * dropped, so output can hold fewer rows than input. Error message 0 is set when at least one row
 * results, else 2.
 */
package com.huawei.nglct.explorer.configmodel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrDescrip;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEQueryAttrDescripBean implements TENEListInterface {

    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress) {
        Datainterface outputData = new Datainterface();
        BussinessParams returnBParams = getBussinessAttrDescrip(inputData);

        outputData.setBussinessParams(returnBParams);
        // Code 2 covers empty input as well as input whose rows were all skipped or unmatched.
        if (returnBParams.getRowParamsCount() > 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return outputData;
    }

    private BussinessParams getBussinessAttrDescrip(Datainterface inputData) {
        BussinessParams returnBParams = new BussinessParams();
        BussinessParams inputBussiness = inputData.getBussinessParams();

        int len = inputBussiness.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams row = inputBussiness.getRowParams(i);

            Param paramTmp = row.getParam("neid");
            if (paramTmp == null || paramTmp.getValue() == null) {
                continue;
            }

            int neid = 0;
            // Parse failures of neid are caught per row so one bad row does not stop the others;
            // the slotid, boardType and neType parses further down are not caught.
            try {
                neid = Integer.parseInt(paramTmp.getValue());
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("parse neid error!neid=" + paramTmp.getValue());
                continue;
            }
            // funid and attrid are taken from the request and echoed back so the caller can match
            // each output row to its query.
            String funid = row.getParam("funid").getValue();
            String attrid = row.getParam("attrid").getValue();

            TESpecialAttrDescrip attrDescrip = getAttrDescrip(neid, row, funid, attrid);

            // Example: three input rows with one unmatched produce two output rows, still reported
            // as code 0.
            if (attrDescrip != null) {
                RowParams rowParam = new RowParams();
                rowParam.addParam("funid", funid);
                rowParam.addParam("attrid", attrid);
                rowParam.addParam("attrdescripid", String.valueOf(attrDescrip.getId()));
                rowParam.addParam("attrdescripname", attrDescrip.getName());
                rowParam.addParam("attrdescriptype", attrDescrip.getType());
                rowParam.addParam("attrdescripvalue", attrDescrip.getValue());
                returnBParams.addRowParams(rowParam);
            } else {
                TELogFactory.getNormalLogger()
                        .info("attrDescrip is null!neid=" + neid + ";funid=" + funid + ";attrid=" + attrid);
            }
        }
        return returnBParams;
    }

    /**
     * Same precedence as the function query; neid is used only by the slot lookup and the final
     * fallback, while the board-type and NE-type lookups ignore it.
     */
    private TESpecialAttrDescrip getAttrDescrip(int neid, RowParams rowParam, String funid, String attrid) {
        TESpecialAttrDescrip attrDescrip = null;
        Param param = rowParam.getParam("slotid");
        if (TEConfigModelUtil.isParamValid(param)) {
            int slotid = Integer.parseInt(param.getValue());
            attrDescrip = TESpecialAttrMgr.getInstance().getCPAttrDescrip(neid, slotid, funid, attrid);
        } else {
            param = rowParam.getParam("boardType");
            if (TEConfigModelUtil.isParamValid(param)) {
                int boardType = Integer.parseInt(param.getValue());
                attrDescrip = TESpecialAttrMgr.getInstance().getCPAttrDescripByType(boardType, funid, attrid);
            } else {
                param = rowParam.getParam("neType");
                if (TEConfigModelUtil.isParamValid(param)) {
                    int neType = Integer.parseInt(param.getValue());
                    attrDescrip = TESpecialAttrMgr.getInstance().getNEAttrDescripByType(neType, funid, attrid);
                } else {
                    attrDescrip = TESpecialAttrMgr.getInstance().getNEAttrDescrip(neid, funid, attrid);
                }
            }
        }
        return attrDescrip;
    }

}
