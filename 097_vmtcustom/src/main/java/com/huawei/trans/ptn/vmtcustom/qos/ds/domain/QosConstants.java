/*
 * Holds the constants the QoS DS domain classes share: a feature name, two direction codes, five
 * encapsulation type strings, and XPath reference keys. The class is abstract and has only static
 * members, so it is used without an instance. Nested static classes group the constants by
 * purpose.
 */
package com.huawei.trans.ptn.vmtcustom.qos.ds.domain;

public abstract class QosConstants {

    public static final String QOS_FEATURE_NAME = "ifm";

    public static final class QOSDIRTYPE{
        /**
         * INREL and OUTREL are the only direction values defined, 0 and 1.
         */
        public static final int INREL = 0;
        public static final int OUTREL = 1;
    }

    public static final class QOSENCAPTYPE{
        /**
         * QosDsMapPriRel.SetMapRel2PriList compares against these exact strings with
         * case-sensitive equals, so a value such as "CVLAN" matches none of them and adds nothing.
         */
        public static final String CVLAN = "cvlan";
        public static final String DEISVLAN = "deisvlan";
        public static final String SVLAN = "svlan";
        public static final String IPDSCP = "ip-dscp";
        public static final String MPLSEXP = "mpls-exp";
    }

    public  static final class QOSXPATHREF{
        /**
         * Each INREL key has an OUTREL counterpart with the same svrclass, privalue or encaptype
         * suffix.
         */
        public static final String QOSDS = "qos_ds";
        public static final String QOSDS_NAME = "qos_dsname";
        public static final String QOSDS_DESCR = "qos_dsdescr";
        public static final String QOSDS_INREL = "qosds_inrel";
        public static final String QOSDS_INREL_SVRCLASS = "qosds_inrel_svrclass";
        public static final String QOSDS_INREL_PRIVALUE = "qosds_inrel_privalue";
        public static final String QOSDS_INREL_ENCAPTYPE = "qosds_inrel_encaptype";
        public static final String QOSDS_OUTREL_SVRCLASS = "qosds_outrel_svrclass";
        public static final String QOSDS_OUTREL_PRIVALUE = "qosds_outrel_privalue";
        public static final String QOSDS_OUTREL_ENCAPTYPE = "qosds_outrel_encaptype";
        public static final String QOSDS_OUTREL = "qosds_outrel";
        public static final String QOS_PORT = "qos_port";
        public static final String QOSDS_APPLYOBJ = "qosds_applyobj";
        public static final String QOS_PORT_NAME = "qos_port_name";
        public static final String QOSDS_APPLYOBJ_DSNAME = "qosds_applyobj_dsname";
        public static final String QOSDS_APPLYOBJ_TRUSTTYPE = "qosds_applyobj_trusttype";
    }

}
