/*
 * Lists the common information of the interfaces on one device, narrowed by the request's filter
 * conditions. queryMoInfo builds a condition map keyed by a pair of column name and operator code,
 * each key holding a list of value strings. The device condition is always added first, then
 * setConditionMap adds one entry for each recognized filter. The map goes to
 * InterfaceDao.queryIfmByCertainConditions, the matches are translated to ASN records, and
 * setQueryResults appends every record to the response. Error and initial result handling work the
 * same as in AsnEmlNeIfGetCommonIfDetailTask.
 */
package com.huawei.vmf.adapter.ifm.business.task.ftask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmfCommonFilterCondition;
import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmfUnionParaValue;
import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmsUtilErrInfo;
import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmsUtilErrInfoList;
import com.huawei.network.qasn.m_q_ip_if_ext.AsnEmlNeIfGetCommonIfReq;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.AsnNeIfCommonInfoTranslator;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfCommonInfo;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfGetCommonIfRsp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

/**
 * 基于网元查询接口通用信息列表
 **/
public class AsnEmlNeIfGetCommonIfTask
        extends AbstractQQuerySingleMoTypeTask<AsnEmlNeIfGetCommonIfReq, AsnEmlRouterNeIfGetCommonIfRsp, Interface> {
    public AsnEmlNeIfGetCommonIfTask() {
        super(null);
    }

    protected Class<? extends FStruct> getQueryAsnType() {
        return AsnEmlRouterNeIfCommonInfo.class;
    }

    @Override
    protected Collection<?> queryMoInfo(AsnEmlNeIfGetCommonIfReq request, AsnEmlRouterNeIfGetCommonIfRsp rsp, Task task)
            throws VMFException {
        rsp.oUserInfo = request.oUserInfo;
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        Map<Pair<String, Integer>, List<String>> conditionMap = new HashMap<>();
        List<String> operAndValue = new ArrayList<>();
        operAndValue.add(request.iDevID.toString());
        // The device condition is always present, under operator code 2, with the request's device
        // id as its only value.
        Pair<String, Integer> pair = new Pair<String, Integer>("devID", 2);
        conditionMap.put(pair, operAndValue);
        // setConditionMap reassigns the operAndValue and pair it receives, so the device entry's
        // list is not changed by later filters.
        setConditionMap(request, operAndValue, pair, conditionMap);

        InterfaceDao ifmDao = (InterfaceDao) DaoFactory.getInstance()
                .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        Collection<Interface> limList = ifmDao.queryIfmByCertainConditions(conditionMap);
        AsnNeIfCommonInfoTranslator translator = new AsnNeIfCommonInfoTranslator();
        return translator.encode(limList, asnTranslationContext);
    }

    private void setConditionMap(AsnEmlNeIfGetCommonIfReq request, List<String> operAndValue,
            Pair<String, Integer> pair, Map<Pair<String, Integer>, List<String>> conditionMap) {
        // A null or empty filter list leaves only the device condition in the map.
        if (!CollectionUtils.isEmpty(request.polstFilterCondition)) {
            for (Object object : request.polstFilterCondition) {

                // Each filter gets a fresh value list, so its values do not mix with the previous
                // filter's.
                operAndValue = new ArrayList<>();
                AsnDmfCommonFilterCondition condition = (AsnDmfCommonFilterCondition) object;
                String key = StringUtil.globalString(condition.strField);
                // The operator code is passed through unchanged as the second half of the map key.
                int operation = condition.iOper.value;

                AsnDmfUnionParaValue value = new AsnDmfUnionParaValue();
                // Only the last element of plstValue is kept; with no values, value stays a new
                // empty AsnDmfUnionParaValue.
                if (!CollectionUtils.isEmpty(condition.plstValue)) {
                    for (Object object2 : condition.plstValue) {
                        value = (AsnDmfUnionParaValue) object2;
                    }
                }
                // Each recognized field name, prefixed or bare, maps to one column; unrecognized
                // names add nothing to the map.
                if ("strIfName".equals(key) || "IfName".equals(key)) {
                    pair = new Pair<>("ifName", operation);
                    operAndValue.add(StringUtil.globalString(value.strIVal));
                    conditionMap.put(pair, operAndValue);
                }
                else if ("strIfAlias".equals(key) || "strIfDescr".equals(key) || "IfAlias".equals(key)) {
                    pair = new Pair<>("ifDescr", operation);
                    operAndValue.add(StringUtil.globalString(value.strIVal));
                    conditionMap.put(pair, operAndValue);
                }
                else if ("strIPAddr".equals(key) || "IPAddr".equals(key)) {
                    pair = new Pair<>("ipv4Addresss", operation);
                    operAndValue.add(StringUtil.globalString(value.strIVal));
                    conditionMap.put(pair, operAndValue);
                }
                else if ("iResID".equals(key) || "ResID".equals(key)) {
                    // The resource id filter maps to the deployStatus column, and operator 1
                    // forces the value to 1. For example, iResID with operator 1 and value 7
                    // becomes ("deployStatus", 1) with ["1"].
                    pair = new Pair<>("deployStatus", operation);
                    Integer deployStatus = value.intVal.intValue();
                    if (1 == operation) {
                        deployStatus = 1;
                    }
                    operAndValue.add(deployStatus.toString());
                    conditionMap.put(pair, operAndValue);
                }
                else if ("iAdminStatus".equals(key) || "AdminStatus".equals(key)) {
                    pair = new Pair<>("ifAdminStatus", operation);
                    // Admin and oper status filters are both decoded by decodeStatus into the same
                    // string values.
                    decodeStatus(operAndValue, value);
                    conditionMap.put(pair, operAndValue);
                }
                else if ("iOperStatus".equals(key) || "OperStatus".equals(key)) {
                    pair = new Pair<>("ifOperStatus", operation);
                    decodeStatus(operAndValue, value);
                    conditionMap.put(pair, operAndValue);
                }
                else if ("iAbstractTypeID".equals(key) || "AbstractTypeID".equals(key)) {
                    pair = new Pair<>("ifPhyType", operation);
                    // Reuses any list already stored for this column and operator, so several type
                    // filters add values to one list instead of replacing it.
                    operAndValue = conditionMap.get(pair);
                    if (null == operAndValue) {
                        operAndValue = new ArrayList<>();
                        conditionMap.put(pair, operAndValue);
                    }
                    operAndValue.add(value.intVal.toString());
                }
                else if ("iIsMain".equals(key)) {
                    pair = new Pair<>("ifClass", operation);
                    operAndValue.add(value.intVal.toString());
                    conditionMap.put(pair, operAndValue);
                }
                else if ("iPortSwitch".equals(key) || "IfLayer".equals(key)) {
                    pair = new Pair<>("isL2SwitchPort", operation);
                    // Value 2 becomes "0" and any other value becomes "1"; for example, IfLayer 2
                    // yields ("isL2SwitchPort", op) with ["0"].
                    if (2 == value.intVal.intValue()) {
                        operAndValue.add("0");
                    }
                    else {
                        operAndValue.add("1");
                    }
                    conditionMap.put(pair, operAndValue);
                }
            }
        }
    }

    /**
     * Maps 3 to the UP string of IF_ADMIN_STATUS_ENUM, 4 to DOWN, and any other value to "-1".
     */
    private void decodeStatus(List<String> operAndValue, AsnDmfUnionParaValue value) {
        if (3 == value.intVal.intValue()) {
            operAndValue.add(Interface.IF_ADMIN_STATUS_ENUM.UP.toString());
        }
        else if (4 == value.intVal.intValue()) {
            operAndValue.add(Interface.IF_ADMIN_STATUS_ENUM.DOWN.toString());
        }
        else {
            operAndValue.add(Integer.toString(-1));
        }
    }

    @Override
    protected void handleErrorResult(VMFException e, AsnEmlRouterNeIfGetCommonIfRsp rsp) {
        // Sets the overall code from the exception and appends one error entry, creating the list
        // if needed.
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(e.getErrorCode());
        if (null == rsp.oResult.olstErrInfo) {
            rsp.oResult.olstErrInfo = new AsnDmsUtilErrInfoList();
        }

        AsnDmsUtilErrInfo errInfo = new AsnDmsUtilErrInfo();
        // A null error message is sent as empty bytes.
        errInfo.iErrCode = BigInteger.valueOf(e.getErrorCode());
        errInfo.strErrDesc = e.getErrorMessage() == null ? "".getBytes(StandardCharsets.UTF_8) : e.getErrorMessage()
                .getBytes(StandardCharsets.UTF_8);
        rsp.oResult.olstErrInfo.add(errInfo);
    }

    @Override
    protected void initRspResult(AsnEmlRouterNeIfGetCommonIfRsp rsp) {
        // The overall error code starts at zero until an error overwrites it.
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(0L);
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, AsnEmlRouterNeIfGetCommonIfRsp rsp) {
        // Every translated record is appended to the response list through an unchecked raw cast.
        rsp.lstCommonIfInfo.addAll((Collection) queryAsns);
    }
}
