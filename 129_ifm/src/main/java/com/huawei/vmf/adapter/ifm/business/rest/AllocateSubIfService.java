/*
 * Handles a request to allocate sub-interfaces under the main interfaces it lists. It first looks
 * up the requested main interfaces by key in the database. If at least as many rows come back as
 * were requested, it passes them to the interface service, which allocates the sub-interfaces, and
 * the result is stored in the response. Otherwise it reports the interfaces it could not match as
 * "devID:ifName;" entries, under a fixed error code. Any VMFException is copied into the response
 * instead of being thrown.
 */
package com.huawei.vmf.adapter.ifm.business.rest;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceReqModel;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceRspModel;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class AllocateSubIfService {
    private static final Logger LOGGER = LoggerFactory.getLogger(AllocateSubIfService.class);

    public static void allocateSubIf(InterfaceReqModel req, InterfaceRspModel rsp) {
        // A null or empty interface list returns at once and leaves the response untouched.
        if (CollectionUtils.isEmpty(req.getInterfaces()) == true) {
            return;
        }
        // Copied into a separate list because the error branch trims it with removeAll, which
        // leaves the request's own collection intact.
        Collection<Interface> mainMos = new ArrayList<>();
        mainMos.addAll(req.getInterfaces());

        Collection<Interface> lstIf;
        try {
            // A failed lookup copies the exception's code and message into the response and
            // returns without logging.
            lstIf = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(Interface.class, mainMos, false);
        } catch (VMFException ex) {
            rsp.setErrorCode(ex.getErrorCode());
            rsp.setErrorInfo(ex.getErrorMessage());
            return;
        }
        // Existence is judged only by count: the lookup must return at least as many rows as were
        // requested.
        if (CollectionUtils.isEmpty(lstIf) == false
                && lstIf.size() >= req.getInterfaces().size()) {
            IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
            // A fresh transaction context is attached for each call, so allocSubIf runs inside its
            // own context.
            Context context = new Context();
            asnTranslationContext.setTransactionContext(context);
            try {
                IInterfaceService ifService = Activator.getService(IInterfaceService.class);
                Collection<Interface> tmpIfms = ifService.allocSubIf(mainMos, asnTranslationContext);
                rsp.setInterfaces(tmpIfms);
            } catch (VMFException ex) {
                rsp.setErrorCode(ex.getErrorCode());
                rsp.setErrorInfo(ex.getErrorMessage());
                LOGGER.error("allocateSubIf exception:{}", ex);
            }
        } else {
            // Keeps the request entries that equal some database row, stopping at the first match;
            // with request A,B and only A found, mainMos is left as {B}.
            Collection<Interface> sameMos = new ArrayList<>();
            for (Interface ifmReq : mainMos) {
                for (Interface ifmDB : lstIf) {
                    if (ifmReq.equals(ifmDB) == true) {
                        sameMos.add(ifmReq);
                        break;
                    }
                }
            }
            mainMos.removeAll(sameMos);
            StringBuffer errInfo = new StringBuffer();
            mainMos.forEach(mo -> {
                errInfo.append(mo.getDevID());
                errInfo.append(':');
                errInfo.append(mo.getIfName());
                errInfo.append(';');
            });
            LOGGER.error("[AllocateSubIfServlet] The main interface does not exist.");
            // The error info is the concatenated list of unmatched interfaces, for example
            // "dev1:GE0/0/1;".
            rsp.setErrorCode(1107499878);
            rsp.setErrorInfo(errInfo.toString());
        }

    }
}
