/*
 * Holds one OSPFv3 import-route entry as a VmfMO: the OSPFv3 process, the source protocol and its
 * process id, and the topology name. Lombok's @Data generates getters, setters, equals, hashCode
 * and toString from the instance fields. equals, hashCode and toString also call VmfMO's versions.
 * getFeatureName reports OSPFV3, and version starts at OspfSiteV3's code.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * ospfv3引入路由表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ImportRouteMTV3 extends VmfMO {
    /**
     * demo: addImportRouteMO.setProcessId((long) 1);
     */
    private Long processId;

    /**
     * demo: addImportRouteMO.setProtocol(3);   //静态路由分发到指定的ospfv3进程中
     */
    private Integer protocol;

    /**
     * demo: addImportRouteMO.setProtocolProcessId((long) 1);
     */
    private Long protocolProcessId;

    /**
     * 与slot绑定，如：GE1/0/5
     */
    private String topoName;

    /**
     * Static, so Lombok leaves it and the name constants below out of equals, hashCode and
     * toString.
     */
    private static final long serialVersionUID = -115072042594714995L;

    /**Object fields*/
    public static final String TOPO_NAME = "topoName";

    public static final String PROCESS_ID = "processId";

    public static final String PROTOCOL = "protocol";

    public static final String PROTOCOL_PROCESS_ID = "protocolProcessId";


    //5：RIP路由
    //4：ISIS路由
    //3：STACTIC路由
    //2：OSPF路由
    //6：BGP路由
    public static final class PROTOCOL_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * The same 0 to 6 protocol codes as ImportRouteMT.
         */
        public static final Integer DEFAULT = Integer.valueOf(0);

        public static final Integer DIRECT = Integer.valueOf(1);

        public static final Integer OSPF = Integer.valueOf(2);

        public static final Integer STATIC = Integer.valueOf(3);

        public static final Integer ISIS = Integer.valueOf(4);

        public static final Integer RIP = Integer.valueOf(5);

        public static final Integer BGP = Integer.valueOf(6);
    }

    /**
     * Although declared after the constants, this is an instance field, so the Lombok-generated
     * getter, equals, hashCode and toString include it with the four fields above.
     */
    private Integer version = OspfSiteV3.VERSIONENUM.VERSION_ENUM_3;

    public FeatureName getFeatureName() {
        return FeatureName.OSPFV3;
    }

    /**
     * Because a setVersion is written here, Lombok generates no setter for version. This one
     * ignores its argument, so version keeps its initial OSPFv3 code.
     */
    public void setVersion(Integer version) {
    }
}
