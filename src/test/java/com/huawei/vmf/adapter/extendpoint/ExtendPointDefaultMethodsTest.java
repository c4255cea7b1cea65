package com.huawei.vmf.adapter.extendpoint;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.extendpoint.qos.service.IQosService;
import com.huawei.vmf.adapter.extendpoint.tpoam.service.IExtServic;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

/**
 * The default methods of the extension points, as an implementation that overrides none of them
 * gets them: they answer on their own (any call to one of the interface's abstract methods fails
 * here), the QoS EVPN defaults answer null and the TP-OAM batch undeploy answers an empty map the
 * caller may fill.
 */
class ExtendPointDefaultMethodsTest {

    @SuppressWarnings("unchecked")
    private static <T> T onlyDefaults(Class<T> type) {
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            throw new AssertionError("abstract method called: " + method.getName());
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }

    @Test
    void qosServiceDefaultsAnswerWithoutTheImplementation() throws Exception {
        IQosService qos = onlyDefaults(IQosService.class);

        List<CTPInfo> ctps = new ArrayList<>(Arrays.asList(new CTPInfo()));
        assertNull(qos.encodeEVPNUniQos(ctps));
        assertNull(qos.delEVPNUniQos(5, Arrays.asList("GigabitEthernet0/1/0")));
        qos.decodePwe3MainIfUniQos(new ArrayList<>(), new VpwsInstance(), null);
        qos.encodeSapCTPQos(new Interface(), new QAsnSAP(), null);
    }

    @Test
    void tpoamBatchUndeployDefaultReportsNoErrorsInAMapTheCallerCanFill() throws Exception {
        IExtServic tpoam = onlyDefaults(IExtServic.class);

        HashMap<String, ErrorInfo> errors = tpoam.unDeployTPOAMs(new QAsnUniResIDList());
        assertTrue(errors.isEmpty());
        errors.put("NE=1,MEG=1", new ErrorInfo(1));
        assertTrue(errors.containsKey("NE=1,MEG=1"));
    }
}
