package com.huawei.vmf.adapter.ifm.service.localservice;

import com.huawei.vmf.adapter.ifm.business.rest.InterfaceRestService;
import com.huawei.vmf.adapter.ifm.business.rest.InterfaceService;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceInfo;
import com.huawei.vmf.adapter.ifm.model.rest.ResponseModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Creates and deletes interfaces in batches, one after another; the first that fails stops the batch and its
 * result is answered.
 */
public class IfmManagementService {
    /**
     * Create the interfaces with their IDs.
     *
     * @param interfaces the interfaces
     * @return ResponseModel
     */
    public ResponseModel createInterface(List<InterfaceInfo> interfaces) {
        InterfaceService service = new InterfaceService();
        // Interfaces created before a failure stay created, with no rollback. An empty list
        // answers success.
        for (InterfaceInfo info : interfaces) {
            ResponseModel model = service.createInterface(info);
            if (model.getErrorCode() != 0) {
                return model;
            }
        }
        return new ResponseModel(0, StringUtils.EMPTY);
    }

    /**
     * Delete the interfaces by their IDs.
     *
     * @param interfaces the interfaces
     * @return ResponseModel
     */
    public ResponseModel deleteInterface(List<InterfaceInfo> interfaces) {
        InterfaceRestService service = new InterfaceRestService();
        for (InterfaceInfo info : interfaces) {
            // Deletion uses only ifId. The other fields of each info are ignored here.
            ResponseModel model = service.deleteInterface(info.getIfId());
            if (model.getErrorCode() != 0) {
                return model;
            }
        }
        return new ResponseModel(0, StringUtils.EMPTY);
    }
}
