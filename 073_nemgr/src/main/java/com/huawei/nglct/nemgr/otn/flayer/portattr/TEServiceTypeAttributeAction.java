/*
 * Queries a slot's service-type attribute by running only the WDM query step of the base action,
 * with its own command code and attribute name. When the query was a reset from the device, it
 * then asks TETransactionUtil to notify the client to refresh the path view. The fill hook turns
 * each returned row that holds a usable service-type value into two entries: a current-value entry
 * carrying any matching per-row error, and a supported-value entry listing the allowed service
 * types with names looked up in TEStaticDataMgr.
 */
package com.huawei.nglct.nemgr.otn.flayer.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGenValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGenValueList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathIDList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValueList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewSupValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewSupValueList;
import com.huawei.nglct.nemgr.staticdata.TEStaticDataMgr;
import com.huawei.trans.cpportmgr.impl.TETransactionUtil;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIDList;

import java.util.ArrayList;
import java.util.Map;

public class TEServiceTypeAttributeAction extends TEPortAttributeAbstractAction {

    /**
     * Written as attrID into every current-value entry built from the query rows.
     */
    protected static final int W32PORT_ATTR_ST_SERVICETYPE = 271534;

    /**
     * Registers the single attribute name that fillStepTwoMessageToRsp reads through
     * attrId.get(0). It also sets the step-two command code. stepOneCmd is left at 0 because step
     * one is never run here.
     */
    public TEServiceTypeAttributeAction(AsnGetPathViewValueReq request, Task task) {
        super(request, task);
        attrId.add("W32PORT_ATTR_ST_SERVICETYPE");
        stepTwoCmd = 2107410;
    }

    /**
     * Chains to the plain constructor, which uses the non-reset base constructor, and then sets
     * queryFlag for a reset request.
     */
    public TEServiceTypeAttributeAction(AsnGetPathViewValueReq request, Task task, boolean isResetFromNe) {
        this(request, task);
        if (isResetFromNe) {
            queryFlag = "1";
        }
    }

    /**
     * Skips step one entirely. The refresh notification is sent after the query, and only for
     * reset requests. As in the base class, the outcome is carried in rsp and the return value is
     * always SUCESS.
     */
    @Override
    public Result<?> getPathViewValue(AsnGetPathViewValueRsp rsp) {
        stepTwoHandler(rsp);
        if (queryFlag.equals("1")) {
            TETransactionUtil.getInstance().ntfClientToRefreshPathView(userid, neid, slotid, 2);
        }
        return Result.SUCESS();
    }

    @Override
    protected void fillStepTwoMessageToRsp(Datainterface outputData, AsnGetPathViewValueRsp rsp) {
        // With no business params, rsp is left untouched, including rsp.result.isSuccess.
        if (outputData.getBussinessParams() == null) {
            return;
        }
        ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
        AsnPathViewCurValueList pathViewCurValueList = new AsnPathViewCurValueList();
        AsnPathViewSupValueList pathViewSupValueList = new AsnPathViewSupValueList();
        if (!rowParamsList.isEmpty()) {
            for (RowParams rowParams : rowParamsList) {
                // A row is skipped when it has no params, lacks the service-type attribute, or has
                // the value "/". Skipped rows add nothing to either list.
                if (rowParams.getParamCount() > 0 && null != rowParams.getParam(attrId.get(0))
                        && !rowParams.getParam(attrId.get(0)).getValue().equals("/")) {
                    AsnPathViewCurValue pathViewCurValue = new AsnPathViewCurValue();
                    pathViewCurValue.attrID = W32PORT_ATTR_ST_SERVICETYPE;
                    if (null != rowParams.getParam("port")) {
                        // Without a port or path param the id keeps its default. The error key
                        // and the supported entry below are then built from that default.
                        pathViewCurValue.portID = Integer.valueOf(rowParams.getParam("port").getValue());
                    }
                    if (null != rowParams.getParam("path")) {
                        pathViewCurValue.pathID = Integer.valueOf(rowParams.getParam("path").getValue());
                    }
                    AsnGenValue genValue = new AsnGenValue();
                    // The attribute value must be numeric, or Integer.valueOf throws
                    // NumberFormatException.
                    genValue.iValue = Integer.valueOf(rowParams.getParam(attrId.get(0)).getValue());
                    pathViewCurValue.value = genValue;
                    // Uses the same "port-path" form as fillErrorToMap. Port 3 and path 0 give
                    // "3-0", and a matching device error replaces this entry's ret.
                    String errorKey = String.valueOf(pathViewCurValue.portID) + "-"
                            + String.valueOf(pathViewCurValue.pathID);
                    if (errorMap.containsKey(errorKey)) {
                        pathViewCurValue.ret = errorMap.get(errorKey);
                    }
                    pathViewCurValueList.add(pathViewCurValue);

                    AsnPathViewSupValue pathViewSupValue = new AsnPathViewSupValue();
                    // Each supported entry uses attrID 0 and lists exactly one port and one path,
                    // both copied from the current entry just built.
                    pathViewSupValue.attrID = 0;
                    pathViewSupValue.portIDList = new AsnPortIDList();
                    pathViewSupValue.portIDList.add(pathViewCurValue.portID);
                    pathViewSupValue.pathIDList = new AsnPathIDList();
                    pathViewSupValue.pathIDList.add(pathViewCurValue.pathID);
                    pathViewSupValue.valueList = new AsnGenValueList();
                    if (null != rowParams.getParam("serviceType")
                            && !rowParams.getParam("serviceType").getValue().equals("")) {
                        // The serviceType value is a comma-separated id list. "1,5" yields two
                        // supported values, 1 and 5, each named from the static-data lookup, or
                        // given empty bytes when the lookup has no name.
                        String[] sTypeList = rowParams.getParam("serviceType").getValue().split(",");
                        Map<Integer, String> serviceTypeMap = TEStaticDataMgr.getInstance().getServiceTypeByID(
                                this.strArrToIntArr(sTypeList));
                        int size = sTypeList.length;
                        for (int i = 0; i < size; i++) {
                            genValue = new AsnGenValue();
                            genValue.iValue = Integer.valueOf(sTypeList[i]);
                            if (serviceTypeMap.containsKey(genValue.iValue)) {
                                genValue.sValue = serviceTypeMap.get(genValue.iValue).getBytes();
                            } else {
                                genValue.sValue = "".getBytes();
                            }
                            pathViewSupValue.valueList.add(genValue);
                        }
                    }
                    pathViewSupValueList.add(pathViewSupValue);

                }
            }
        }

        // Both lists are assigned even when empty, and success is set here. Per-row failures are
        // carried only in each current entry's ret.
        rsp.currentList = pathViewCurValueList;
        rsp.supportList = pathViewSupValueList;
        rsp.result.isSuccess = true;
    }

    /**
     * Parses each string to an Integer in order. A blank or non-numeric element throws
     * NumberFormatException.
     */
    private ArrayList<Integer> strArrToIntArr(String[] strArr) {
        ArrayList<Integer> intArr = new ArrayList<Integer>(strArr.length);
        for (int i = 0; i < strArr.length; i++) {
            intArr.add(Integer.valueOf(strArr[i]));
        }
        return intArr;
    }
}
