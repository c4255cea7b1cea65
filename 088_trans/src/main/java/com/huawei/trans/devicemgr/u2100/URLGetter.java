/*
 * Builds web-page URLs for interface configuration, with one public method per function ID. Each
 * method packs preset attributes, key values and an operated object name into a ViewParam. It
 * passes that, with the caller's parameters, to a new URLGetterHelper, which returns an add-page
 * or modify-page URL. getFunctionID2Method exposes the same methods as a map from function ID to
 * class and Method, so a caller can pick one by ID and invoke it with a QAsnUniResID and a
 * parameter map.
 */
package com.huawei.trans.devicemgr.u2100;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.trans.devicemgr.u2100.annotation.IUrlGetterTaskDes;
import com.huawei.trans.devicemgr.u2100.inf.IUrlGetter;
import com.huawei.trans.devicemgr.u2100.view.ViewParam;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class URLGetter implements IUrlGetter {
  private static final String FEATURE_NAME = "ifm";
  private static final String VEGROUP_FEATURE_NAME = "gveGroup";
  private static final String IF_NAME_PROPERTY = "ifName";
  private static final String OPER_OBJ_NMS_NAME = "interface";
  private static final String IF_VEGROUP_NAME = "veIf";

  private Logger logger = LoggerFactory.getLogger(URLGetter.class);

  /**
   * Add URL for device fdn.neID, with ifName and ifPhyType both preset to Eth-Trunk and ifName
   * named as the property to return.
   */
  @IUrlGetterTaskDes(cmdCode = 49752)
  public String getCreateEthTrunkIfURL(QAsnUniResID fdn, Map<String, String> parameters)
      throws VMFException {
    Map<String, String> initAttributeValues = new HashMap<String, String>();
    initAttributeValues.put("ifName", "Eth-Trunk");
    initAttributeValues.put("ifPhyType", "Eth-Trunk");

    ViewParam viewParam = new ViewParam(FEATURE_NAME,
                                        null,
                                        initAttributeValues,
                                        null, OPER_OBJ_NMS_NAME,
                                        Arrays.asList(new String [] { IF_NAME_PROPERTY }));
    return new URLGetterHelper().getCreateMoURL(fdn.neID, parameters, viewParam );
  }
  
  /**
   * Same add flow under the gveGroup feature and the veIf object, presetting ifType to subIf.
   */
  @IUrlGetterTaskDes(cmdCode = 49882)
  public String getCreateVEIfURL(QAsnUniResID fdn, Map<String, String> parameters)
      throws VMFException {
    Map<String, String> initAttributeValues = new HashMap<String, String>();
    initAttributeValues.put("ifType", "subIf");

    ViewParam viewParam = new ViewParam(VEGROUP_FEATURE_NAME,
                                        null,
                                        initAttributeValues,
                                        null, IF_VEGROUP_NAME,
                                        Arrays.asList(new String [] { IF_NAME_PROPERTY }));
    return new URLGetterHelper().getCreateMoURL(fdn.neID, parameters, viewParam );
  }



  /**
   * The IDs here are literals that must match each method's annotation cmdCode. If a getMethod
   * lookup throws, the error is logged and the returned map keeps only the entries added before
   * it; for example, if the second lookup fails, only 49752 is present.
   */
  public Map<Integer, Map.Entry<Class<?>, Method>> getFunctionID2Method() {
    Class<?> def = URLGetter.class;
    Map<Integer, Map.Entry<Class<?>, Method>> functionId2Method = new HashMap<Integer, Map.Entry<Class<?>, Method>>();
    // map functionID to class and method
    try {
      // getMethod finds only public methods with exactly these parameter types, so renaming a
      // method or changing its signature drops it from the map.
      functionId2Method.put(49752, new Pair<Class<?>, Method>(def, def.getMethod("getCreateEthTrunkIfURL",
          new Class<?>[] { QAsnUniResID.class, Map.class })));
      functionId2Method.put(49882, new Pair<Class<?>, Method>(def, def.getMethod("getCreateVEIfURL",
          new Class<?>[] { QAsnUniResID.class, Map.class })));
      
      functionId2Method.put(2179250, new Pair<Class<?>, Method>(def, def.getMethod("getModifyInterfaceURL",
          new Class<?>[] { QAsnUniResID.class, Map.class })));
    } catch (SecurityException e) {
      logger.error("security error!", e);
    } catch (NoSuchMethodException e) {
      logger.error("invocation error!", e);
    }
    return functionId2Method;
  }

  
  @IUrlGetterTaskDes(cmdCode = 2179250)
  public String getModifyInterfaceURL(QAsnUniResID fdn, Map<String, String> parameters)
      throws VMFException {
    
    // Resolves the interface named by fdn; when this returns null, keys stays empty.
    Interface mo = new InterfaceFdnParser().getIndexMo(fdn);
    Map<String, String> keys = new HashMap<String, String>();
    if (mo != null)
        keys.put("ifName", mo.getIfName());
    
    // Builds a modify URL whose only row key is the resolved interface's ifName.
    return new URLGetterHelper().getModifyMoURL(mo, parameters,
            new ViewParam(FeatureName.IFM.toString(), null, null, keys, "interface", null));    
  }

}
