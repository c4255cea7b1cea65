/*
 * Works out the loopback mode shown for a port on the board view, returning 0 for none, 1 when a
 * path under the port is looped, or the port's own loopback value. A path object is addressed from
 * the port's device, subrack, slot, subslot and port. It is first used for a batch read of the
 * path loopback attribute, then reused with path 1 for a single read of the port loopback
 * attribute. The port value is used only when the path read found no loopback.
 */
package com.huawei.nglct.nemgr.otn.service.httpfunc;

import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEV8ShowBoardViewBean;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8OtnShowBoardViewBean extends TEV8ShowBoardViewBean {

    private static final Logger logger = LoggerFactory.getLogger(TEV8OtnShowBoardViewBean.class);

    @Override
    protected int getPortLoopbackMode(TETransPort tp) {
        // Stays 0 when neither read succeeds or every value is empty, unparseable, zero, negative
        // or 0xFF.
        int loopbackMode = 0;
        TEOTNPathObj mo = new TEOTNPathObj();
        mo.setDevID(tp.getDevID());
        mo.setSubrackID(tp.getSubrackid());
        mo.setSlotID(tp.getSlotid());
        mo.setSubSlotID(tp.getSubSlotid());
        mo.setPortID(tp.getPortid());

        // The attribute list holds one name. Each returned object is checked separately, and the
        // loop stops at the first one that marks a loopback.
        List<String> paras = Arrays.asList("W32PORT_ATTR_PATHLOOPBACK");
        Result<Collection<DynamicMOIF>> result = mo.getBatchDynamicAttr(paras);
        if (result.isSucess()) {
            for (DynamicMOIF obj : result.getResultObj()) {
                if (null == obj.getValue() || obj.getValue().equals("")) {
                    continue;
                }

                try {
                    // 0xFF is excluded before the positive test. For example, "2" gives mode 1,
                    // while "255", "0" and "-1" leave it at 0. A non-numeric value is logged and
                    // skipped, and the loop goes on.
                    if ((Integer.parseInt(obj.getValue())) != 0xFF && (Integer.parseInt(obj.getValue())) > 0) {
                        loopbackMode = 1;
                        break;
                    }
                } catch (NumberFormatException e) {
                    logger.error("TEV8OtnShowBoardViewBean->Invalid loopback value" + obj.toString());
                }
            }
        }

        // Only this second read carries path ID 1; the batch read above ran with no path ID set.
        mo.setPathID(1);
        Result<String> result_port = mo.getDynamicAttr("W32PORT_ATTR_LOOPBACK");
        if(null != result_port && result_port.isSucess() && null != result_port.getResultObj()) {

            try {
                // The port value is copied as is, not reduced to 1. For example, with loopbackMode
                // still 0, "3" returns 3, "255" returns 0, and a path loopback already found keeps
                // 1.
                if ((loopbackMode == 0)
                        && ((Integer.parseInt(result_port.getResultObj())) != 0xFF)
                        && ((Integer.parseInt(result_port.getResultObj())) > 0)) {

                    loopbackMode = Integer.parseInt(result_port.getResultObj() );
                }
            } catch (NumberFormatException e) {
                log.error("TEV8OtnShowBoardViewBean->Invalid W32PORT_ATTR_LOOPBACK value:" + result_port.getResultObj());
            }

        }
        return loopbackMode;
    }
}
