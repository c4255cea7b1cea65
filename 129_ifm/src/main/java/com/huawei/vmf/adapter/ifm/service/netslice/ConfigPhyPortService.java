/*
 * Applies network-slice add and delete requests to physical ports and reports the result of each
 * request as an error or a success. configNetSlice reads each request as a PhyCtpModel, loads the
 * ports named by the parsed ctpKey from the database, and maps them for config. config builds one
 * NetSlice create or delete per request, sends them together with a netSlices modify of the
 * affected ports in one ConfigDeployService call, and folds the reply into the error and success
 * lists. In the mask, bit 0x1 means add; otherwise bit 0x2 means delete. checkParam validates the
 * same input separately.
 */
package com.huawei.vmf.adapter.ifm.service.netslice;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.ErrResult;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.PhyCtpModel;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.Result;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.SuccessResult;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.common.ConvertorFactory;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.adapter.ifm.service.ConfigDeployService;
import com.huawei.vmf.common.util.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class ConfigPhyPortService extends NetSliceService{
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigPhyPortService.class);

    @Override
    protected List<ErrResult> configNetSlice(List<?> lstCtpModel, List<SuccessResult> lstAddIfm) throws VMFException, IOException{
        // 参数转换
        List<PhyCtpModel> ctpModels = new ArrayList<>(lstCtpModel.size());
        // Each entry is serialized to JSON and read back as a PhyCtpModel, so any object with
        // matching fields is accepted.
        for(Object ctp : lstCtpModel){
            String tempStr = JsonUtil.toJson(ctp);
            PhyCtpModel ctpModel = JsonUtil.fromJson(tempStr,PhyCtpModel.class);
            ctpModels.add(ctpModel);
        }

        // 前置查询
        Set<Interface> conditions1 = new HashSet<>();
        Set<Interface> conditions2 = new HashSet<>();

        for(PhyCtpModel ctpModel : ctpModels){
            // Requests on a device that locateNemgr rejects are not queried, so config normally
            // finds no port for them and reports 1107499886.
            if(locateNemgr(ctpModel.getDevId())){

                Interface ifm = FDNPARSER.getIndexMo(ctpModel.getCtpKey());
                // Add requests (bit 0x1) and all others are split, so the two groups are queried
                // with different last arguments to queryFromDB (false for adds, true for the rest)
                // and then merged.
                if((ctpModel.getPoMask() & 0x1) != 0){
                    conditions1.add(ifm);
                } else {
                    conditions2.add(ifm);
                }
            }
        }

        String[] props = {"devID","vrID","fdn"};
        InterfaceDao dao = DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,null,InterfaceDao.class);
        Collection<Interface> lstIfm = dao.queryFromDB(conditions1, props,false);
        LOGGER.info("createListIfm is {}", JsonUtil.toJson(lstIfm));
        lstIfm.addAll(dao.queryFromDB(conditions2, props, true));
        LOGGER.info("after combining delete lstIfm.size is {}", JsonUtil.toJson(lstIfm));
        // config looks this map up by each request's ctpKey.
        Map<String, Interface> ifmMap = ConvertorFactory.getConvert(Interface.class).convertToFdnMap(lstIfm);
        LOGGER.info("ifmMap.size is {}", JsonUtil.toJson(ifmMap));
        // 执行回写
        return config(ctpModels, ifmMap, lstAddIfm);
    }

    @Override
    protected void fillAddIfm(Result result, List<SuccessResult> lstAddIfm) {

    }

    /**
     * Builds at most one slice create or delete per request, collects the touched ports, and sends
     * everything in a single sendConfig call. When neither set is filled, nothing is sent, and
     * only lookup and construction errors come back.
     */
    private List<ErrResult> config(List<PhyCtpModel> lstCtpModel, Map<String, Interface> ifmMap,List<SuccessResult> lstAddIfm){

        List<ErrResult> lstErr = new ArrayList<>(lstCtpModel.size());

        // 构造配置MO
        Set<Interface> modifyIfmSet = new HashSet<>(lstCtpModel.size());
        Set<NetSlice> createSet = new HashSet<>(1);
        Set<NetSlice> deleteSet = new HashSet<>(1);

        Map<Interface, PhyCtpModel> ifmModelMap = new HashMap<>();

        for(PhyCtpModel ctpModel : lstCtpModel){

            Interface ifm = ifmMap.get(ctpModel.getCtpKey());
            // A request whose port was not found gets error 1107499886 and is skipped.
            if(ifm == null){
                lstErr.add(new ErrResult().objID(ctpModel.getCtpKey()).errCode(1107499886));
                continue;
            }
            int mask = ctpModel.getPoMask();
            Long sliceId = ctpModel.getSliceId();

            // Bit 0x1 is tested first, so a mask with both bits set is handled as an add, as in
            // the lookup.
            if((mask & 0x1) != 0){
                // 构造修改的mo
                boolean flag = constructCreateMo(ifm, sliceId, createSet, lstErr);
                // Only ports with a built slice are modified. If two requests name the same port,
                // the later request's model replaces the earlier one in ifmModelMap.
                if(flag){
                    modifyIfmSet.add(ifm);
                    ifmModelMap.put(ifm, ctpModel);
                }
            } else if((mask & 0x2) != 0){
                // 构造修改的mo
                boolean flag = constructDeleteMo(ifm, sliceId, deleteSet, lstAddIfm);
                if(flag){
                    modifyIfmSet.add(ifm);
                    ifmModelMap.put(ifm, ctpModel);
                }
            }

        }

        // 调用配置解析回写Service
        ConfigDeployService configService = new ConfigDeployService();
        // Only the netSlices property of each port is sent as modified.
        Collection<String> modifyProps = Collections.singleton("netSlices");
        // If any create exists, the collected deletes in deleteSet are sent in the same call.
        if(!createSet.isEmpty()){
            configService.addCreate1(createSet);
            if(!deleteSet.isEmpty()){
                configService.addDelete1(deleteSet);
            }
            configService.addModify(modifyIfmSet, modifyProps);
            // 调用发送配置方法，该方法会等待配置返回回执
            Map<VmfMO, ErrorInfo> errMap = configService.sendConfig();
            // 构造批量下发失败的错误信息
            convertToErrList(lstErr, errMap);
            // 批量下发成功后，补充成功的端口信息
            fillIfmList(modifyIfmSet, errMap, lstAddIfm, ifmModelMap);
            // 调用notifyModify进行新旧对比以及通知
            notifyModify(modifyIfmSet, errMap, modifyProps);
        } else if(!deleteSet.isEmpty()){
            // Delete-only case: the same send and result steps as above, without a create.
            configService.addDelete1(deleteSet);
            configService.addModify(modifyIfmSet, modifyProps);
            // 调用发送配置方法，该方法会等待配置返回回执
            Map<VmfMO, ErrorInfo> errMap = configService.sendConfig();
            // 构造批量下发失败的错误信息
            convertToErrList(lstErr, errMap);
            // 批量下发成功后，补充成功的端口信息
            fillIfmList(modifyIfmSet, errMap, lstAddIfm, ifmModelMap);
            // 调用notifyModify进行新旧对比以及通知
            notifyModify(modifyIfmSet, errMap, modifyProps);
        }
        return lstErr;
    }

    /**
     * Replaces the message of four known error codes with resource strings, changing the ErrorInfo
     * objects inside rtnMap. It then adds one ErrResult for each NetSlice or Interface key; keys
     * of other types add nothing.
     */
    public void convertToErrList(List<ErrResult> lstErr, Map<VmfMO, ErrorInfo> rtnMap) {
        LOGGER.info("[convertToErrList] rtnMap is {}", rtnMap);
        rtnMap.forEach((key, value) -> {
            if (value.getErrorCode() == 805306336) {
                value.setErrorMessage(VMFResourceManger.getResString("DEV_SYNC_NOW"));
            }
            if(value.getErrorCode() == 1107499877){
                value.setErrorMessage(VMFResourceManger.getResString("CAPABILITY_NOT_SUPPORT"));
            }
            if(value.getErrorCode() == 1107495873){
                value.setErrorMessage(VMFResourceManger.getResString("NETCONF_TIMEOUT"));
            }
            if(value.getErrorCode() == 1107498871){
                value.setErrorMessage(VMFResourceManger.getResString("DATA_EXIST"));
            }
            // A NetSlice first takes its FDN from its port. If that lookup throws VMFException,
            // the error is only logged and no ErrResult is added for the slice.
            if(key instanceof NetSlice){
                try {
                    queryIfmFdn(key);
                    lstErr.add(new ErrResult().
                            objID(key.getFdn()).
                            objName(((NetSlice)key).getIfName()).
                            errCode(value.getErrorCode()).
                            strOperDesc(value.getErrorMessage()));
                } catch (VMFException e) {
                    LOGGER.error("query IfmFdn for netSlice error, errMsg:{}", e.getErrorMessage());
                }
            }else if(key instanceof Interface){
                lstErr.add(new ErrResult().
                        objID(key.getFdn()).
                        objName(((Interface)key).getIfName()).
                        errCode(value.getErrorCode()).
                        strOperDesc(value.getErrorMessage()));
            }
        });
    }

    /**
     * Finds a port on the slice's device whose ifName contains the slice's ifName and copies that
     * port's FDN onto the slice. Because contains is a substring test, several ports may match,
     * and the first in DAO order wins. With no match, get(0) throws IndexOutOfBoundsException,
     * which is not a VMFException.
     */
    private void queryIfmFdn(VmfMO k) throws VMFException {
        Interface ifmTep = new Interface();
        List<Interface> condition = new ArrayList<>();
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        int devID = k.getDevID();
        String ifName = ((NetSlice)k).getIfName();
        ifmTep.setDevID(devID);
        ifmTep.setIfName(ifName);
        condition.add(ifmTep);
        String[] props = {"devID","ifName"};
        Collection<Interface> lstIfm = dao.queryByFields(Interface.class,props,condition,false);
        List<Interface> listTep = lstIfm.stream()
                .filter(item -> devID == item.getDevID() && item.getIfName().contains(ifName))
                .collect(Collectors.toList());
        k.setFdn(listTep.get(0).getFdn());
    }

    /**
     * Rejects the add with 1107498871 and the DATA_EXIST text when the database already holds a
     * slice with this instance ID for the port's devID, vrID and ifName. Otherwise it queues a new
     * slice for create and appends it to the port's netSlices. Example: stored slices 5 and 7 with
     * sliceId 7 give false and an error; with sliceId 9 they give true and a new slice 9.
     */
    private boolean constructCreateMo(Interface ifm, Long sliceId, Set<NetSlice> createSet, List<ErrResult> lstErr) {
        Set<NetSlice> conditions = new HashSet<>();
        String[] props = new String[] { "devID", "vrID", "ifName" };
        NetSlice sliceTmp = new NetSlice();
        sliceTmp.setIfName(ifm.getIfName());
        sliceTmp.setVrID(ifm.getVrID());
        sliceTmp.setDevID(ifm.getDevID());
        conditions.add(sliceTmp);
        InterfaceDao dao = DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,null,InterfaceDao.class);
        Collection<NetSlice> slices = dao.queryFromDB(conditions, props,false);
        boolean flag = true;
        if(!CollectionUtils.isEmpty(slices)){
            for(NetSlice slice :slices){
                if(slice.getSliceInstanceId().equals(sliceId)){
                    flag = false;
                    lstErr.add(new ErrResult().objID(ifm.getFdn()).objName(ifm.getIfName()).errCode(1107498871).strOperDesc(VMFResourceManger.getResString("DATA_EXIST")));
                    break;
                }
            }
        }
        if(flag) {
            if(null == ifm.getNetSlices()) {
                ifm.setNetSlices(new ArrayList<>());
            }
            // The new slice carries devID, ifName and the instance ID but no vrID, unlike the
            // query template above.
            NetSlice slice = new NetSlice();
            slice.setDevID(ifm.getDevID());
            slice.setIfName(ifm.getIfName());
            slice.setSliceInstanceId(sliceId);
            createSet.add(slice);
            ifm.getNetSlices().add(slice);
        }
        return flag;
    }

    /**
     * Queues for delete the first slice on the port whose instance ID equals sliceId. When none
     * matches, including a port with no slices, it returns false and adds a SuccessResult saying
     * that the port could not be queried, so the request is reported in lstAddIfm, not as an
     * error.
     */
    public boolean constructDeleteMo(Interface ifm, Long sliceId, Set<NetSlice> deleteSet, List<SuccessResult> lstAddIfm){
        Collection<NetSlice> slices = ifm.getNetSlices();
        boolean flag = false;
        if(!CollectionUtils.isEmpty(slices)){
            for(NetSlice slice:slices){
                if(slice.getSliceInstanceId().equals(sliceId)){
                    deleteSet.add(slice);
                    flag = true;
                    break;
                }
            }
            // This keeps only slices whose ID equals sliceId, so the port's netSlices modify carries
            // just the deleted slice, as a create carries just the new one.
            slices.removeIf(slice -> !slice.getSliceInstanceId().equals(sliceId));
        }
        if(!flag){
            SuccessResult result = new SuccessResult();
            result.setDevId(ifm.getDevID());
            result.setParentKey(ifm.getFdn());
            result.setLogicPortName("The port name cannot be queried and the port has been deleted!");
            lstAddIfm.add(result);
        }
        return flag;
    }

    @Override
    protected List<ErrResult> checkParam(List<String> lstCtpModel){
        List<ErrResult> lstErr = new ArrayList<>(lstCtpModel.size());

        for(Object ctp : lstCtpModel){
            String tempStr = JsonUtil.toJson(ctp);
            PhyCtpModel ctpModel = JsonUtil.fromJson(tempStr,PhyCtpModel.class);
            // 入参校验 逻辑端口key非空，逻辑端口masked只能为1、2(新增1，删除2)， 1和2可同时存在
            String ctpKey = ctpModel.getCtpKey();
            int mask = ctpModel.getPoMask();
            Long sliceId = ctpModel.getSliceId();
            // A null or negative sliceId, or an empty ctpKey, fails with 1107499865.
            boolean flag = StringUtils.isEmpty(ctpKey) || sliceId == null || sliceId < 0;
            // Either bit or both is accepted, so masks 1, 2 and 3 pass while 0 and 4 fail; a
            // sliceId of 0 is allowed.
            boolean flagCheck = (mask & 0x1) == 0 && (mask & 0x2) == 0;
            if( flag || flagCheck){
                lstErr.add(new ErrResult().objID(ctpKey).errCode(1107499865));
            }
        }
        return lstErr;
    }

    /**
     * A port counts as successful when rtnMap has no entry for the port object itself; errors
     * recorded against its NetSlice keys are not checked here. parentKey is the request's ctpKey
     * when a model is mapped and is left unset otherwise.
     */
    private void fillIfmList(Set<Interface> lstIfm, Map<VmfMO, ErrorInfo> rtnMap, List<SuccessResult> lstChgIfm, Map<Interface, PhyCtpModel> ifmModel) {
        lstIfm.forEach(ifm -> {
            if (null == rtnMap.get(ifm)) {
                SuccessResult result = new SuccessResult();
                PhyCtpModel model = ifmModel.get(ifm);
                Optional.ofNullable(model)
                        .ifPresent(m -> result.setParentKey(m.getCtpKey()));
                result.setLogicPortName(ifm.getIfName());
                result.setDevId(ifm.getDevID());
                lstChgIfm.add(result);
            }
        });
        LOGGER.info("lstChgIfm is {}", lstChgIfm);
    }
}
