/*
 * Builds an Interface condition from the request's device, physical type and class. It queries the
 * database on the device ID, plus the physical type when one is given, then filters by class in
 * memory and converts each match with InterfaceService.decodeInterfaceInfo. A VMFException is
 * logged, and the response then carries only devID.
 */
package com.huawei.vmf.adapter.ifm.business.rest;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.model.rest.enumuration.InterfaceEnumModel.IfmClassEnum;
import com.huawei.vmf.adapter.ifm.model.rest.queryaction.IfmQueryByTypeReq;
import com.huawei.vmf.adapter.ifm.model.rest.queryaction.IfmQueryByTypeRsp;

import java.util.Collection;
import java.util.Collections;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Queries a device's interfaces of one physical type (e.g. Eth-Trunk) and class (main) from the database.
 */
public class QueryInterfaceByTypeService {
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryInterfaceByTypeService.class);

    /**
     * query interfaces by type
     *
     * @param req the device, physical type and class
     * @return the interfaces found
     */
    public IfmQueryByTypeRsp queryInterfaceByType(IfmQueryByTypeReq req) {
        IfmQueryByTypeRsp rsp = new IfmQueryByTypeRsp().devID(req.devID());
        Interface condition = new Interface();
        condition.setDevID(req.devID());
        if (req.ifmPhyType() != null) {
            condition.setIfPhyType(req.ifmPhyType().getIfmPhyType());
        }
        if (req.ifmClassType() != null) {
            // MAIN maps to MAIN_INTERFACE; every other non-null class maps to SUB_INTERFACE.
            condition.setIfClass(IfmClassEnum.MAIN.equals(req.ifmClassType())
                ? Interface.IF_CLASS_ENUM.MAIN_INTERFACE : Interface.IF_CLASS_ENUM.SUB_INTERFACE);
        }
        // ifClass is never among the query fields, so the class is applied only by the stream
        // filter below. With no physical type, every interface of the device is read and then
        // filtered.
        String[] fields = req.ifmPhyType() == null ? new String[] {"devID"} : new String[] {"devID", "ifPhyType"};
        try {
            Collection<Interface> ifms = DaoFactory.getInstance().getDefaultVmfDao(null)
                .queryByFields(Interface.class, fields, Collections.singletonList(condition), true);
            // A null result leaves ifmList unset rather than empty.
            if (ifms != null) {
                rsp.ifmList(ifms.stream()
                    .filter(ifm -> condition.getIfClass() == null || condition.getIfClass().equals(ifm.getIfClass()))
                    .map(InterfaceService::decodeInterfaceInfo).collect(Collectors.toList()));
            }
        } catch (VMFException e) {
            LOGGER.error("query interface by type failed, code is {}.", e.getErrorCode(), e);
        }
        return rsp;
    }
}
