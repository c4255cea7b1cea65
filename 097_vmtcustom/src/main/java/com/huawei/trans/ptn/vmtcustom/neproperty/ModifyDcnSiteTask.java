/*
 * Handles a request to set network-element attributes. It looks up the element, stores the user,
 * element and task in TaskContext, builds a DeviceForm from the element, and passes the change to
 * the TENEPropertyInf service obtained from TEServiceManager. executeTask changes the physical ID
 * and, on success, moves RTU records from the old ID to the new one; modifySystemInfo(req, rsp,
 * task) changes only the memo. Both paths turn the service's first error into a Result and copy
 * its code and message into the ASN response through fillRsp.
 */
package com.huawei.trans.ptn.vmtcustom.neproperty;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.nglct.nelist.nemgr.ITERTUService;
import com.huawei.trans.asn.base.data.configuration.AsnSetNEAttribReq;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.trans.devicemgr.inf.INEPropertyAdapter;
import com.huawei.trans.ptn.vmtcustom.TEServiceCenter;
import com.huawei.trans.ptn.vmtcustom.inf.TENEPropertyInf;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainInstanceType;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 修改NE属性的任务类，TaskManager任务
 *
 */
public class ModifyDcnSiteTask extends TEAbstractTaskHandler<AsnSetNEAttribReq, AsnErrInfoReturn>
    implements INEPropertyAdapter {
    /**
     * 以设置系统信息或ID的消息号构造任务处理器
     *
     */
    public ModifyDcnSiteTask() {
        super(2109447);
    }
    
    private final Logger logger = LoggerFactory.getLogger(ModifyDcnSiteTask.class);
    
    /**
     * 执行修改网元物理ID的任务
     *
     * @param req 请求
     * @param rsp 响应
     * @param task 任务
     * @return 执行结果
     */
    @Override
    protected Result<?> executeTask(AsnSetNEAttribReq req, AsnErrInfoReturn rsp, Task task) {
        // neID and userID arrive as ASN big integers; intValue keeps only their low 32 bits.
        int neid = req.neID.intValue();
        int userid = req.userID.intValue();
        
        // 获取NE对象
        TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(neid);
        // An unknown element ends the task before any TaskContext value is set; the code is
        // written straight into rsp.result and no errList entry is added.
        if (neobj == null) {
            logger.error("Failed to mdofiy ne phyid[" + req.neID + "]");
            rsp.result = BigInteger.valueOf(1090596385L);
            return Result.FAILED(1090596385);
        }
        
        // Read before the change, so that the RTU records can afterwards be moved from this old ID
        // to the new one.
        int oldPhyID = neobj.getPhyId();
        
        // 设置全局对象
        TaskContext.setUserID(userid);
        // Set before the property service is called, so that work done under this task can read
        // the user, element and sending task from TaskContext.
        TaskContext.setNEObject(neobj);
        TaskContext.setSenderTask(task);
        
        // 构建FNMB Device Form
        DeviceForm devForm = buildDeviceForm(neobj);
        
        // 解析扩展属性列表
        Map<String, String> valueLst = TENECommonUtil.parsenExAttribList(req.nExAttribList);
        // 解析物理ID
        int phyId = Integer.parseInt(valueLst.get("NE-ATTR-PHYID"));

        // 分解phyID
        int[] neids = TECommonUtils.parsePhyId(phyId);
        // The physical ID must split into exactly two parts, base ID then extend ID, which
        // modifyNePhyId stores as neID and extendID; any other split is rejected without calling
        // the service.
        if (neids.length == 2) {
            // 修改网元物理ID
            Result<String> re = modifyNePhyId(devForm, neids[0], neids[1]);
            
            // 同步更新RTU记录中的物理ID
            if (re.isSucess()) {
                // RTU records are touched only after a successful change, and only when the RTU
                // service is available; a missing service is skipped with no error.
                ITERTUService itf = TEServiceCenter.getRTUService();
                if (itf != null) {
                    // Keyed on the old ID captured before the change and on the full phyId value,
                    // not on its two split parts.
                    itf.changeRTURecordsPhyID(oldPhyID, phyId);
                }
            }
            // fillRsp adds an errList entry only for a non-zero code, so a success leaves the list
            // as it was.
            fillRsp(re.getErrcode(), re.getResultObj(), rsp);
            return re;
        }
        else {
            logger.error("Unsupport to mdofiy ne phyid " + phyId + " [" + req.neID + "] from topo.");
            // The response gets the error code with an empty message, and the same code is
            // returned as a failed Result.
            fillRsp(1090614027, "", rsp);
            return Result.FAILED(1090614027);
        }
    }
    
    /**
     * 根据网元对象构建设备信息
     *
     * @param neobj 网元对象
     * @return 设备信息
     */
    private DeviceForm buildDeviceForm(TETransNE neobj) {
        // Copies the cached element's ID (as a string), IP, name, product type and version; the
        // type and version also make the PnpForm. Partition support is off, the role is ANY, the
        // office name is empty and the type is LR.
        DeviceForm devForm = new DeviceForm();
        devForm.setDevId(String.valueOf(neobj.getNEID()));
        devForm.setDeviceIp(neobj.getDevIP());
        devForm.setDeviceName(neobj.getName());
        devForm.setDeviceType(neobj.getProductTypeName());
        devForm.setDeviceVersion(neobj.getVersion());
        devForm.setIsSupportPartition(false);
        devForm.setLrRole(DomainInstanceType.ANY);
        devForm.setOfficeName("");
        devForm.setType(LRVRType.LR);
        devForm.setPnpForm(new PnpForm(neobj.getProductTypeName(), neobj.getVersion()));
        
        return devForm;
    }
    
    /**
     * 修改设备ID
     *
     * @param deviceForm 设备form
     * @param baseID 基础ID
     * @param extendID 扩展ID
     * @return Result
     */
    public Result<String> modifyNePhyId(DeviceForm deviceForm, int baseID, int extendID) {
        // Only neID and extendID are set on a fresh TENEProperty; every other field keeps its
        // default, including connetMode NORMAL.
        TENEProperty modifyNeProperty = new TENEProperty();
        modifyNeProperty.setExtendID(extendID);
        modifyNeProperty.setNeID(baseID);
        
        List<TENEProperty> idlist = new ArrayList<TENEProperty>();
        idlist.add(modifyNeProperty);
        
        TENEPropertyInf inf = null;
        try {
            inf = TEServiceManager.getInstance().getService(TENEPropertyInf.class);
        }
        catch (ServiceNotAvailableException e) {
            logger.error("modifyNePhyId ServiceNotAvailableException");
            // If the service cannot be found, an error Result with an empty message is returned
            // and modifyNeId is never called.
            return new Result<String>(1090646019, ""); //$NON-NLS-1$
        }
        OperResult<DataTableModel, ErrorTypeInfo> opResult = inf.modifyNeId(deviceForm, idlist);
        
        // Only the first error is reported, with its code and element error message; an empty
        // error list counts as success.
        if (opResult.getErrors().size() > 0) {
            return new Result<String>(((OperErrorInfo) opResult.getErrors().get(0)).getErrorCode(),
                ((OperErrorInfo) opResult.getErrors().get(0)).getNeErrorMsg());
        }
        return Result.SUCESS();
    }
    
    /**
     * 修改系统属性信息
     *
     * @param deviceForm 设备form
     * @param lstModify 修改属性
     * @return Result
     */
    public Result<String> modifySystemInfo(DeviceForm deviceForm, List<TENEProperty> lstModify) {
        // Looks the service up the same way as modifyNePhyId and forwards the caller's property
        // list unchanged.
        TENEPropertyInf inf = TEServiceManager.getInstance().getService(TENEPropertyInf.class);
        OperResult<DataTableModel, ErrorTypeInfo> opResult = inf.modifySystemInfo(deviceForm, lstModify);
        if (opResult.getErrors().size() > 0) {
            return new Result<String>(((OperErrorInfo) opResult.getErrors().get(0)).getErrorCode(),
                ((OperErrorInfo) opResult.getErrors().get(0)).getNeErrorMsg());
        }
        return Result.SUCESS();
    }
    
    // 填充响应
    private void fillRsp(int errCode, String errMsg, AsnErrInfoReturn rsp) {
        // rsp.result is overwritten only when it is unset or zero, so a non-zero code already
        // there is kept. For example, result 0 and errCode 5 gives 5, but result 7 stays 7.
        if (rsp.result != null && rsp.result.intValue() == 0) {
            rsp.result = BigInteger.valueOf(errCode);
        }
        if (rsp.result == null) {
            rsp.result = BigInteger.valueOf(errCode);
        }
        // A non-zero code also adds one errList entry carrying the code, an empty object name and
        // the message bytes.
        if (0 != errCode) {
            AsnErrInfo asnErr = new AsnErrInfo();
            asnErr.errCode = BigInteger.valueOf(errCode);
            asnErr.strObjName = AsnUtil.getBytes("");
            asnErr.strOperDesc = AsnUtil.getBytes(errMsg);
            rsp.errList.add(asnErr);
        }
    }
    
    /**
     * 修改网元物理ID
     *
     * @param req 请求
     * @param rsp 响应
     * @param task 任务
     * @return 执行结果
     */
    @Override
    public Result<String> modifyNePhyId(AsnSetNEAttribReq req, AsnErrInfoReturn rsp, Task task) {
        // Hands the same request, response and task to the inherited execute.
        return execute(req, rsp, task);
    }
    
    /**
     * 获取接口名称
     *
     * @return 接口名称
     */
    @Override
    public String getInterfaceName() {
        // Reports the adapter interface's name, not this class's name.
        return INEPropertyAdapter.class.getName();
    }
    
    /**
     * 修改网元系统信息
     *
     * @param req 请求
     * @param rsp 响应
     * @param task 任务
     * @return 执行结果
     */
    @Override
    public Result<String> modifySystemInfo(AsnSetNEAttribReq req, AsnErrInfoReturn rsp, Task task) {
        // Uses the same element lookup and TaskContext setup as executeTask, but is called
        // directly rather than through execute.
        int neid = req.neID.intValue();
        int userid = req.userID.intValue();
        
        // 获取NE对象
        TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(neid);
        if (neobj == null) {
            logger.error("Failed to mdofiy ne phyid[" + req.neID + "]");
            rsp.result = BigInteger.valueOf(1090596385L);
            return new Result<String>(1090596385);
        }
        
        // 设置全局对象
        TaskContext.setUserID(userid);
        TaskContext.setNEObject(neobj);
        TaskContext.setSenderTask(task);
        
        DeviceForm devForm = buildDeviceForm(neobj);
        
        // Only the memo is carried. Its bytes are decoded with the platform default charset; when
        // req.memo is null, the single entry is sent with no memo and memoChanged false.
        TENEProperty properties = new TENEProperty();
        if (req.memo != null) {
            properties.setMemo(new String(req.memo));
            properties.setMemoChanged(true);
        }
        // Arrays.asList wraps the one property in a fixed-size list.
        Result<String> re = modifySystemInfo(devForm, Arrays.asList(properties));
        fillRsp(re.getErrcode(), re.getResultObj(), rsp);
        return re;
    }
    
}
